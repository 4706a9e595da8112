/*
 * Unit tests that pin exact results of UtilFunc and the time order of Elem, edge cases included.
 */
package com.gallaria.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallaria.fb.physic.Vec2;
import com.gallaria.fb.record.Elem;

import brirovel.util.UtilFunc;

import java.util.Arrays;

import org.junit.Test;

public class HelpersTest {
	@Test
	public void utilFunc() {
		assertEquals(5f, UtilFunc.Clamp(9f, 0f, 5f), 0);
		assertEquals(0f, UtilFunc.Clamp(-1f, 0f, 5f), 0);
		assertEquals(3, UtilFunc.Max(2, 3));
		assertEquals(2f, UtilFunc.Min(2f, 3f), 0);
		assertEquals(12.5f, UtilFunc.Lerp(10f, 20f, 0.25f), 1e-6);
		// Lerp is expected not to clamp: t of 2 gives 10+(20-10)*2=30.
		assertEquals(30f, UtilFunc.Lerp(10f, 20f, 2f), 1e-6);
		assertEquals(1f, UtilFunc.Fmod(7f, 3f), 1e-6);
		// An exact multiple is expected to give the divisor, 3, rather than 0, and -2 is expected
		// to come back unchanged.
		assertEquals(3f, UtilFunc.Fmod(6f, 3f), 1e-6);
		assertEquals(-2f, UtilFunc.Fmod(-2f, 3f), 1e-6);
		// Turning counterclockwise from (1,0) to (0,1) gives +pi/2, and turning clockwise to
		// (0,-1) gives -pi/2.
		assertEquals((float) Math.PI / 2, UtilFunc.SignedAngle2D(new Vec2(1, 0), new Vec2(0, 1)), 1e-6);
		assertEquals(-(float) Math.PI / 2, UtilFunc.SignedAngle2D(new Vec2(1, 0), new Vec2(0, -1)), 1e-6);
	}

	@Test
	public void elemsOrderByTime() {
		Elem[] elems = { elem(1, 9f), elem(2, 2f), elem(3, 5f) };
		// Sorting by time gives 2, 5, 9, so the ids come out as 2, 3, 1.
		Arrays.sort(elems);
		assertEquals(2, elems[0].replayId);
		assertEquals(3, elems[1].replayId);
		assertEquals(1, elems[2].replayId);
		assertTrue(elem(4, 5.5f).compareTo(elems[1]) != 0);
		assertTrue(new Elem().compare(elems[2], elems[0]) > 0);
		// Equal times compare as 0 whatever the ids are, here 5 and 3.
		assertEquals(0, elem(5, 5f).compareTo(elems[1]));
		assertTrue(elem(6, 4.5f).compareTo(elems[1]) < 0);
		assertTrue(new Elem().compare(elems[1], elem(7, 5.5f)) < 0);
	}

	private static Elem elem(int id, float time) {
		Elem e = new Elem();
		e.replayId = id;
		e.time = time;
		return e;
	}
}
