// Stand-in for the PocketChange SDK: no reward is due unless a test's own call grants one, and the
// shop only counts how often it was opened.
package com.pocketchange.android;

import android.content.Context;
import android.content.Intent;

public class PocketChange {
	public static final String ACTION_DISPLAY_REWARD="com.pocketchange.android.DISPLAY_REWARD";

	private static int rewardDue=0;
	private static int shopOpened=0;

	public static void initialize(Context context, String appKey) {
	}

	public static void grantReward(int amount) {
		rewardDue+=amount;
	}

	// the intent that shows the due reward, once; null while none is due
	public static Intent getDisplayRewardIntent() {
		if(rewardDue==0) {
			return null;
		}
		Intent intent=new Intent(ACTION_DISPLAY_REWARD).putExtra("amount", rewardDue);
		rewardDue=0;
		return intent;
	}

	public static void openShop() {
		shopOpened++;
	}

	public static int getShopOpenCount() {
		return shopOpened;
	}
}
