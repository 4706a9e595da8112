/*
 * Taps through the main menu, option, about and mode select screens and checks where each button
 * leads: the screen task reached, the intent started, and what ChartBoost, PlayHaven, Tapjoy,
 * PocketChange and Scoreloop recorded. goOffline removes the network, so a test can check that
 * network actions show a message or send nothing. Other tests drive the back key and the
 * activity's handler directly to check the quit and rating dialogs and the toast.
 */
package com.gallaria.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Message;

import com.playhaven.src.publishersdk.content.PHPublisherContentRequest;
import com.pocketchange.android.PocketChange;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.tapjoy.TJCVirtualGoods;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameTest {
	/**
	 * Clears the active network in Robolectric's connectivity shadow. Taps that need the network
	 * are then expected to start nothing or to show the no-network message.
	 */
	private void goOffline() {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void mainMenuButtons() {
		toMenu();
		tap(110, 234);
		assertEquals(TaskEnum.eSelectMode, TaskSet.CurrentTask);
		tap(384, 279);
		tap(249, 254);
		assertEquals(TaskEnum.eOption, TaskSet.CurrentTask);
		tap(384, 279);
		tap(396, 191);
		assertEquals(TaskEnum.eAbout, TaskSet.CurrentTask);
		tap(384, 279);
		assertEquals(TaskEnum.eMainMenu, TaskSet.CurrentTask);

		tap(302, 198);
		assertEquals(LeaderboardsScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
		// lastSentPlacement is static, so it is cleared first. That way the assertion proves this
		// tap sent more_games, not some earlier request.
		PHPublisherContentRequest.lastSentPlacement = null;
		tap(385, 238);
		assertEquals("more_games", PHPublisherContentRequest.lastSentPlacement);
		tap(407, 144);
		assertNotNull(TJCVirtualGoods.app);
		// The shop counter is static and keeps counts from earlier calls, so it is read before the
		// tap and compared as plus one.
		int opened = PocketChange.getShopOpenCount();
		tap(436, 27);
		assertEquals(opened + 1, PocketChange.getShopOpenCount());

		goOffline();
		tap(302, 198);
		// Offline, the leaderboard tap must start no activity and show the no-network message
		// instead.
		assertNull(nextStarted());
		assertEquals("No network connection!", dialogMessage());
	}

	@Test
	public void pocketChangeRewardShowsOnceARun() {
		// A reward of 10 granted before launch must start a DISPLAY_REWARD activity when the menu
		// comes up.
		PocketChange.grantReward(10);
		toMenu();
		assertEquals(PocketChange.ACTION_DISPLAY_REWARD, nextStarted().getAction());
		// getDisplayRewardIntent resets the due amount to 0 when it hands out an intent. A
		// non-null intent at the end therefore means the game never took this second 10 during the
		// run.
		PocketChange.grantReward(10);
		tap(249, 254);
		tap(384, 279);
		frames(500);
		assertNull(nextStarted());
		assertNotNull(PocketChange.getDisplayRewardIntent());
	}

	@Test
	public void optionBoxesFollowAndSetTheSound() {
		toMenu();
		// Sound is switched off first, so the tap on the sound box has to turn it on. This shows
		// the box sets the sound rather than only showing its state.
		GameSound.TurnOffSound();
		tap(249, 254);
		tap(158, 128);
		assertTrue(GameSound.isSoundOn());
		tap(170, 71);
		assertFalse(GameSound.isBGMOn());
		tap(170, 71);
		assertTrue(GameSound.isBGMOn());
		// onAuthDone is called directly, and back must still lead to the main menu afterwards.
		TaskSet._taskOption.onAuthDone();
		tap(384, 279);
		assertEquals(TaskEnum.eMainMenu, TaskSet.CurrentTask);
	}

	@Test
	public void aboutOpensPagesAndRates() {
		toMenu();
		tap(396, 191);
		tap(303, 63);
		Intent twitter = nextStarted();
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertEquals(GlobalWork.TwitterPage_URL, twitter.getDataString());
		tap(368, 63);
		assertEquals(GlobalWork.FacebookFanPage_URL, nextStarted().getDataString());
		// The rate button must both set DO_RATING and open the market page.
		tap(433, 63);
		assertTrue(prefs("PACKAGE_DATA").getBoolean("DO_RATING", false));
		assertEquals(GlobalWork.ANDROID_MARKET_URL, nextStarted().getDataString());
		tap(384, 279);
		assertEquals(TaskEnum.eMainMenu, TaskSet.CurrentTask);
	}

	@Test
	public void modeSelectButtons() {
		toMenu();
		tap(110, 234);
		// With halloween8 not bought, the halloween button stays on mode select and shows the lock
		// message. The dialog's positive button then opens the Tapjoy store, as the non-null app
		// shows.
		tap(413, 16);
		assertEquals(TaskEnum.eSelectMode, TaskSet.CurrentTask);
		assertEquals(GlobalWork.TEXT_LOCK_HALLOWEEN_PACKAGE, dialogMessage());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertNotNull(TJCVirtualGoods.app);

		tap(157, 143);
		assertEquals(TaskEnum.eCasualMode, TaskSet.CurrentTask);
		tap(384, 279);
		tap(337, 143);
		assertEquals(TaskEnum.eClassicMode, TaskSet.CurrentTask);
		tap(384, 279);

		// Buying halloween8 through PackageManager unlocks the button, so the same taps now reach
		// halloween mode.
		PackageManager.Singleton().PurchasePackage("halloween8");
		tap(384, 279);
		tap(110, 234);
		tap(413, 16);
		assertEquals(TaskEnum.eHalloweenMode, TaskSet.CurrentTask);
	}

	@Test
	public void backKeyOutsideALevelAsksToQuit() {
		toMenu();
		activity.onBackPressed();
		assertTrue(dialog().isShowing());
		// The negative button must only close the dialog. The positive one must finish the
		// activity.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog().isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void submitScoreReachesTheLeaderboardOnlyOnline() {
		toMenu();
		TaskSet._taskMainMenu.SubmitScore(42);
		idle();
		// Every submitted score is kept in a list. After the offline submission of 7 the size is
		// still 1, which shows 7 never reached the leaderboard.
		assertEquals(1, ScoreloopManagerSingleton.get().getSubmittedScores().size());
		assertEquals(42.0, ScoreloopManagerSingleton.get().getSubmittedScores().get(0).getResult(), 0);
		goOffline();
		TaskSet._taskMainMenu.SubmitScore(7);
		idle();
		assertEquals(1, ScoreloopManagerSingleton.get().getSubmittedScores().size());
	}

	@Test
	public void ratingPromptRatesOnceAccepted() {
		start();
		// The activity's handler reacts to a message whose obj is the string ask_rating, just as
		// the menu flow would send it.
		Message msg = new Message();
		msg.obj = "ask_rating";
		activity.getHandler().sendMessage(msg);
		idle();
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(prefs("PACKAGE_DATA").getBoolean("DO_RATING", false));
		assertEquals(GlobalWork.ANDROID_MARKET_URL, nextStarted().getDataString());
		// Once the player has rated, a second ask_rating must not show the dialog again.
		dialog().dismiss();
		msg = new Message();
		msg.obj = "ask_rating";
		activity.getHandler().sendMessage(msg);
		idle();
		assertFalse(dialog().isShowing());
	}

	@Test
	public void toastShowsTheText() {
		start();
		activity.SendToastNotification("Hello cocos");
		idle();
		assertEquals("Hello cocos", ShadowToast.getTextOfLatestToast());
	}
}
