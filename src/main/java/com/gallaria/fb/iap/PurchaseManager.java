/*
 * Wraps the billing service behind one lazily created instance. SetContext must supply the
 * activity before InitialIAP runs. InitialIAP takes the handler from FingerbalanceActivity.app,
 * builds the purchase observer and billing service, registers the observer, and shows a dialog if
 * the billing check fails. RequestPurchase then asks the service to buy an item. RegistObserver,
 * UnRegistObserver and UnbindService let the owning activity attach, detach and release these
 * objects later.
 */
package com.gallaria.fb.iap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.gallaria.fb.FingerbalanceActivity;

public class PurchaseManager 
{
	private static final int DIALOG_CANNOT_CONNECT_ID 			= 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID 	= 2;
	
	private static PurchaseManager m_instance = null;
	private static boolean m_safeFlag = false;
	
	private Activity m_context = null;
	private FingerbalancePurchaseObserver m_purchaseObserver = null;
	private Handler m_handler = null;
	private BillingService m_billingService = null;
	
	/**
	 * Same guard as the singleton accessor: the constructor succeeds only while Singleton has
	 * m_safeFlag raised.
	 */
	public PurchaseManager()
	{
		if (!m_safeFlag)
		{
			throw new Error("[Error]: PurchaseManager is a singleton , can not be created directly !");
		}
	}
	
	public static PurchaseManager Singleton() 
	{
        if (m_instance == null) 
        {
        	m_safeFlag = true;
        	m_instance = new PurchaseManager();
        	m_safeFlag = false;
        }

        return m_instance;
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void SetContext( Activity context )
	{
		m_context = context;
	}
	
	/**
	 * Must run after SetContext, because both the observer and the billing service receive
	 * m_context. Methods that use m_billingService or m_purchaseObserver depend on this having
	 * run.
	 */
	public void InitialIAP()
	{
		m_handler = FingerbalanceActivity.app.getHandler();
		m_purchaseObserver = new FingerbalancePurchaseObserver(m_context, m_handler);
		m_billingService = new BillingService();
		m_billingService.setContext(m_context);
		
		ResponseHandler.register(m_purchaseObserver);
		
		// check if the in app billing is enable
		if (!m_billingService.checkBillingSupported()) 
		{
			// The dialog only tells the user that purchases will not work; the rest of the app
			// keeps running.
			popupDialog(DIALOG_CANNOT_CONNECT_ID);
		}
	}
	
	/**
	 * Pair with UnRegistObserver so the observer gets billing responses only while it is
	 * registered.
	 */
	public void RegistObserver()
	{
		ResponseHandler.register(m_purchaseObserver);
	}
	
	public void UnRegistObserver()
	{
		ResponseHandler.unregister(m_purchaseObserver);
	}
	
	public void UnbindService()
	{
		m_billingService.unbind();
	}
	
	public void RequestPurchase( String itemId )
	{
		// Requests the item as type "inapp" with no developer payload; a false result shows the
		// billing dialog instead.
		boolean success = m_billingService.requestPurchase( itemId, "inapp", null) ;
		if (!success) 
		{
			popupDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
	    }
	}
	
	public void RequestItemPrice( String itemId )
	{
	}
	
    protected void popupDialog( int id ) 
    {
        String title, msg;
        
        switch(id) {
            case DIALOG_CANNOT_CONNECT_ID:
                title = "Can't connect to Market";
                msg = "This app cannot connect to Market.\n"
                    + " Your version of Market may be out of date.\n"
                    + " You can continue to use this app but you\n"
                    + " won't be able to make purchases.";
                break;
            default:
            	title = "";
            	msg = "";
            	break;
        }

        String helpUrl = "http://market.android.com/support/bin/answer.py?answer=1050566&amp;hl=%lang%&amp;dl=%region%";
        // Declared final so the anonymous Learn More listener below can capture it.
        final Uri helpUri = Uri.parse( helpUrl );
        final AlertDialog.Builder builder = new AlertDialog.Builder(m_context);
        	// The dialog cannot be cancelled, so the user must press OK, which only closes it, or
        	// Learn More, which opens helpUri through an activity started from m_context.
        	builder.setTitle(title)
	               .setIcon(android.R.drawable.stat_sys_warning)
	               .setMessage(msg)
	               .setCancelable( false )
	               .setPositiveButton( android.R.string.ok, null )
	               .setNegativeButton( "Learn More", new DialogInterface.OnClickListener() 
	            	   	{
	                		@Override
	                		public void onClick(DialogInterface dialog, int which) 
	                    	{
	                    		Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
	                    		m_context.startActivity(intent);
	                    	}
	               		} );

        final Dialog dlg = builder.create();
        dlg.show();
    }

}
