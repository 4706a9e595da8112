/*
 * Handles Tapjoy award-point callbacks by marking CUR_ACHIEVEMENT as done in the private
 * "ACHIEVEMENT_DATA" store; failures are ignored.
 */
package com.gallaria.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.tapjoy.TapjoyAwardPointsNotifier;

class addCocosObserver implements TapjoyAwardPointsNotifier
{
	public String CUR_ACHIEVEMENT = null;
	

	@Override
	public void getAwardPointsResponse(String currencyName, int pointTotal)
	{
    	SharedPreferences store = FingerbalanceActivity.app.getSharedPreferences("ACHIEVEMENT_DATA", Context.MODE_PRIVATE);
	    SharedPreferences.Editor ed = store.edit();
	    // The key is the achievement name plus "done", so CUR_ACHIEVEMENT must be set before the
	    // award; if it is null the key becomes "nulldone".
	    ed.putBoolean(CUR_ACHIEVEMENT+"done",  true);
	    ed.commit();	         
	}
	
	@Override
	public void getAwardPointsResponseFailed(String error)
	{
		// get point fail
	}
}
