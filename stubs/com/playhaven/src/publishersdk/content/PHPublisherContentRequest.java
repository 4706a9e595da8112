// Stand-in for the PlayHaven SDK's content request: shows no content, and remembers the last
// placement sent.
package com.playhaven.src.publishersdk.content;

import android.app.Activity;

public class PHPublisherContentRequest {
	public static String lastSentPlacement=null;

	private final String placement;

	public PHPublisherContentRequest(Activity activity, String placement) {
		this.placement=placement;
	}

	public void send() {
		lastSentPlacement=placement;
	}
}
