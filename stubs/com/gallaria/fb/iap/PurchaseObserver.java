// Stand-in for Android Market's in-app billing observer: the answers of the billing service reach
// it on its handler.
package com.gallaria.fb.iap;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver {
	protected final Activity mActivity;
	final Handler mHandler;

	public PurchaseObserver(Activity activity, Handler handler) {
		mActivity=activity;
		mHandler=handler;
	}

	public abstract void onBillingSupported(boolean supported, String type);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, Consts.ResponseCode responseCode);
}
