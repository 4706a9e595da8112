package com.gallaria.fb.levelpages;

import com.gallaria.fb.PackageManager;

/**
 * 30 casual levels, 18 to a page; 16 to 30 come with the casual15 package.
 */
public class LevelPagesCasualMode extends LevelPages {
	public LevelPagesCasualMode() {
		super(30, 15, PackageManager.PACKAGE_CASUAL, 6, 3, 75, 40, 60, 65);
	}
}
