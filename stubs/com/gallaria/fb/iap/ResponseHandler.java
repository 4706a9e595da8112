// Stand-in for Android Market's in-app billing response handler: hands the billing service's
// answers to the registered observer on the observer's handler.
package com.gallaria.fb.iap;

public class ResponseHandler {
	private static PurchaseObserver observer=null;

	public static synchronized void register(PurchaseObserver purchaseObserver) {
		observer=purchaseObserver;
	}

	public static synchronized void unregister(PurchaseObserver purchaseObserver) {
		if(observer==purchaseObserver) {
			observer=null;
		}
	}

	static void checkBillingSupportedResponse(final boolean supported, final String type) {
		final PurchaseObserver target=observer;
		if(target!=null) {
			target.mHandler.post(new Runnable() {
				public void run() {
					target.onBillingSupported(supported, type);
				}
			});
		}
	}

	static void responseCodeReceived(final BillingService.RequestPurchase request, final Consts.ResponseCode responseCode) {
		final PurchaseObserver target=observer;
		if(target!=null) {
			target.mHandler.post(new Runnable() {
				public void run() {
					target.onRequestPurchaseResponse(request, responseCode);
				}
			});
		}
	}
}
