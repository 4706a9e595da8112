/*
 * Shows the casual level pages over a two-part background, with a back button. The first touch
 * event goes to the pages, which return a level. A level above zero that the pages report as
 * enabled starts the in-game task in mode 1 with that level, and the pages are handed to it. vEnd
 * hides the pages' UI that vBegin shows.
 */
package com.gallaria.fb.tasks;

import com.gallaria.fb.GameSound;
import com.gallaria.fb.R;
import com.gallaria.fb.TaskEnum;
import com.gallaria.fb.TaskSet;
import com.gallaria.fb.levelpages.LevelPagesCasualMode;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.events.TouchEvent;
import brirovel.gui.UIButton;
import brirovel.gui.UIManager;
import brirovel.gui.UIWidget;
import brirovel.gui.uievent.IButtonCallback;

import java.util.Vector;

public class TaskSelectCasualMode extends BasicTask implements IButtonCallback {

	static final int LEVEL_NUM=18;
	
    protected Sprite m_bg=null;
    protected Sprite m_bgMid=null;
    protected UIWidget m_uiRoot=null;
    protected UIButton m_btnBack=null;
    protected LevelPagesCasualMode m_pages=null;
    
    public TaskSelectCasualMode(TaskEnum name) { m_taskName=name; }
	@Override
	public void onButtonDown(UIButton btn) {
		
	}

	@Override
	public void onButtonUp(UIButton btn) {
		
	}

	@Override
	public void onButtonClick(UIButton btn) {
		if(btn==m_btnBack){
			GameSound.PlaySfxBtnClick();
			TaskSet._taskSelectMode.Start();	
		}
	}
	
	@Override
	public boolean vOnTouchEvent(Vector<TouchEvent> events) {
		// Only the first event is read, so the vector must hold at least one; get(0) throws on an
		// empty one.
		TouchEvent evt=events.get(0);
		if(m_pages!=null){
			int level=m_pages.onEvent(evt);
			if( level>0 && m_pages.IsEnable(level)){
				GameSound.PlaySfxBtnClick();
				// mode 1: casual levels
				TaskSet._taskInGame.SetMode(1);
				TaskSet._taskInGame.SetLevelToLoad(level);
				TaskSet._taskInGame.Start();
				TaskSet._taskInGame.SetCurrentPage(m_pages);
			}
		}	
		return false;
	}	
	
	@Override
	public void vBegin() {
		m_bg=SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		// The 68-high strip drawn at y=252 sits under the 252-high middle image, so together they
		// fill 320 rows.
		m_bg.SetUV(481, 573, 480, 68);
		m_bgMid=SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		m_bgMid.SetUV(481, 321, 480, 252);
		
		m_pages=new LevelPagesCasualMode();
		m_pages.ShowUI(true);
		
		m_btnBack=new UIButton(R.drawable.ingame2, 610, 60, 610, 93, 99, 32);
		m_btnBack.SetPos(335, 263);
		m_btnBack.SetCallback(this);
		
		m_uiRoot=new UIWidget();
		m_btnBack.SetParent(m_uiRoot);
		
		UIManager.Singleton().AddToRoot(m_uiRoot);
	}

	@Override
	public void vEnd() {
		m_uiRoot.SetParent(null);
		// The pages' UI has to be hidden here as well, since ShowUI(true) in vBegin turned it on
		// apart from m_uiRoot.
		m_pages.ShowUI(false);
	}

	@Override
	public void vMain(float elapsed) {
		
	}

	@Override
	public void vDraw(float elapsed) {
		m_bg.Draw(0, 252);

		m_bgMid.Draw(0,0,480,252);
		m_pages.Draw();
	}
}
