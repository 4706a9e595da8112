package com.gallaria.fb;

/**
 * Values shared by the activity, the tasks and the services.
 */
public class GlobalWork {
	public static int g_pixelWid=480;
	public static int g_pixelHei=320;

	public static boolean _gameStarted=false;
	public static int _submitScore=0;
	public static boolean POCKETCHANGE_REWARD=false;

	// cocos paid for an achievement
	public static int ACHIEVE_BONUS=100;

	// price labels, saved in onStop and read back in onCreate
	public static String COCOS500_PREFIX="$0.99";
	public static String COCOS1000_PREFIX="$1.49";

	public static String SCORELOOP_SECRET="YOUR_SCORELOOP_SECRET";
	public static String PlayHaven_Token="YOUR_PLAYHAVEN_TOKEN";
	public static String PlayHaven_Secret="YOUR_PLAYHAVEN_SECRET";

	public static String ANDROID_MARKET_URL="market://details?id=com.gallaria.fb";
	public static String FacebookFanPage_URL="http://www.facebook.com/YOUR_FAN_PAGE";
	public static String TwitterPage_URL="http://twitter.com/YOUR_TWITTER_PAGE";

	public static String TEXT_BILLING_NOT_SUPPORT_TITLE="Billing not supported";
	public static String TEXT_BILLING_NOT_SUPPORT_MSG="In-app billing is not supported on this device, so cocos can't be bought here.";
	public static String TEXT_LOCK_HALLOWEEN_PACKAGE="The Halloween levels are locked. Get the Halloween package in the shop to play them.";
}
