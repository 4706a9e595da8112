/*
 * Initializes the Scoreloop manager with the game secret once per process, before any activity is
 * created.
 */
package com.gallaria.fb;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class FingerbalanceApplication extends Application {

	
	@Override
	public void onCreate() {
		super.onCreate();

        ScoreloopManagerSingleton.init(this, GlobalWork.SCORELOOP_SECRET);
	}

}
