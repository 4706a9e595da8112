// Stand-in for the Scoreloop SDK's manager: keeps the scores submitted in this process and reports
// each as submitted. It sends nothing anywhere.
package com.scoreloop.client.android.ui;

import android.content.Context;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;

public class ScoreloopManagerSingleton {
	public static final int STATUS_SUCCESS_SCORE=1;

	private static ScoreloopManagerSingleton instance=null;

	private OnScoreSubmitObserver observer=null;
	private final ArrayList<Score> submitted=new ArrayList<Score>();

	public static void init(Context context, String secret) {
		instance=new ScoreloopManagerSingleton();
	}

	public static void destroy() {
		instance=null;
	}

	public static ScoreloopManagerSingleton get() {
		if(instance==null) {
			throw new IllegalStateException("ScoreloopManagerSingleton.init was not called");
		}
		return instance;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		this.observer=observer;
	}

	/**
	 * This stub only keeps the score and reports success at once, whereas Scoreloop submits it to
	 * its server and reports later.
	 */
	public void onGamePlayEnded(Score score, Boolean achievement) {
		submitted.add(score);
		if(observer!=null) {
			observer.onScoreSubmit(STATUS_SUCCESS_SCORE, null);
		}
	}

	public ArrayList<Score> getSubmittedScores() {
		return submitted;
	}
}
