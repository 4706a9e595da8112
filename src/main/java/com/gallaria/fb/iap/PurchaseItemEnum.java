/*
 * Product ids for the two cocos packs, which the purchase observer matches to choose 500 or 1000
 * points.
 */
package com.gallaria.fb.iap;

public class PurchaseItemEnum 
{
	// PRODUCT_ID
	public static String ITEM_COCOS_500 			= "cis.fb.cocos500";
	public static String ITEM_COCOS_1000 			= "cis.fb.cocos1000";
}
