/*
 * Options screen with a main-menu button and two check boxes, one for music and one for sound
 * effects. Each box is set in vBegin from the current GameSound state. Checking or unchecking a
 * box turns the matching sound on or off.
 */
package com.gallaria.fb.tasks;

import com.gallaria.fb.GameSound;
import com.gallaria.fb.R;
import com.gallaria.fb.TaskEnum;
import com.gallaria.fb.TaskSet;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.gui.UIButton;
import brirovel.gui.UICheckBox;
import brirovel.gui.UIManager;
import brirovel.gui.UIWidget;
import brirovel.gui.uievent.IButtonCallback;
import brirovel.gui.uievent.ICheckBoxCallback;

public class TaskOption extends BasicTask implements IButtonCallback,ICheckBoxCallback {
	protected Sprite m_bg=null;
	protected UIWidget m_uiRoot=null;
	protected UIButton m_mainMenu=null;
	protected UIButton m_twitterLogout=null;
	protected UIButton m_twitterLogin=null;
	protected UIButton m_fbLogin=null;
	protected UIButton m_fbLogout=null;
	protected UICheckBox m_cbBGM=null;
	protected UICheckBox m_cbSfx=null;
	
	public TaskOption(TaskEnum name) {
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
	    // Any exception from the sound call or the task switch is swallowed, so a click never
	    // passes a failure on.
	    try {
            GameSound.PlaySfxBtnClick();
            if (btn == m_mainMenu) {
                TaskSet._taskMainMenu.Start();
            } 
        } catch (Exception e) {
        }
	}
	
	@Override
	public void onCheckBoxCheck(UICheckBox cb) {
		// The two checks are separate ifs rather than else-if, though a box can match only one
		// field.
		if(cb==m_cbBGM){
			GameSound.PlaySfxBtnClick();
			if(m_cbBGM.IsChecked()) GameSound.TurnOnBMG();
			else GameSound.TurnOffBMG();
		}
		if(cb==m_cbSfx){
			if(m_cbSfx.IsChecked()) GameSound.TurnOnSound();
			else GameSound.TurnOffSound();
			// For sound effects the click plays after the toggle, so it is played under the new
			// setting; for music it plays before.
			GameSound.PlaySfxBtnClick();
		}
	}

	@Override
	public void vBegin() {
		m_bg=SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
		m_bg.SetUV(0, 643, 480, 320);
		
		m_uiRoot=new UIWidget();
		
		m_mainMenu=new UIButton(R.drawable.ingame2, 843, 205, 843, 238, 99, 32);
		m_mainMenu.SetPos(335, 263);
		m_mainMenu.SetCallback(this);
		m_mainMenu.SetParent(m_uiRoot);
		
		m_cbBGM=new UICheckBox(R.drawable.ingame2,963,930,963, 894, 51, 35);
		m_cbBGM.SetPos(145,54);
		m_cbBGM.SetCallback(this);
		// Initialising from GameSound keeps the boxes in step with settings changed on earlier
		// visits.
		m_cbBGM.Check(GameSound.isBGMOn());
		m_cbBGM.SetParent(m_uiRoot);
		
		m_cbSfx=new UICheckBox(R.drawable.ingame2,963, 865, 963, 836, 47, 28);
		m_cbSfx.SetPos(135,114);
		m_cbSfx.SetCallback(this);
		m_cbSfx.Check(GameSound.isSoundOn());
		m_cbSfx.SetParent(m_uiRoot);
		
		UIManager.Singleton().AddToRoot(m_uiRoot);
	}

	@Override
	public void vEnd() {
		// Detaches the widget tree; the boxes are rebuilt on the next entry.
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
	
	public void onAuthDone(){
		// This screen makes no sign-in buttons, so there is nothing to switch.
		if(m_fbLogin==null || m_fbLogout==null) return;
		m_fbLogin.Show(false);
		m_fbLogout.Show(true);
	}
	
}
