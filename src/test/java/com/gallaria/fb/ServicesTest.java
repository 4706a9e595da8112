/*
 * Checks achievement rewards and Cocos in-app purchases against TJCVirtualGoods and the billing
 * service. Achievements live in the ACHIEVEMENT_DATA preferences: a key marks one unlocked, and
 * the same key plus done marks it paid. The tests compare points() before and after each step. The
 * purchase test changes BillingService's static answers step by step to reach each outcome.
 */
package com.gallaria.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import com.gallaria.fb.iap.BillingService;
import com.gallaria.fb.iap.Consts;
import com.gallaria.fb.iap.PurchaseItemEnum;
import com.gallaria.fb.iap.PurchaseManager;
import com.tapjoy.TJCVirtualGoods;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ServicesTest extends GameTest {
	@Test
	public void achievementsPayOnceAndQuickOnesDouble() {
		start();
		SharedPreferences sp = prefs("ACHIEVEMENT_DATA");
		int before = points();
		Achievement.UnlockAchievement(Achievement.ACHIEVE_QUICK3H);
		idle();
		// A quick achievement pays twice ACHIEVE_BONUS, and the toast names it with the doubled
		// amount.
		assertEquals(before + 2 * GlobalWork.ACHIEVE_BONUS, points());
		assertEquals(Achievement.ACHIEVE_QUICK3H + "\n" + 2 * GlobalWork.ACHIEVE_BONUS + " Cocos rewarded!", ShadowToast.getTextOfLatestToast());
		assertTrue(sp.getBoolean(Achievement.ACHIEVE_QUICK3H + "done", false));
		// Unlocking it again pays nothing, because its done key is set. FAIL20 then adds one plain
		// bonus, for three in all.
		Achievement.UnlockAchievement(Achievement.ACHIEVE_QUICK3H);
		assertEquals(before + 2 * GlobalWork.ACHIEVE_BONUS, points());
		Achievement.UnlockAchievement(Achievement.ACHIEVE_FAIL20);
		assertEquals(before + 3 * GlobalWork.ACHIEVE_BONUS, points());

		// A RESULT_OK result for request code 1 counts as a share and pays the fourth bonus.
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		assertTrue(sp.getBoolean(Achievement.ACHIEVE_SHARE, false));
		assertEquals(before + 4 * GlobalWork.ACHIEVE_BONUS, points());
	}

	@Test
	public void unlockedAchievementsNotDoneAreAwardedAgain() {
		// SHARE is unlocked but not marked done, while FAIL20 is both. Start should therefore pay
		// only SHARE's bonus and mark it done, and running InitAchievementSys again pays nothing
		// more.
		prefs("ACHIEVEMENT_DATA").edit().putBoolean(Achievement.ACHIEVE_SHARE, true)
			.putBoolean(Achievement.ACHIEVE_FAIL20, true).putBoolean(Achievement.ACHIEVE_FAIL20 + "done", true).commit();
		start();
		assertEquals(GlobalWork.ACHIEVE_BONUS, points());
		assertTrue(prefs("ACHIEVEMENT_DATA").getBoolean(Achievement.ACHIEVE_SHARE + "done", false));
		Achievement.InitAchievementSys();
		assertEquals(GlobalWork.ACHIEVE_BONUS, points());
	}

	@Test
	public void cocosPurchases() {
		toMenu();
		tap(407, 144);
		PurchaseManager.Singleton().SetContext(activity);
		PurchaseManager.Singleton().InitialIAP();
		idle();
		assertNull(dialog());
		// BillingService answers RESULT_USER_CANCELED by default, so this request adds no points.
		PurchaseManager.Singleton().RequestPurchase(PurchaseItemEnum.ITEM_COCOS_500);
		idle();
		assertEquals(0, points());

		// With RESULT_OK, 500 plus 1000 gives 1500, and TJCVirtualGoods shows the same total
		// through its award notifier.
		BillingService.purchaseAnswer = Consts.ResponseCode.RESULT_OK;
		PurchaseManager.Singleton().RequestPurchase(PurchaseItemEnum.ITEM_COCOS_500);
		PurchaseManager.Singleton().RequestPurchase(PurchaseItemEnum.ITEM_COCOS_1000);
		idle();
		assertEquals(1500, points());
		assertEquals(1500, TJCVirtualGoods.app.getPointTotal());

		// When the request itself is refused, a dialog must show at once.
		BillingService.requestAccepted = false;
		PurchaseManager.Singleton().RequestPurchase(PurchaseItemEnum.ITEM_COCOS_500);
		assertTrue(dialog().isShowing());
		dialog().dismiss();

		// When billing is reported unsupported, InitialIAP must end in the not-supported dialog.
		BillingService.billingSupported = false;
		PurchaseManager.Singleton().InitialIAP();
		idle();
		assertEquals(GlobalWork.TEXT_BILLING_NOT_SUPPORT_TITLE, shadowOf(dialog()).getTitle().toString());
	}
}
