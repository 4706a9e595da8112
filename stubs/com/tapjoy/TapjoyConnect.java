// Stand-in for the Tapjoy SDK's connection: keeps the points balance and the items bought on this
// device, and opens the virtual goods store stand-in.
package com.tapjoy;

import android.content.Context;

import java.util.ArrayList;

public class TapjoyConnect {
	private static TapjoyConnect instance=null;

	final ArrayList<VGStoreItem> bought=new ArrayList<VGStoreItem>();
	private int points=0;
	private int color=0;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		instance=new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setUserDefinedColor(int color) {
		this.color=color;
	}

	/**
	 * Here the balance is kept locally and the notifier is answered at once, whereas Tapjoy
	 * updates points on its server and answers later.
	 */
	public void awardTapPoints(int amount, TapjoyAwardPointsNotifier notifier) {
		if(amount<=0) {
			notifier.getAwardPointsResponseFailed("amount must be positive: "+amount);
			return;
		}
		points+=amount;
		notifier.getAwardPointsResponse("Cocos", points);
	}

	public void checkForVirtualGoods(TJCVirtualGoods.TapjoyDownloadListener listener) {
		for(VGStoreItem item : new ArrayList<VGStoreItem>(bought)) {
			listener.onDownLoad(item);
		}
	}

	public void showVirtualGoods(TJCVirtualGoods.TapjoyDownloadListener listener) {
		TJCVirtualGoods.app=new TJCVirtualGoods(this, listener);
	}

	public int getPoints() {
		return points;
	}
}
