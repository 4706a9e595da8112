// Stand-in for the Scoreloop SDK's score.
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
	private final Double result;
	private Integer mode=null;

	/**
	 * This stub ignores the context map, which Scoreloop's score keeps.
	 */
	public Score(Double result, Map<String, Object> context) {
		this.result=result;
	}

	public void setMode(Integer mode) {
		this.mode=mode;
	}

	public Double getResult() {
		return result;
	}
}
