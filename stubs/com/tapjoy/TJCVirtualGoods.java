// Stand-in for the Tapjoy SDK's virtual goods store. It sells nothing by itself: only a test's own
// call to buyItem buys an item.
package com.tapjoy;

public class TJCVirtualGoods {
	public interface TapjoyDownloadListener {
		void onDownLoad(VGStoreItem downloadItem);
	}

	// the store once it has been opened
	public static TJCVirtualGoods app=null;

	private final TapjoyConnect connect;
	private final TapjoyDownloadListener listener;
	private int pointTotal=0;

	// told of the cocos added while the store is open; keeps the balance it shows
	public TapjoyAwardPointsNotifier m_addPointObserver=new TapjoyAwardPointsNotifier() {
		public void getAwardPointsResponse(String currencyName, int total) {
			pointTotal=total;
		}

		public void getAwardPointsResponseFailed(String error) {
		}
	};

	TJCVirtualGoods(TapjoyConnect connect, TapjoyDownloadListener listener) {
		this.connect=connect;
		this.listener=listener;
	}

	public void buyItem(String typeName) {
		VGStoreItem item=new VGStoreItem(typeName);
		connect.bought.add(item);
		listener.onDownLoad(item);
	}

	public int getPointTotal() {
		return pointTotal;
	}
}
