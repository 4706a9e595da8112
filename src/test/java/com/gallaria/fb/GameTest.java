/*
 * A base class that runs the whole app under Robolectric. start launches the activity after
 * resetting shared statics, and frames advances the main looper's clock so GameView's posted
 * frames run. tap sends a down and an up to the game view, and the other helpers read preferences,
 * the banner, points, started intents and dialogs. At mdpi a dp is one pixel, so the screen is 480
 * by 320 pixels, the same as HAApp's default logic size.
 */
package com.gallaria.fb;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gallaria.fb.iap.BillingService;
import com.gallaria.fb.iap.Consts;
import com.google.ads.AdView;
import com.tapjoy.TJCVirtualGoods;
import com.tapjoy.TapjoyConnect;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Runs the game as the phone does: a launch, frames on the main looper, taps on the game view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public abstract class GameTest {
	protected ActivityController<FingerbalanceActivity> controller;
	protected FingerbalanceActivity activity;

	/** A first launch of the game: the statics a previous launch in this JVM left are set back. */
	protected void start() {
		// With _taskLogo null, CreateApp builds fresh tasks, and with CurrentTask null it starts
		// the logo.
		TaskSet._taskLogo = null;
		TaskSet.CurrentTask = null;
		GlobalWork._gameStarted = false;
		GlobalWork.POCKETCHANGE_REWARD = false;
		// A null pool makes GameSound build and load a new one, and a stream of 0 lets the music
		// start again.
		GameSound.m_pool = null;
		GameSound.m_bgmStream = 0;
		GameSound.m_isBGMOn = true;
		GameSound.m_isSoundOn = true;
		TJCVirtualGoods.app = null;
		BillingService.billingSupported = true;
		BillingService.requestAccepted = true;
		BillingService.purchaseAnswer = Consts.ResponseCode.RESULT_USER_CANCELED;
		controller = Robolectric.buildActivity(FingerbalanceActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		// controller is null when a test never called start.
		if (controller != null) controller.pause().stop();
		// Runs whatever pause and stop posted, so it cannot spill into the next test.
		idle();
	}

	protected void frames(int ms) {
		// Moves the looper clock on by ms and runs every message due; at FRAME_MS 33, a call of
		// 100 runs about three frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void toMenu() {
		start();
		// 6000 ms at 33 ms a frame is about 180 frames.
		frames(6000);
	}

	protected void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The down and up share one time and point; a UIButton clicks only when both land inside
		// it.
		activity.m_gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.m_gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		frames(100);
	}

	protected SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected boolean bannerShown() {
		for (int i = 0; i < activity.MainLayout.getChildCount(); i++) {
			View child = activity.MainLayout.getChildAt(i);
			// Only direct children of MainLayout are checked.
			if (child instanceof AdView) return true;
		}
		return false;
	}

	protected int points() {
		return TapjoyConnect.getTapjoyConnectInstance().getPoints();
	}

	protected Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	protected AlertDialog dialog() {
		// Gives the last alert dialog shown in this test; dialogMessage needs one to exist.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected String dialogMessage() {
		return shadowOf(dialog()).getMessage().toString();
	}
}
