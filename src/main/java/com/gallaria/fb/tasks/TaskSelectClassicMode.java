/*
 * Builds and runs the classic-mode level selection screen. vBegin asks GameRecord whether every
 * listed easy level is passed, and that one result picks the bottom strip art, shows or hides the
 * reverse checkbox, and decides whether ads are hidden. vDraw chooses between the regular and
 * reverse background sets by m_isReverse, which only the checkbox callback changes and which
 * outlives each visit because vBegin never resets it. Touches go to the level pages, and an
 * enabled level starts the in-game task. vBegin must run before vDraw or vOnTouchEvent, because it
 * creates every sprite and the pages they use.
 */
package com.gallaria.fb.tasks;

import ad.AdManager;

import com.gallaria.fb.GameRecord;
import com.gallaria.fb.GameSound;
import com.gallaria.fb.R;
import com.gallaria.fb.TaskEnum;
import com.gallaria.fb.TaskSet;
import com.gallaria.fb.levelpages.LevelPagesClassicMode;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.events.TouchEvent;
import brirovel.gui.UIButton;
import brirovel.gui.UICheckBox;
import brirovel.gui.UIManager;
import brirovel.gui.UIWidget;
import brirovel.gui.uievent.IButtonCallback;
import brirovel.gui.uievent.ICheckBoxCallback;

import java.util.Vector;

public class TaskSelectClassicMode extends BasicTask implements IButtonCallback,ICheckBoxCallback{
	static final int LEVEL_NUM 		= 18;	
	
	//bg
	protected Sprite	m_bgBottom			= null;
	/**
	 * Drawn at the same spot as m_bgBottom, and after it, so it always covers the left 63 pixels
	 * of whichever bottom strip was chosen.
	 */
	protected Sprite	m_bgBottomLeft		= null;
	//regular bg
	protected Sprite	m_bgLeft			= null;
	protected Sprite	m_bgTop				= null;
	protected Sprite	m_bgMid				= null;
	//reverse bg
	protected Sprite	m_bgLeftR			= null;
	protected Sprite	m_bgTopR			= null;
	/**
	 * The three R sprites replace m_bgLeft, m_bgTop and m_bgMid one-for-one when m_isReverse is
	 * set, so both sets must keep matching sizes.
	 */
	protected Sprite	m_bgMidR			= null;
	
	
	//misc
	protected Sprite	m_cbReverseCheck	= null;
	
	//ui
	protected UIWidget	m_uiRoot			= null;
	protected UIButton	m_btnBack			= null;
	protected UICheckBox m_cbReverse		= null;
	
	
	//level group
	protected LevelPagesClassicMode m_pages = null;

	
	//regular/reverse
	protected boolean m_isReverse			= false;
	
	/**
	 * Constructor
	 */
	public TaskSelectClassicMode(TaskEnum name){
		super();
		m_taskName = name;
	}

	@Override
	public void vBegin() {
		//check
		m_cbReverseCheck	= SpriteFactory.Singleton().CreateSprite(R.drawable.ingame2);
		m_cbReverseCheck.SetUV(326, 962, 19, 19);

		//check if the all easy mode level lock or not
		//easy mode level id {1,4,7,10,13,16,19,22,25,28};
		boolean allEasyPass = true;
		// The check stops at the first easy level not yet passed.
		int easyLevelId[] = {1,4,7,10,13,16,19,22,25,28};
		for(int i=0;i<easyLevelId.length;++i){
			final int id = easyLevelId[i];
			if(GameRecord.Singleton().isPassed(id)== false){
				allEasyPass = false;
				break;
			}
		}

		//bg bottom
		if( allEasyPass ){
			// Once all easy levels are passed the strip comes from ingame2; otherwise a same-sized
			// region of outgame is used.
			m_bgBottom	= SpriteFactory.Singleton().CreateSprite(R.drawable.ingame2);
			m_bgBottom.SetUV(0, 568, 480, 73);
		}else{
			m_bgBottom	= SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
			m_bgBottom.SetUV(481, 568, 480, 73);
		}
		//bg bottom left
		m_bgBottomLeft = SpriteFactory.Singleton().CreateSprite(R.drawable.ingame2);
		m_bgBottomLeft.SetUV(0, 568, 63, 73);
		
		//bg left
		m_bgLeftR		= SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		m_bgLeftR.SetUV(756, 0, 62, 247);
		//top
		m_bgTopR		= SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		m_bgTopR.SetUV(0, 990, 419, 34);
		//mid
		m_bgMidR		= SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		m_bgMidR.SetUV(1018, 0, 1, 213);
		
		//bg left
		m_bgLeft		= SpriteFactory.Singleton().CreateSprite(R.drawable.ingame2);
		m_bgLeft.SetUV(0, 321, 62, 247);
		//top
		m_bgTop			= SpriteFactory.Singleton().CreateSprite(R.drawable.ingame2);
		m_bgTop.SetUV(61,  321, 419, 34);
		//mid
		m_bgMid			= SpriteFactory.Singleton().CreateSprite(R.drawable.ingame2);
		m_bgMid.SetUV(61,  355, 1, 213);
		
		//level page
		m_pages = new LevelPagesClassicMode();
		m_pages.ShowUI(true);
		
		//btn back
		m_btnBack = new UIButton(R.drawable.ingame2, 610, 60, 610, 93, 99, 32);
		// Same art and position as the back button on the mode-select screen, so the button stays
		// in one place when moving between the two.
		m_btnBack.SetPos(335, 263);
		m_btnBack.SetCallback(this);	
		
		//check box
		m_cbReverse = new UICheckBox(R.drawable.ingame2, 351, 119, 0, 284, 115, 27);
		m_cbReverse.SetPos(188, 267);
		m_cbReverse.SetCallback(this);
		// The reverse toggle is offered only after every easy level is passed; while hidden,
		// m_isReverse keeps whatever value it already had.
		m_cbReverse.Show(allEasyPass);
		// vBegin builds a new checkbox on each visit, so the saved flag has to be copied back into
		// it here.
		if( m_isReverse ){
			m_cbReverse.Check(true);
		}
		
		//ui root
		m_uiRoot = new UIWidget();
		
		//add ui button to root
		m_btnBack.SetParent(m_uiRoot);
		m_cbReverse.SetParent(m_uiRoot);
		
		//attach
		UIManager.Singleton().AddToRoot(m_uiRoot);	
		//close ad show
		if( allEasyPass )
		{
			// Ads are hidden only on the all-passed path, while vEnd turns them back on
			// unconditionally.
			AdManager.Singleton().ShowAd(false);
		}
	}

	@Override
	public void vMain(float elapsed) {
		super.vMain(elapsed);
	}

	@Override
	public void vDraw(float elapsed) {
		//draw bottom
		m_bgBottom.Draw(0, 247);
		m_bgBottomLeft.Draw(0, 247);
		//draw top left bg 
		if( m_isReverse ){
			m_bgLeftR.Draw(0, 0);
			// The 1-pixel-wide mid strip is stretched to 420x213 to fill the area right of the
			// left panel; the top strip is drawn last so it sits over that fill.
			m_bgMidR.Draw(61.0f, 34.0f ,420.0f,213.0f);
			m_bgTopR.Draw(62, 0);
		}else{
			m_bgLeft.Draw(0, 0);
			m_bgMid.Draw(61.0f, 34.0f ,420.0f,213.0f);
			m_bgTop.Draw(62, 0);
		}
		//level grid
		m_pages.Draw();
	}

	@Override
	public void vEnd() {
		// Detaching the root drops the back button and checkbox from UIManager; the next vBegin
		// attaches a fresh root.
		m_uiRoot.SetParent(null);
		m_pages.ShowUI(false);
		//open ad show
		AdManager.Singleton().ShowAd(true);
	}

	@Override
	public void onButtonDown(UIButton btn) {
	}

	@Override
	public void onButtonUp(UIButton btn) {
		
	}

	@Override
	public void onButtonClick(UIButton btn) {
		// The back button is the only button wired to this task.
		if( btn == m_btnBack ){
			TaskSet._taskSelectMode.Start();
			GameSound.PlaySfxBtnClick();
		}
	}
	

	@Override
	public void onCheckBoxCheck(UICheckBox checkbox) {
		if( checkbox.IsChecked() ){
			m_isReverse = true;
		}else{
			m_isReverse = false;
		}
	}
	
	/**
	 *  is in reverse mode
	 * @return true/false
	 */
	public boolean isReverse(){
		// TaskSelectMode reads this when building its classic-mode button, so the choice made here
		// changes that screen's art.
		return m_isReverse;
	}

	/**
	 * On touch event
	 */
	public boolean vOnTouchEvent(Vector<TouchEvent> events) {
		// Only the first event is read, and get(0) throws if the vector is empty, so callers must
		// pass at least one event.
		TouchEvent evt = events.get(0);
		//page 
		if( m_pages != null ){
			int level = m_pages.onEvent(evt);
			// A result of 0 or less means no level was hit; IsEnable filters out levels that were
			// hit but are locked.
			if( level > 0  && m_pages.IsEnable(level)){
				GameSound.PlaySfxBtnClick();
				//set to game
				TaskSet._taskInGame.SetMode(3);
				TaskSet._taskInGame.SetLevelToLoad(level);
				// The pages object is passed to the in-game task right after Start, so that task
				// can refer back to this screen's pages.
				TaskSet._taskInGame.Start();
				//set current page
				TaskSet._taskInGame.SetCurrentPage(m_pages);
			}
		}
		// Always false, whether or not a level was started.
		return false;	
	}
	
	/**
	 * reverse mode hack
	 */
	protected void HackOpenReverseMode(){
	}
}
