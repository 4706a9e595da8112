// Stand-in for Android Market's in-app billing service. It answers unpaid: billing is supported,
// a purchase request is sent and answered RESULT_USER_CANCELED. Only a test's own call may set
// the answers below otherwise.
package com.gallaria.fb.iap;

import android.content.Context;

public class BillingService {
	public static boolean billingSupported=true;
	public static boolean requestAccepted=true;
	public static Consts.ResponseCode purchaseAnswer=Consts.ResponseCode.RESULT_USER_CANCELED;

	public static class RequestPurchase {
		public final String mProductId;

		RequestPurchase(String productId) {
			mProductId=productId;
		}
	}

	public static class RestoreTransactions {
	}

	private Context context=null;

	public void setContext(Context context) {
		this.context=context;
	}

	public boolean checkBillingSupported() {
		ResponseHandler.checkBillingSupportedResponse(billingSupported, "inapp");
		return true;
	}

	public boolean requestPurchase(String productId, String itemType, String developerPayload) {
		if(!requestAccepted) {
			return false;
		}
		ResponseHandler.responseCodeReceived(new RequestPurchase(productId), purchaseAnswer);
		return true;
	}

	public void unbind() {
		context=null;
	}
}
