/*
 * Keeps one banner ad view for the game and attaches it to, or detaches it from, the activity's
 * MainLayout. InitialAd must run first, because it creates and loads the view that ShowAdMain
 * adds. ShowAd only posts "show_ad" or "hide_ad" to the activity's handler, and handleMessage then
 * calls ShowAdMain on the main thread to change the layout. m_isShow tracks whether the view is
 * attached, and m_isRemoveAd, read from PackageManager, forces the banner to stay hidden.
 */
package ad;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.gallaria.fb.FingerbalanceActivity;
import com.gallaria.fb.PackageManager;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdManager {
	
	protected static AdManager m_instance=null;
	/**
	 * Set only inside Singleton while it builds the instance, so a direct new AdManager() anywhere
	 * else hits the Error in the constructor.
	 */
	protected static boolean m_safeFlag=false;
	
	public static AdManager Singleton() {
		
		if(m_instance==null)
		{
			m_safeFlag=true;
			m_instance = new AdManager();
			m_safeFlag=false;
		}
		
		return m_instance;
	}
	
	public AdManager() {
		if(!m_safeFlag)
		{
			throw new Error( "[Error]: AdManager is a singleton , can not be created directly !" );
		}
	}
	
	protected AdView m_adView=null;
	
	protected boolean m_isShow=false;
	
	protected boolean m_isRemoveAd=false;
	
	public void InitialAd()
	{
		m_adView=new AdView(FingerbalanceActivity.app,AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");
		m_adView.loadAd(new AdRequest());
		m_isShow=false;
		m_isRemoveAd=PackageManager.Singleton().IsRemoveAd();
	}
	
	public void RefreshStatus()
	{
		m_isRemoveAd=PackageManager.Singleton().IsRemoveAd();
		if(m_isRemoveAd)
		{
			ShowAd(false);
		}
	}
	
	public void ShowAd(boolean show)
	{
		String info="";
		if(show)
		{
			info="show_ad";
		}
		else
		{
			info="hide_ad";
		}
		
		Handler handler=FingerbalanceActivity.app.getHandler();
		Message msg=new Message();
		msg.obj=info;
		
		handler.sendMessage(msg);
	}
	
	public void ShowAdMain(boolean show)
	{
		if(m_isRemoveAd)
		{
			show=false;
		}
		
		// Acting only on a change keeps the view from being added twice or removed when it is not
		// attached.
		if(show!=m_isShow)
		{
			
			if(show)
			{
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 8);
				params.leftMargin=0;
				params.bottomMargin=0;
				FingerbalanceActivity.app.MainLayout.addView( m_adView, params);
				m_isShow=true;
			}
			else if(!show)
			{
				FingerbalanceActivity.app.MainLayout.removeView(m_adView);
				m_isShow=false;
			}
			
		}
	}
	
}
