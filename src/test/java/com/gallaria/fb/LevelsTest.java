/*
 * Checks which level packages open, from mode select down to a running level, and how the banner
 * follows them. Passed levels and bought packages are either written straight into the GAME_RECORD
 * and PACKAGE_DATA preferences or bought through TJCVirtualGoods before the game reads them. One
 * test draws the game view into a bitmap to read a box colour, so it needs Robolectric's native
 * graphics mode.
 */
package com.gallaria.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.tapjoy.TJCVirtualGoods;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class LevelsTest extends GameTest {
	/**
	 * Marks each given level as passed in GAME_RECORD under PASSED_ plus its number, so 28 gives
	 * the key PASSED_28. Each commit is synchronous, so the values are in place before the next
	 * tap.
	 */
	private void passEasyLevels(int... levels) {
		for (int level : levels) prefs("GAME_RECORD").edit().putBoolean("PASSED_" + level, true).commit();
	}

	/**
	 * Draws the whole game view into a new 480 by 320 ARGB bitmap and reads one pixel, so (x, y)
	 * must fall inside that size.
	 */
	private int colorAt(int x, int y) {
		Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		activity.m_gameView.draw(new Canvas(screen));
		return screen.getPixel(x, y);
	}

	@Test
	public void casualLevelsStartOnlyWhenEnabled() {
		toMenu();
		tap(110, 234);
		tap(157, 143);
		tap(285, 202);
		tap(455, 130);
		tap(105, 72);
		assertEquals(TaskEnum.eCasualMode, TaskSet.CurrentTask);
		tap(25, 130);
		tap(105, 72);
		assertEquals(TaskEnum.eInGame, TaskSet.CurrentTask);
		tap(384, 279);
		assertEquals(TaskEnum.eCasualMode, TaskSet.CurrentTask);
		tap(384, 279);
		assertEquals(TaskEnum.eSelectMode, TaskSet.CurrentTask);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void classicReverseBoxNeedsEveryEasyLevel() {
		// Passes the easy levels from 1 to 25 in steps of three but leaves out 28. With the set
		// incomplete, the banner stays and the box keeps rgb(255, 200, 120).
		passEasyLevels(1, 4, 7, 10, 13, 16, 19, 22, 25);
		toMenu();
		tap(110, 234);
		tap(337, 143);
		assertTrue(bannerShown());
		tap(245, 280);
		tap(384, 279);
		assertEquals(Color.rgb(255, 200, 120), colorAt(270, 76));

		// Passing 28 completes the set. The banner goes away and the pixel at (270, 76) turns to
		// rgb(255, 170, 170).
		passEasyLevels(28);
		tap(337, 143);
		assertFalse(bannerShown());
		tap(245, 280);
		tap(384, 279);
		assertEquals(Color.rgb(255, 170, 170), colorAt(270, 76));

		tap(337, 143);
		tap(105, 72);
		assertEquals(TaskEnum.eInGame, TaskSet.CurrentTask);
		tap(384, 279);
		assertEquals(TaskEnum.eClassicMode, TaskSet.CurrentTask);
	}

	@Test
	public void halloweenLevels() {
		prefs("PACKAGE_DATA").edit().putBoolean("halloween8", true).commit();
		toMenu();
		tap(110, 234);
		tap(413, 16);
		tap(120, 85);
		assertEquals(TaskEnum.eInGame, TaskSet.CurrentTask);
		tap(384, 279);
		assertEquals(TaskEnum.eHalloweenMode, TaskSet.CurrentTask);
		tap(384, 279);
		assertEquals(TaskEnum.eSelectMode, TaskSet.CurrentTask);
	}

	@Test
	public void levelRunsWithoutBannerAndBackKeyLeavesIt() {
		toMenu();
		tap(110, 234);
		tap(157, 143);
		tap(105, 72);
		assertEquals(4, TaskSet._taskInGame.GetState());
		assertFalse(bannerShown());
		// A pause and resume while the level runs must not bring the banner back.
		controller.pause().resume();
		idle();
		assertFalse(bannerShown());
		// Inside a level, the back key leaves without any dialog. On the menu screens it asks to
		// quit instead.
		activity.onBackPressed();
		idle();
		assertNull(dialog());
		assertEquals(TaskEnum.eCasualMode, TaskSet.CurrentTask);
		assertTrue(bannerShown());
	}

	@Test
	public void storePurchasesUnlockLevelsAndRemoveTheBanner() {
		toMenu();
		tap(407, 144);
		// buyItem calls the download listener at once, so casual15 is unlocked before the taps
		// that follow.
		TJCVirtualGoods.app.buyItem("casual15");
		tap(110, 234);
		tap(157, 143);
		tap(285, 202);
		assertEquals(TaskEnum.eInGame, TaskSet.CurrentTask);
		assertTrue(prefs("PACKAGE_DATA").getBoolean("casual15", false));

		tap(384, 279);
		idle();
		assertTrue(bannerShown());
		// Buying removead hides the banner even outside a level.
		TJCVirtualGoods.app.buyItem("removead");
		idle();
		assertFalse(bannerShown());
	}

	@Test
	public void fullVersionUnlocksEveryPackage() {
		// The update flag alone must unlock the classic, casual and halloween packages and remove
		// the banner.
		prefs("PACKAGE_DATA").edit().putBoolean("update", true).commit();
		toMenu();
		assertTrue(PackageManager.Singleton().IsLevelPackageEnable(PackageManager.PACKAGE_CLASSIC));
		assertTrue(PackageManager.Singleton().IsLevelPackageEnable(PackageManager.PACKAGE_CASUAL));
		assertTrue(PackageManager.Singleton().IsLevelPackageEnable(PackageManager.PACKAGE_HALLOWEEN));
		assertFalse(bannerShown());
	}
}
