/*
 * Shows the logo image for a fixed span, then goes to the main menu. On leaving, a stored
 * preference decides whether a start ad is shown. The ad is skipped on the first run and the flag
 * is cleared, so later runs show it.
 */
package com.gallaria.fb.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallaria.fb.FingerbalanceActivity;
import com.gallaria.fb.GlobalWork;
import com.gallaria.fb.R;
import com.gallaria.fb.TaskEnum;
import com.gallaria.fb.TaskSet;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;

public class TaskLogo extends BasicTask {
	protected Sprite m_bg=null;
    public TaskLogo(TaskEnum name) { m_taskName=name; }
    
    protected float m_time;
    
	@Override
	public void vBegin() {
		m_bg=SpriteFactory.Singleton().CreateSprite(R.drawable.logo);
		m_bg.SetUV(0, 0, 480, 320);
		m_time=0;
	}

	@Override
	public void vEnd() {

	}

	@Override
	public void vMain(float elapsed) {
		// Time grows by a fixed 33 per call and ignores elapsed; 151 calls give 4983, and the
		// 152nd reaches 5016, the first value over 5000.
		m_time+=33;
		if(m_time>5000){
			SharedPreferences sp=FingerbalanceActivity.app.getSharedPreferences("PACKAGE_DATA",Context.MODE_PRIVATE);
            boolean isChartBoostFirst=sp.getBoolean("CHARTBOOST_FIRST", true);
            // no ad on the very first launch
            if(isChartBoostFirst==false){
			    FingerbalanceActivity.app.ShowCharBoostAd("start_game");
            }
            else{
                SharedPreferences.Editor  ed=sp.edit();
                ed.putBoolean("CHARTBOOST_FIRST", false);
                ed.commit();
            }
			TaskSet._taskMainMenu.Start();
			GlobalWork._gameStarted=true;
		}
	}

	@Override
	public void vDraw(float elapsed) {
		m_bg.Draw();
	}

}
