// Stand-in for the Scoreloop SDK's score submit observer.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int status, Exception error);
}
