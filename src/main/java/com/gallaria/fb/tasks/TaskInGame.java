package com.gallaria.fb.tasks;

import ad.AdManager;

import com.gallaria.fb.GameSound;
import com.gallaria.fb.R;
import com.gallaria.fb.TaskEnum;
import com.gallaria.fb.TaskSet;
import com.gallaria.fb.levelpages.LevelPages;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.gui.UIButton;
import brirovel.gui.UIManager;
import brirovel.gui.UIWidget;
import brirovel.gui.uievent.IButtonCallback;

/**
 * The screen of a level: mode 1 casual, 3 classic, 4 Halloween. State 4 while it runs.
 */
public class TaskInGame extends BasicTask implements IButtonCallback {
	protected Sprite m_bg=null;
	protected UIWidget m_uiRoot=null;
	protected UIButton m_btnBack=null;
	protected int m_mode=1;
	protected int m_level=1;
	protected int m_state=0;
	protected LevelPages m_page=null;

	public TaskInGame(TaskEnum name) { m_taskName=name; }

	public void SetMode(int mode) {
		m_mode=mode;
	}

	public void SetLevelToLoad(int level) {
		m_level=level;
	}

	// the level page the level was started from
	public void SetCurrentPage(LevelPages page) {
		m_page=page;
	}

	public int GetState() {
		return m_state;
	}

	@Override
	public void vBegin() {
		m_bg=SpriteFactory.Singleton().CreateSprite(R.drawable.ingame3);
		// a part of the sheet that holds no control, stretched over the screen
		m_bg.SetUV(330, 120, 150, 100);

		m_uiRoot=new UIWidget();
		m_btnBack=new UIButton(R.drawable.ingame2, 610, 60, 610, 93, 99, 32);
		m_btnBack.SetPos(335, 263);
		m_btnBack.SetCallback(this);
		m_btnBack.SetParent(m_uiRoot);
		UIManager.Singleton().AddToRoot(m_uiRoot);

		AdManager.Singleton().ShowAd(false);
		m_state=4;
	}

	@Override
	public void vEnd() {
		m_uiRoot.SetParent(null);
		AdManager.Singleton().ShowAd(true);
		m_state=0;
	}

	@Override
	public void vDraw(float elapsed) {
		m_bg.Draw(0, 0, 480, 320);
	}

	/**
	 * Leaves the level for the level screen of its mode.
	 */
	public void Back() {
		GameSound.PlaySfxBtnClick();
		if(m_mode==1) TaskSet._taskSelectCasualMode.Start();
		if(m_mode==3) TaskSet._taskSelectClassicMode.Start();
		if(m_mode==4) TaskSet._taskHalloween.Start();
	}

	@Override
	public void onButtonDown(UIButton btn) {
	}

	@Override
	public void onButtonUp(UIButton btn) {
	}

	@Override
	public void onButtonClick(UIButton btn) {
		if(btn==m_btnBack) {
			Back();
		}
	}
}
