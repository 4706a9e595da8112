package com.gallaria.fb.levelpages;

import com.gallaria.fb.PackageManager;

import brirovel.events.TouchEvent;

import java.util.Vector;

/**
 * 8 Halloween levels on one page, all with the halloween8 package.
 */
public class LevelPageHalloweenMode extends LevelPages {
	public LevelPageHalloweenMode() {
		super(8, 0, PackageManager.PACKAGE_HALLOWEEN, 4, 2, 80, 40, 80, 90);
	}

	public int onInjectEvent(Vector<TouchEvent> events) {
		return onEvent(events.get(0));
	}
}
