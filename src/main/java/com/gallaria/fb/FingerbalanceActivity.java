/*
 * Hosts the game and connects it to the ad, offer, leaderboard and rating services. The activity
 * stores itself in the static app field so other classes can reach it. It builds a relative layout
 * that holds the game view and, later, the banner. Other classes send Messages whose obj is a
 * command string to m_handle, and handleMessage runs them on the main thread.
 * SendToastNotification also carries its text in the message bundle. Lifecycle order matters:
 * onStart creates m_gameView, which onResume, onPause, onStop and onBackPressed then use, and the
 * wake lock is held from onResume to onPause.
 */
package com.gallaria.fb;

import ad.AdManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chartboost.sdk.ChartBoost;
import com.playhaven.src.common.PHConfig;
import com.playhaven.src.publishersdk.content.PHPublisherContentRequest;
import com.pocketchange.android.PocketChange;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.tapjoy.TJCVirtualGoods;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.VGStoreItem;

import brirovel.HAApp;
import brirovel.util.UtilFunc;

public class FingerbalanceActivity extends Activity implements Handler.Callback {
	
	/**
	 * Null until onCreate runs. AdManager, Achievement and this class's own dialogs all reach the
	 * activity and its handler through this field.
	 */
	public static FingerbalanceActivity app=null;
	
	/**
	 * Replaced with a new layout on every onStart.
	 */
	public RelativeLayout MainLayout=null;
	
	public GameView m_gameView=null;
	
	protected Handler m_handle=null;
	
	protected PowerManager m_powerManager=null;
	
	protected PowerManager.WakeLock m_wakeLock=null;
	
	protected ChartBoost m_cb = null;
	
	@Override
	public void onCreate( final Bundle savedInstanceState ) {
		Log.i( "FingerBalanceActivity", "onCreate" );
		super.onCreate(savedInstanceState);
		// Assigned first, because Achievement.InitAchievementSys, called later in this method,
		// reads preferences through app.
		app=this;
		// Window features must be requested before any content is set, and setContentView only
		// runs later in onStart. Any exception here is printed, and setup continues.
		try
		{
			// 去掉标题栏
			requestWindowFeature( Window.FEATURE_NO_TITLE );
			// 进入全屏状态
			getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
							      WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
			Display dsp = getWindowManager().getDefaultDisplay();
			GlobalWork.g_pixelWid = dsp.getWidth();
			GlobalWork.g_pixelHei = dsp.getHeight();
			HAApp.SetScreenLogicSize(480.0f, 320.0f);
			// The game draws in a 480×320 logical space. For example, an 800×480 screen gives
			// ratios of 800/480 ≈ 1.667 and 480/320 = 1.5.
			HAApp.SetScreenRatio(GlobalWork.g_pixelWid/480.0f, GlobalWork.g_pixelHei/320.0f);
		}
		catch ( Exception e )
		{
			System.out.println( e.toString() );
			e.printStackTrace();
		}
		
		// The activity is the Callback, so every message sent to m_handle ends up in handleMessage
		// on the main thread, where this handler was created.
		m_handle=new Handler(this);
		m_powerManager=(PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// This full wake lock is acquired in onResume and released in onPause, so it is held only
		// while the activity is in the foreground.
		m_wakeLock=m_powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		
		PHConfig.token=GlobalWork.PlayHaven_Token;
		PHConfig.secret=GlobalWork.PlayHaven_Secret;
		
		// Runs before any IsRemoveAd call in this class.
		PackageManager.Singleton().RetriveData();
		
		TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		
		TapjoyConnect.getTapjoyConnectInstance().setUserDefinedColor(21913);
		
		SharedPreferences sp=app.getSharedPreferences("PACKAGE_DATA", Context.MODE_PRIVATE);
		boolean isCheckPackage=sp.getBoolean("NO_CHECK_PACKAGE", false);	
		if(!isCheckPackage)
		{
			// The flag is written before the asynchronous check is requested, so the check is
			// requested only once while this preference is stored.
			SharedPreferences.Editor editor=sp.edit();
			editor.putBoolean("NO_CHECK_PACKAGE", true);
			editor.commit();
			
			TapjoyConnect.getTapjoyConnectInstance().checkForVirtualGoods(new TJCVirtualGoods.TapjoyDownloadListener()
			{
				@Override
				public void onDownLoad(VGStoreItem downloadItem) {
					
					// The type name of each downloaded item is passed to PackageManager as a
					// purchase.
					PackageManager.Singleton().PurchasePackage(downloadItem.getVgStoreItemTypeName());
				}
			});
		}
		
		// Placed after requestTapjoyConnect, because addBonus awards points through
		// getTapjoyConnectInstance.
		Achievement.InitAchievementSys();
		
		
		sp=app.getSharedPreferences("PACKAGE_DATA", Context.MODE_PRIVATE);
		// The price labels are restored here, falling back to the given defaults, and onStop
		// writes them back.
		GlobalWork.COCOS500_PREFIX=sp.getString("COCOS500_PREFIX", "$0.99");
		GlobalWork.COCOS1000_PREFIX=sp.getString("COCOS1000_PREFIX", "$1.49");
		
		m_cb = ChartBoost.getSharedChartBoost(this); 
	    m_cb.setAppId("YOUR_CHARTBOOST_APP_ID"); 
	    m_cb.setAppSignature("YOUR_CHARTBOOST_APP_SIGNATURE");  
	    m_cb.install(); 
	    
	    
	    
	    if(!PackageManager.Singleton().IsRemoveAd())
	    {
		    // CHARTBOOST_FIRST defaults to true, so no interstitial is cached until that key is
		    // stored as false. Nothing is cached when ad removal is owned.
		    boolean isChartBoostFirst=app.getSharedPreferences("PACKAGE_DATA", Context.MODE_PRIVATE).getBoolean("CHARTBOOST_FIRST", true);
		    if(!isChartBoostFirst)
		    {
		    	m_cb.cacheInterstitial("start_game");
		   
		    }
	    }
	    
	}
	
	@Override
    public void onResume() {
    	System.out.println( "onResume" );
    	Log.i( "FingerBalanceActivity", "onResume" );
        super.onResume();
		m_gameView.onResume();
		
		m_wakeLock.acquire();
		
		
		ChartBoost.getSharedChartBoost(this); 
		if(GlobalWork._gameStarted)
		{
			boolean showAd=true;
			TaskEnum curTask=TaskSet.CurrentTask;
			// no banner while the in-game task is in state 4
			if(curTask!=null&&curTask==TaskEnum.eInGame&&TaskSet._taskInGame.GetState()==4)
			{
				showAd=false;
			}
			// ShowAd only queues a message, so the banner actually changes after onResume returns.
			AdManager.Singleton().ShowAd(showAd);
		}
		
		
    }
	
	 @Override
    public void onPause() {
    	System.out.println( "onPause" );
    	Log.i( "FingerBalanceActivity", "onPause" );
        super.onPause();
		m_gameView.onPause();
		
		m_wakeLock.release();
    }
    
    @Override
    public void onBackPressed() {

		// Back returns false when the game did not handle the press itself, and only then does the
		// exit confirmation appear.
		if(!m_gameView.Back())
		{
	        AlertDialog.Builder dlgBuilder=new AlertDialog.Builder(m_gameView.getContext());
	        dlgBuilder.setTitle("Exit");
	        dlgBuilder.setMessage("Are you sure you want to quit the game?");
	        dlgBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                quit();
	            }
	        });
	        dlgBuilder.setNegativeButton("Keep Playing", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.cancel();
	            }
	        });
	        
	        AlertDialog dlg=dlgBuilder.create();
	        dlg.show();
		}
    }
    
    protected void quit() {
    	// onDestroy, which follows finish, calls System.exit, so the process and all static state
    	// such as app and the AdManager instance end with it.
    	finish();
    }
	
	@Override
	public void onStart() {
		
		// Runs on every start, so a fresh layout and game view are built each time. The layout
		// becomes the content view before the game view is added, and CreateApp runs once the view
		// is attached.
		MainLayout=new RelativeLayout(this);
		m_gameView = new GameView( this );
		setContentView( MainLayout );
		MainLayout.addView(m_gameView);
		m_gameView.CreateApp();
		
		// Called after MainLayout exists, because ShowAdMain adds the banner to it. InitialAd
		// resets m_isShow to false, which matches the new layout that has no banner yet.
		AdManager.Singleton().InitialAd();
		
		
		PocketChange.initialize(this, "YOUR_POCKETCHANGE_APP_KEY");
        
		Log.i( "FingerBalanceActivity", "onStart" );
		super.onStart();
	}
	
	@Override
	public void finish() {
		
		super.finish();
	}
	
	@Override
	public void onStop() {
		// Pairs with CreateApp in onStart. The current price labels are then saved so that
		// onCreate can restore them.
		m_gameView.DestoryApp();
		
		SharedPreferences sp=app.getSharedPreferences("PACKAGE_DATA", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sp.edit();
		editor.putString("COCOS500_PREFIX", GlobalWork.COCOS500_PREFIX);
		editor.putString("COCOS1000_PREFIX", GlobalWork.COCOS1000_PREFIX);
		editor.commit();
		
		Log.i( "FingerBalanceActivity", "onStop" );
		super.onStop();		
	}
	
	@Override
	public void onDestroy() {
		Log.i( "FingerBalanceActivity", "onDestroy" );
		
		// Matches the ScoreloopManagerSingleton.init call in FingerbalanceApplication.onCreate.
		ScoreloopManagerSingleton.destroy();
		super.onDestroy();
		System.exit(0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned result unlocks the share achievement, whatever its request or result code;
		// UnlockAchievement awards only the first time.
		Achievement.UnlockAchievement(Achievement.ACHIEVE_SHARE);
	}

	public Handler getHandler()
	{
		return m_handle;
	}

	/**
	 * The prompt keeps appearing until DO_RATING is stored as true. "Reminde me later" only closes
	 * the dialog, so the prompt can return on the next request.
	 */
	public void AskForRating()
	{
		SharedPreferences sp=app.getSharedPreferences("PACKAGE_DATA", Context.MODE_PRIVATE);
		boolean isRating=sp.getBoolean("DO_RATING", false);		
		
		if(!isRating)
		{
			AlertDialog.Builder dlgBuilder=new AlertDialog.Builder(GameView.GetInstance().getContext());
			dlgBuilder.setTitle("Enjoying Finger Balance?");
			dlgBuilder.setMessage("If so, please rate this game with 5 stars on the GooglePlay.");
			dlgBuilder.setPositiveButton("Yes, rate it!", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Goes through the handler as "rating", which stores DO_RATING and opens the
					// store page.
					Message msg=new Message();
					msg.obj="rating";
					app.getHandler().sendMessage(msg);
				}
			});
			dlgBuilder.setNegativeButton("Reminde me later", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});

			AlertDialog dlg=dlgBuilder.create();
			dlg.show();
		}
	}
	
	/**
	 * The text goes into the bundle under "info", and the toast itself is built in handleMessage
	 * on the main thread, so callers off the main thread can use this method.
	 */
	public void SendToastNotification(String info)
	{
		Message msg=new Message();
		msg.obj="toast_notification";
		Bundle bundle=new Bundle();
		bundle.putString("info", info);
		msg.setData(bundle);
		m_handle.sendMessage(msg);
	}

	public void CacheCharBoostAd()
	{
	}

    /**
     * Sends nothing when ad removal is owned. "start_game" selects the start interstitial, and any
     * other place falls back to the in-game one.
     */
    public void ShowCharBoostAd(String place)
	{
		if(!PackageManager.Singleton().IsRemoveAd())
		{
	    	Message msg=new Message();
	    	msg.obj="show_chartboost_ingame";
	    	if(place=="start_game")msg.obj="show_chartboost_start";
	    	if(place=="in_game")msg.obj="show_chartboost_ingame";
		    
	    	m_handle.sendMessage(msg);
		}
		
	}

	public void ShowPocketChangeReward()
    {
    	Message msg=new Message();
    	msg.obj="pocketchange_showreward";
	    
    	m_handle.sendMessage(msg);
    }
	
	/**
	 * Every message sent to m_handle must carry a String in obj, or the cast throws. The checks
	 * are independent ifs, and the method returns true for every message.
	 */
	@Override
	public boolean handleMessage(Message msg) {
	    String message = ( String ) msg.obj;
	    
	    if(message=="pocketchange_showreward")
	    {
	    	Intent rewardIntent = PocketChange.getDisplayRewardIntent();
	    	if (rewardIntent != null)
	    	{
	    		startActivity(rewardIntent);
	    	}
	    }
	    
	    if(message=="show_chartboost_start")
	    {
			m_cb.showInterstitial("start_game");
	    }
	    if(message=="show_chartboost_ingame")
	    {
			m_cb.showInterstitial("in_game");
	    }
	    
	    if(message=="show_ad")
	    {
	    	AdManager.Singleton().ShowAdMain(true);
	    }
	    if(message=="hide_ad")
	    {
	    	AdManager.Singleton().ShowAdMain(false);
	    }
	    if(message=="more_game")
	    {
	    	//Handle publisher content request here...
	    	PHPublisherContentRequest request = new PHPublisherContentRequest(this, "more_games");
	    	request.send();
	    	
	    }
	    // Without a network connection the score request is dropped without notice. The score
	    // comes from GlobalWork._submitScore with no mode, and any exception is only printed.
	    if(message=="submit_score"&&IsNetworkConnection())
	    {
	    	Score scoreResult = new Score(Double.valueOf(GlobalWork._submitScore), null);
	    	scoreResult.setMode(null);
	    	try{
	    		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(new OnScoreSubmitObserver() {
	    			@Override
	    			public void onScoreSubmit(final int status, final Exception error) {
	    				System.out.println("[SubmitScore]: status "+status);
	    			}
	    		});
	    		Boolean achievementResult=false;
	    		ScoreloopManagerSingleton.get().onGamePlayEnded(scoreResult, achievementResult);
	    	}catch(Exception e)
	    	{
	    		System.out.println(e.toString());
	    	}
	    	
	    }
	    
	    if(message=="show_leaderboard")
	    {
	    	if(IsNetworkConnection())
	    	{
				Intent lb=new Intent(this,LeaderboardsScreenActivity.class);
				startActivity(lb);
	    	}
	    	else
	    	{
	    		// Without a network, a message box replaces the leaderboard screen.
	    		UtilFunc.ShowMessageBox("Warnning", "No network connection!", "Ok");
	    	}
	    }
	    
	    if(message=="show_virtualgoods")
	    {
	    	
	    	TapjoyConnect.getTapjoyConnectInstance().showVirtualGoods(new TJCVirtualGoods.TapjoyDownloadListener()
	    	{
				@Override
				public void onDownLoad(VGStoreItem downloadItem) {
					
					PackageManager.Singleton().PurchasePackage(downloadItem.getVgStoreItemTypeName());
					// After each purchase, RefreshStatus re-reads the ad-removal state and hides
					// the banner if removal is now owned.
					AdManager.Singleton().RefreshStatus();
				}
			});
	    }
	    
	    if(message=="rating") {
		    SharedPreferences sp=app.getSharedPreferences("PACKAGE_DATA", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor=sp.edit();
	        // DO_RATING is stored before the store page opens, so AskForRating stays silent from
	        // then on even if the store never appears.
	        editor.putBoolean("DO_RATING",true);
	        editor.commit();

	    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalWork.ANDROID_MARKET_URL)));
	    }
	    
	    if(message=="ask_rating")
	    {
        	AskForRating();
	    }
	    
	    if(message=="toast_notification")
	    {
	    	// Reads the text that SendToastNotification put under "info".
	    	String str=msg.getData().getString("info");
        	Toast toa = Toast.makeText(this, str, Toast.LENGTH_LONG);
        	toa.setDuration(Toast.LENGTH_LONG);
        	toa.show();   
        	
	    }
	    
	    if(message=="open_pocketchangestore")
	    {

			PocketChange.openShop();
		
	    }
	    
	    return true;
	}

	public boolean IsNetworkConnection()
	{
	    ConnectivityManager connMgr = (ConnectivityManager) FingerbalanceActivity.this.getSystemService(Activity.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
	    // getActiveNetworkInfo returns null when there is no active network, which yields false
	    // here.
	    return networkInfo != null && networkInfo.isConnected();
	}
	
	
}
