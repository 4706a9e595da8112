/*
 * Drives the game activity through its lifecycle under Robolectric and checks the screen task, the
 * preferences, the wake lock, the sound pool and the ChartBoost calls afterwards. The first test
 * follows a launch from logo to main menu, then a second pass to the menu after a stop. The second
 * test checks that a stop stores the price string and releases the wake lock, and that a restart
 * resumes the same screen and takes the wake lock again.
 */
package com.gallaria.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.chartboost.sdk.ChartBoost;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

public class LaunchTest extends GameTest {
	@Test
	public void logoThenMenuAndTheStartAdOnLaterLaunches() {
		start();
		frames(4000);
		assertEquals(TaskEnum.eLogo, TaskSet.CurrentTask);
		frames(2000);
		assertEquals(TaskEnum.eMainMenu, TaskSet.CurrentTask);
		assertFalse(prefs("PACKAGE_DATA").getBoolean("CHARTBOOST_FIRST", true));
		assertTrue(bannerShown());
		assertTrue(shadowOf(GameSound.m_pool).wasResourcePlayed(R.raw.bgm));
		assertNotEquals("start_game", ChartBoost.getSharedChartBoost(activity).getShownPlace());

		// A stop followed by another trip to the menu acts as the later launch. The first launch
		// cleared CHARTBOOST_FIRST, and on this pass start_game must be the place shown.
		controller.pause().stop();
		toMenu();
		assertEquals("start_game", ChartBoost.getSharedChartBoost(activity).getShownPlace());
	}

	@Test
	public void stopSavesPricesAndStartGoesOnWithTheCurrentTask() {
		toMenu();
		tap(249, 254);
		assertEquals(TaskEnum.eOption, TaskSet.CurrentTask);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Setting a known price here lets the assertion after the stop prove it was written to
		// PACKAGE_DATA.
		GlobalWork.COCOS500_PREFIX = "$2.99";

		controller.pause().stop();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("$2.99", prefs("PACKAGE_DATA").getString("COCOS500_PREFIX", null));

		controller.restart().start().resume();
		frames(100);
		assertEquals(TaskEnum.eOption, TaskSet.CurrentTask);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		tap(384, 279);
		assertEquals(TaskEnum.eMainMenu, TaskSet.CurrentTask);
	}
}
