/*
 * Builds and runs the mode-selection menu. vBegin creates the background sprites and a UI root
 * holding back, casual, classic and bat buttons. The classic button art follows
 * TaskSelectClassicMode.isReverse(), and the bat button art and behaviour follow the Halloween
 * package state. Clicks reach onButtonClick through UIManager callbacks. That method plays the
 * click sound and then starts the task for the pressed button, or opens a shop box while the
 * package is locked. vEnd detaches the root, and vMain, vDestroy and vOnTouchEvent do no work.
 */
package com.gallaria.fb.tasks;

import com.gallaria.fb.GameSound;
import com.gallaria.fb.GlobalWork;
import com.gallaria.fb.PackageManager;
import com.gallaria.fb.R;
import com.gallaria.fb.TaskEnum;
import com.gallaria.fb.TaskSet;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.events.TouchEvent;
import brirovel.gui.UIButton;
import brirovel.gui.UIManager;
import brirovel.gui.UIWidget;
import brirovel.gui.uievent.IButtonCallback;
import brirovel.util.UtilFunc;

import java.util.Vector;

public class TaskSelectMode extends BasicTask implements IButtonCallback{
	//view constants
	protected final float MIN_X		= -100.0f;
	protected final float MAX_X		=  80.0f;
	
	//bg
	protected Sprite m_bgBottom		= null;
	protected Sprite m_bgTop		= null;		
	
	//模式单词
	protected Sprite m_modelLabel	= null;
	
	//闪动标记
	protected Sprite m_casualMark	= null;
	protected Sprite m_classicMark	= null;

	//ui
	protected UIWidget	m_uiRoot	= null;
	//按钮
	protected UIButton	m_btnBack			= null;
	protected UIButton  m_btnCasualMode		= null;
	protected UIButton  m_btnClassicMode	= null;
	protected UIButton  m_btnUserMode		= null;
	protected UIButton  m_btnBat			= null;
	
	//is the flash on or off
	protected boolean  m_isCasualMarkShow    = true;
	protected boolean  m_isClassicMarkShow  = true;
	
	//is the halloween package unlocked
	protected boolean  m_isHalloweenUnlock   = false;
	
	//button group position
	protected float m_btnGrpX = 80.0f;
	/**
	 * Horizontal gap between the mode buttons: casual sits at m_btnGrpX (80) and classic at 80 +
	 * 180 = 260.
	 */
	protected float m_btnStepX = 180;
    
	public TaskSelectMode(TaskEnum name){
    	super();
		m_taskName = name;
    }
	
	public void onButtonDown(UIButton btn) {
	}

	public void onButtonUp(UIButton btn) {
	}

	public void onButtonClick(UIButton btn) {
		//clicked
		GameSound.PlaySfxBtnClick();
		// Independent ifs rather than else-if, but each compares against a different button, so at
		// most one branch runs.
		if( btn == m_btnBack ){
			TaskSet._taskMainMenu.Start();
		}
		if( btn == m_btnCasualMode ){
			TaskSet._taskSelectCasualMode.Start();
		}
		if( btn == m_btnClassicMode ){
			TaskSet._taskSelectClassicMode.Start();
		}
		if( btn == m_btnBat ){
			if( m_isHalloweenUnlock ){
				TaskSet._taskHalloween.Start();
			}else{
				// While locked, pressing the bat opens a shop prompt instead of the Halloween
				// levels.
				UtilFunc.ShowShopBox("Unlock levels", GlobalWork.TEXT_LOCK_HALLOWEEN_PACKAGE, "Check it out");			
			}
		}
	}

	@Override
	public boolean vOnTouchEvent(Vector<TouchEvent> events) {
		// Button input arrives through the UIManager callbacks, so raw touches are left unhandled
		// here.
		return false;
	}
	
	@Override
	public void vBegin() {
		//bg bottom
		m_bgBottom    = SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		m_bgBottom.SetUV(481, 573, 480, 68);
		//bg top
		m_bgTop		  = SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		m_bgTop.SetUV(1022, 0,1, 252);
		//label
		m_modelLabel		= SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		m_modelLabel.SetUV(53, 964, 50, 17);
		//casual mode update
		m_casualMark     = SpriteFactory.Singleton().CreateSprite(R.drawable.ingame2);
		m_casualMark.SetUV(321, 0, 57, 57);
		m_classicMark    = SpriteFactory.Singleton().CreateSprite(R.drawable.ingame2);
		m_classicMark.SetUV( 321, 58, 57, 57);
		
		//ui root
		m_uiRoot = new UIWidget();
		//返回键
		m_btnBack = new UIButton(R.drawable.ingame2, 610, 60, 610,93, 99, 32);
		m_btnBack.SetPos( 335, 263);
		m_btnBack.SetCallback(this);
		m_btnBack.SetParent(m_uiRoot);
		//休闲模式
		int posX = (int)m_btnGrpX;
		m_btnCasualMode = new UIButton(R.drawable.ingame2,	0 ,127, 325, 165, 155, 155);
		m_btnCasualMode.SetPos(posX, 66);
		m_btnCasualMode.SetCallback(this);
		m_btnCasualMode.UnBlockEvent(true);
		m_btnCasualMode.SetParent(m_uiRoot);
		//经典模式
		posX += m_btnStepX;
		// The flag lives on the classic task and survives across visits, so toggling reverse there
		// changes this button the next time this screen begins.
		if( TaskSet._taskSelectClassicMode.isReverse() ){
			// The reverse art comes from ingame3 and needs an explicit pressed region 151 pixels
			// high.
			m_btnClassicMode = new UIButton(R.drawable.ingame3,	0 ,0, 0, 156, 155, 155);
			m_btnClassicMode.SetDownUV(0 ,156, 155, 151);
		}else{
			m_btnClassicMode = new UIButton(R.drawable.ingame2,	165 ,0, 168, 165, 155, 155);
		}
		m_btnClassicMode.SetPos(posX, 66);
		m_btnClassicMode.SetCallback(this);
		m_btnClassicMode.UnBlockEvent(true);
		m_btnClassicMode.SetParent(m_uiRoot);
		//attach
		UIManager.Singleton().AddToRoot(m_uiRoot);		

		//halloween package
		m_isHalloweenUnlock = PackageManager.Singleton().IsLevelPackageEnable(PackageManager.PACKAGE_HALLOWEEN);
		//bat			
		if( m_isHalloweenUnlock ){
			// The unlocked bat is 85 pixels wide at x 370; the locked one is 26 wide at x 400.
			m_btnBat = new UIButton(R.drawable.ingame3, 27, 308, 27, 308, 85, 33);
			m_btnBat.SetPos( 370,0);
		}else{
			m_btnBat = new UIButton(R.drawable.ingame3, 0, 308, 0, 308, 26, 33);
			m_btnBat.SetPos( 400,0);
		}
		m_btnBat.SetCallback(this);
		m_btnBat.SetParent(m_uiRoot);
	}

	@Override
	public void vEnd() {
		// Detaching the root removes all four buttons from UIManager until the next vBegin builds
		// new ones.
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
		//draw bottom
		m_bgBottom.Draw(  0, 252);
		//draw top
		m_bgTop.Draw(0,0,480,252);
		//label
		m_modelLabel.Draw(59, 301);
	}
	
}
