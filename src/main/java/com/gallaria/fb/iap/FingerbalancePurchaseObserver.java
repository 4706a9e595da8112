/*
 * Reacts to billing callbacks passed to it through its PurchaseObserver base, which is built with
 * the activity and handler. Only two callbacks do work. onBillingSupported shows a message box
 * when in-app billing is unavailable. onRequestPurchaseResponse turns an accepted request for a
 * cocos product into a Tapjoy award, and the m_addPointObserver held by TJCVirtualGoods.app
 * receives the result. Purchase state changes and restore responses are ignored.
 */
package com.gallaria.fb.iap;

import android.app.Activity;
import android.os.Handler;

import com.gallaria.fb.GlobalWork;
import com.tapjoy.TJCVirtualGoods;
import com.tapjoy.TapjoyConnect;

import brirovel.util.UtilFunc;

/**
 * A {@link PurchaseObserver} that reports missing billing support and awards
 * Tapjoy points for successfully requested cocos purchases.
 */
public class FingerbalancePurchaseObserver extends PurchaseObserver 
{
	///////////////////////////////////////////////////////////////////////////////////////////////
	// Ctor
	public FingerbalancePurchaseObserver(Activity context, Handler handler) 
	{
		super(context, handler);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// Implement
	@Override
	public void onBillingSupported(boolean supported, String type) 
	{
		// A null type is treated as "inapp"; a response for any other type shows nothing.
		if ( ( type == null ) || ( type.equals( "inapp" )) )
		{
			if (!supported)
			{
				// the inapp billing is not support
				UtilFunc.ShowMessageBox(GlobalWork.TEXT_BILLING_NOT_SUPPORT_TITLE, GlobalWork.TEXT_BILLING_NOT_SUPPORT_MSG, "Yes") ;
			}
		}
	}

	@Override
	public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload) 
	{
	}

	@Override
	public void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode) 
	{
	    // check the purchase request result
	    if ( responseCode == Consts.ResponseCode.RESULT_OK )
	    {
	    	// Comparing from the constant side means a null product id matches nothing. For
	    	// "cis.fb.cocos1000" the first check fails and the second awards 1000 points, so each
	    	// accepted request awards at most one amount.
	    	if ( PurchaseItemEnum.ITEM_COCOS_500.equals( request.mProductId ) )
	    	{
	    		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints( 500, TJCVirtualGoods.app.m_addPointObserver );
	    	}
	    	
	    	if( PurchaseItemEnum.ITEM_COCOS_1000.equals( request.mProductId ) )
	    	{
	    		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints( 1000, TJCVirtualGoods.app.m_addPointObserver );
	    	}	    	
	    }
	    else if ( responseCode == Consts.ResponseCode.RESULT_USER_CANCELED )
	    {
	    }
	}

	@Override
	public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, Consts.ResponseCode responseCode) 
	{
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
}
