/*
 * A harness with no assertions, meant for looking at the result by eye. Native graphics mode draws
 * real pixels, so the saved PNG shows the real frame. Unlike GameTest, it resets no statics before
 * launching.
 */
package com.gallaria.fb;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the game on a 480x320 landscape screen, runs 6 s of frames, gives the taps of -Dtaps
 * ("x,y x,y ..."), prints the current task and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {
	@Test
	public void launch() throws Exception {
		FingerbalanceActivity activity = Robolectric.buildActivity(FingerbalanceActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		String taps = System.getProperty("taps", "").trim();
		// An empty property is checked first, because splitting an empty string gives one empty
		// item, which parseFloat would reject.
		for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
			String[] xy = tap.split(",");
			// Each item must be x,y with a comma, in view pixels; a missing part throws.
			float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
			long now = SystemClock.uptimeMillis();
			activity.m_gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			// The up is stamped 50 ms after the down but sent at once; GameView reads only the
			// action and the position.
			activity.m_gameView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		System.out.println(TaskSet.CurrentTask);
		// The bitmap is g_pixelWid by g_pixelHei, which is 480 by 320 unless the activity changed
		// them.
		Bitmap screen = Bitmap.createBitmap(GlobalWork.g_pixelWid, GlobalWork.g_pixelHei, Bitmap.Config.ARGB_8888);
		activity.getWindow().getDecorView().draw(new Canvas(screen));
		// The target directory must exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
