/*
 * Shows the Halloween level page over a two-part background, with a back button. Each touch is
 * passed to the page, which returns a level number. A level above zero that the page reports as
 * enabled starts the in-game task in mode 4 with that level, and the page is handed to it. The
 * back button returns to mode selection.
 */
package com.gallaria.fb.tasks;

import com.gallaria.fb.GameSound;
import com.gallaria.fb.R;
import com.gallaria.fb.TaskEnum;
import com.gallaria.fb.TaskSet;
import com.gallaria.fb.levelpages.LevelPageHalloweenMode;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.events.TouchEvent;
import brirovel.gui.UIButton;
import brirovel.gui.UIManager;
import brirovel.gui.UIWidget;
import brirovel.gui.uievent.IButtonCallback;

import java.util.Vector;

public class TaskHalloween  extends BasicTask implements IButtonCallback {
	protected Sprite m_bg=null;
	protected Sprite m_bgMid=null;
	protected UIButton m_btnBack=null;
	protected UIWidget m_uiRoot=null;
	LevelPageHalloweenMode m_page=null;
	
    public TaskHalloween(TaskEnum name) { m_taskName=name; }
    
	@Override
	public void vBegin() {
		m_btnBack=new UIButton(R.drawable.ingame2, 610, 60, 610, 93, 99, 32);
		m_btnBack.SetPos(335, 263);
		m_btnBack.SetCallback(this);
		
		m_bg=SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		// This strip is 73 high and is drawn at y=247, below the 247-high middle image, so
		// together they fill 320 rows.
		m_bg.SetUV(481, 568, 480, 73);

		m_bgMid=SpriteFactory.Singleton().CreateSprite(R.drawable.halloweenpaid);
		m_bgMid.SetUV(0, 0, 480, 247);
		
		m_uiRoot=new UIWidget();
		m_btnBack.SetParent(m_uiRoot);
		
		UIManager.Singleton().AddToRoot(m_uiRoot);

		m_page=new LevelPageHalloweenMode();
	}

	@Override
	public void vEnd() { 
		m_uiRoot.SetParent(null);
	}

	@Override
	public void vMain(float elapsed) {
		
	}

	@Override
	public void vDraw(float elapsed) {
		m_bg.Draw(0, 247);
		m_bgMid.Draw(0,0,480,247);
		
		m_page.Draw();
	
	}
	
	@Override
	public boolean vOnTouchEvent(Vector<TouchEvent> events) {		
		// m_page stays null until vBegin runs, so touches before then are ignored.
		if(m_page!=null){
			int theLevel=m_page.onInjectEvent(events);
			if( theLevel>0 && m_page.IsEnable(theLevel)){
				GameSound.PlaySfxBtnClick();
				// mode 4: halloween levels
				TaskSet._taskInGame.SetMode(4);
				TaskSet._taskInGame.SetLevelToLoad(theLevel);
				TaskSet._taskInGame.Start();
				TaskSet._taskInGame.SetCurrentPage(m_page);		
			}
		}	
		return false;
	}	

	@Override
	public void onButtonDown(UIButton btn) {
	
	}

	@Override
	public void onButtonUp(UIButton btn) { 
	
	}

	@Override
	public void onButtonClick(UIButton btn) {
		if(btn==m_btnBack){
			// Here the task switch comes before the click sound, the reverse of the order on the
			// other screens.
			TaskSet._taskSelectMode.Start();
			GameSound.PlaySfxBtnClick();
		}
	}

}
