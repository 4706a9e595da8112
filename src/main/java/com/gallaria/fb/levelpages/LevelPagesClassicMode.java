package com.gallaria.fb.levelpages;

import com.gallaria.fb.PackageManager;

/**
 * 30 classic levels in stages of three (easy, normal, hard), 18 to a page; 16 to 30 come with the
 * classic15 package.
 */
public class LevelPagesClassicMode extends LevelPages {
	public LevelPagesClassicMode() {
		super(30, 15, PackageManager.PACKAGE_CLASSIC, 6, 3, 75, 40, 60, 65);
	}
}
