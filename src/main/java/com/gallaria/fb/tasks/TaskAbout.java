/*
 * Shows the about screen: a background, a main-menu button and a row of link buttons, all built in
 * vBegin and detached in vEnd. A click plays the click sound first. It then either starts the main
 * menu task, opens a web page through a view intent, or posts a string message to the activity's
 * handler for it to act on.
 */
package com.gallaria.fb.tasks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.gallaria.fb.FingerbalanceActivity;
import com.gallaria.fb.GameSound;
import com.gallaria.fb.GlobalWork;
import com.gallaria.fb.R;
import com.gallaria.fb.TaskEnum;
import com.gallaria.fb.TaskSet;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.gui.UIButton;
import brirovel.gui.UIManager;
import brirovel.gui.UIWidget;
import brirovel.gui.uievent.IButtonCallback;

public class TaskAbout extends BasicTask implements IButtonCallback {
	protected Sprite m_bg=null;
	protected UIWidget m_uiRoot=null;
	protected UIButton m_mainMenu=null;
	protected UIButton m_fanPage=null;
	protected UIButton m_followUs=null;
	protected UIButton m_rate=null;
	protected UIButton m_community=null;
	
	public TaskAbout(TaskEnum name) {
		m_taskName=name;
	}
	
	@Override
	public void onButtonDown(UIButton btn) {
		
	}

	@Override
	public void onButtonUp(UIButton btn) {
		
	}

	@Override
	public void onButtonClick(UIButton btn) {
		// The sound plays before the match, so every button routed here is heard the same way.
		GameSound.PlaySfxBtnClick();
		if(btn==m_mainMenu){
			TaskSet._taskMainMenu.Start();
		}
		else if(btn==m_followUs){
			openTwitterPage();
		}
		else if(btn==m_fanPage){
			openFanPage();
		}
		else if(btn==m_rate){
		    // The rate action runs on the activity's side: the handler reads the string in msg.obj
		    // to pick what to do.
		    Handler handler = FingerbalanceActivity.app.getHandler();
		    Message msg = new Message();
	    	msg.obj = "rating";
	    	handler.sendMessage(msg);
		}
		else if(btn==m_community){
			openCommunity();
		}
	}

	@Override
	public void vBegin() {
		m_bg=SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		m_bg.SetUV(0, 322, 480, 320);
		
		// A fresh widget tree is built on each entry; the three link buttons share y=52 and sit 65
		// pixels apart (273, 338, 403).
		m_uiRoot=new UIWidget();
		
		m_mainMenu=new UIButton(R.drawable.ingame2, 843, 205, 843, 238, 99, 32);
		m_mainMenu.SetPos(335, 263);
		m_mainMenu.SetCallback(this);
		m_mainMenu.SetParent(m_uiRoot);
		
		m_followUs=new UIButton(R.drawable.ingame2, 964, 678, 962, 702, 60, 23);
		m_followUs.SetPos(273, 52);
		m_followUs.SetCallback(this);
		m_followUs.SetParent(m_uiRoot);

		m_fanPage=new UIButton(R.drawable.ingame2, 964, 630, 962, 654, 60, 23);
		m_fanPage.SetPos(338, 52);
		m_fanPage.SetCallback(this);
		m_fanPage.SetParent(m_uiRoot);
		
		m_rate=new UIButton(R.drawable.ingame2, 964, 726, 962, 750, 60, 23);
		m_rate.SetPos(403, 52);
		m_rate.SetCallback(this);
		m_rate.SetParent(m_uiRoot);
		
		UIManager.Singleton().AddToRoot(m_uiRoot);
	}

	@Override
	public void vEnd() {
		// Detaching the root undoes the AddToRoot in vBegin, so these buttons leave the UI tree
		// when the screen is left.
		m_uiRoot.SetParent(null);
	}

	@Override
	public void vDestroy() {
		
	}

	@Override
	public void vMain(float elapsed) {
	
	}

	@Override
	public void vDraw(float elapsed) {
		m_bg.Draw();
	}
	
	protected void openCommunity(){
		
	}
	
	protected void openFanPage(){
		// ACTION_VIEW with a parsed URL lets the platform pick an app able to show the page.
		Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(GlobalWork.FacebookFanPage_URL));
		FingerbalanceActivity.app.startActivity(myIntent);
	}
	
	protected void openTwitterPage(){
		Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(GlobalWork.TwitterPage_URL));
		FingerbalanceActivity.app.startActivity(myIntent);
	}
}
