/*
 * Reads whether a level was passed from the GAME_RECORD preferences, under PASSED_ followed by the
 * id, for example PASSED_7. A key never written reads as false, and the activity's app must
 * already be set.
 */
package com.gallaria.fb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved record of the levels passed.
 */
public class GameRecord {
	protected static GameRecord m_instance=null;

	public static GameRecord Singleton() {
		if(m_instance==null) {
			m_instance=new GameRecord();
		}
		return m_instance;
	}

	public boolean isPassed(int levelId) {
		SharedPreferences sp=FingerbalanceActivity.app.getSharedPreferences("GAME_RECORD", Context.MODE_PRIVATE);
		return sp.getBoolean("PASSED_"+levelId, false);
	}
}
