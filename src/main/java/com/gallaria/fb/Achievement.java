/*
 * Records one-time achievements as booleans in the ACHIEVEMENT_DATA preferences, keyed by the
 * achievement's message text, and grants points through Tapjoy for each one. UnlockAchievement
 * stores the flag, shows a toast and awards once. InitAchievementSys runs at startup and awards
 * again for any unlocked key that lacks a "<key>done" flag. addBonus hands the achievement name to
 * an addCocosObserver along with the award request.
 */
package com.gallaria.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.tapjoy.TapjoyConnect;

public class Achievement {

	/**
	 * The message text is also the preference key, so editing one of these strings loses the
	 * stored unlock state for that achievement.
	 */
	public static final String ACHIEVE_GREATCAS15="You get 15 great in Casual Mode.";
	public static final String ACHIEVE_GREATCLA15="You get 15 great in Classic Mode.";
	public static final String ACHIEVE_FAIL20="You retried for 20 times in a row. Keep trying.";
	public static final String ACHIEVE_QUICK3H="You get great in level 3-H";
	public static final String ACHIEVE_QUICK4H="You get great in level 4-H";
	public static final String ACHIEVE_SHARE="Thanks for sharing.";

	public static void InitAchievementSys()
	{
		SharedPreferences sp=FingerbalanceActivity.app.getSharedPreferences("ACHIEVEMENT_DATA", Context.MODE_PRIVATE);
		String[] achieves={ACHIEVE_GREATCAS15,ACHIEVE_GREATCLA15,ACHIEVE_FAIL20,ACHIEVE_QUICK3H,ACHIEVE_QUICK4H,ACHIEVE_SHARE};


		for (int i=0;i<achieves.length;i++)
		{
			boolean isUnlock=sp.getBoolean(achieves[i], false);
			boolean isBonus=sp.getBoolean(achieves[i]+"done", false);

			// unlocked achievements whose bonus was never confirmed get awarded again
			if(isUnlock&&!isBonus)
			{
				addBonus(GlobalWork.ACHIEVE_BONUS,achieves[i]);
			}

		}
	}

	public static void UnlockAchievement(String achievement)
	{
		SharedPreferences sp=FingerbalanceActivity.app.getSharedPreferences("ACHIEVEMENT_DATA", Context.MODE_PRIVATE);
		boolean isUnlock=sp.getBoolean(achievement, false);	
		if(!isUnlock)
		{
			SharedPreferences.Editor editor=sp.edit();
			editor.putBoolean(achievement, true);
			// The flag is committed before the award, so a second call with the same text returns
			// early and awards nothing.
			editor.commit();
			int bonus=GlobalWork.ACHIEVE_BONUS;
			
			// The two quick-level achievements pay double, so bonus becomes 2 × ACHIEVE_BONUS.
			if(achievement.equals(ACHIEVE_QUICK3H)
			  ||achievement.equals(ACHIEVE_QUICK4H))
			{
				bonus+=GlobalWork.ACHIEVE_BONUS;
			}
			
			
			FingerbalanceActivity.app.SendToastNotification(achievement+"\n"+bonus+" Cocos rewarded!");
			addBonus(bonus,achievement);
		}
	}

	protected static void addBonus(int count,String achieve)
	{
		addCocosObserver obs=new addCocosObserver();
		obs.CUR_ACHIEVEMENT=achieve;
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(count, obs);
	}
	
}
