/*
 * Builds the main menu on entry: a background, seven buttons under one widget root, menu music and
 * an ad call. Each click plays the click sound, then either starts another task (mode selection,
 * options, about) or posts a string in msg.obj to the activity's handler. The handler then
 * performs the shop, store, leaderboard or more-games action. vMain counts frames so that a
 * one-time reward can be shown shortly after the menu first appears.
 */
package com.gallaria.fb.tasks;

import ad.AdManager;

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

public class TaskMainMenu extends BasicTask implements IButtonCallback {

    protected Sprite m_bg=null;
    protected UIWidget m_uiRoot=null;
    protected UIButton m_btnStart=null;
    protected UIButton m_btnScore=null;
    protected UIButton m_btnOption=null;
    protected UIButton m_btnMoreGame=null;
    protected UIButton m_btnExtra=null;
    protected UIButton m_btnShop=null;
    protected UIButton m_btnPocketChange = null;
    /**
     * Frames seen since the last vBegin; it is reset there and compared in vMain.
     */
    protected long m_frame=0;
    
    public TaskMainMenu(TaskEnum name) { m_taskName=name; }
    
	@Override
	public void onButtonDown(UIButton btn) {
		
	}

	@Override
	public void onButtonUp(UIButton btn) {

	}

	@Override
	public void onButtonClick(UIButton btn) {
	    GameSound.PlaySfxBtnClick();
		if(btn==m_btnStart){
			TaskSet._taskSelectMode.Start();
		} else if(btn==m_btnScore){
			showLeaderboard();
		} else if(btn==m_btnOption){
			TaskSet._taskOption.Start();
		} else if(btn==m_btnMoreGame){
			showMoreGame();
		} else if(btn==m_btnExtra){
			TaskSet._taskAbout.Start();
		} else if(btn==m_btnShop){
	        // This button and the next share one pattern: a fresh Message whose obj string names
	        // the action is sent to the activity's handler.
	        Handler handler = FingerbalanceActivity.app.getHandler();
            Message msg = new Message();
            msg.obj = "show_virtualgoods";
            handler.sendMessage(msg);
		} else if(btn == m_btnPocketChange){
	        Handler handler = FingerbalanceActivity.app.getHandler();
            Message msg = new Message();
            msg.obj = "open_pocketchangestore";
            handler.sendMessage(msg);
		}
	}

	@Override
	public void vBegin() {

        m_bg=SpriteFactory.Singleton().CreateSprite(R.drawable.outgame);
        m_bg.SetUV(0, 0, 480, 320);
        m_uiRoot=new UIWidget();
        m_btnStart=new UIButton(R.drawable.ingame2, 843, 0, 843, 58, 99, 57);
        m_btnStart.SetPos(61, 206);
        m_btnStart.SetCallback(this);
        m_btnStart.SetParent(m_uiRoot);

        m_btnScore=new UIButton(R.drawable.ingame2, 950, 0, 950, 28, 71, 27);
        m_btnScore.SetPos(267, 185);
        m_btnScore.SetCallback(this);
        m_btnScore.SetParent(m_uiRoot);

        m_btnOption=new UIButton(R.drawable.ingame2, 947, 211, 947, 238, 74, 26);
        m_btnOption.SetPos(212, 241);
        m_btnOption.SetCallback(this);
        m_btnOption.SetParent(m_uiRoot);

        m_btnMoreGame=new UIButton(R.drawable.ingame2, 843, 117, 843, 161, 82, 43);
        m_btnMoreGame.SetPos(344, 217);
        m_btnMoreGame.SetCallback(this);
        m_btnMoreGame.SetParent(m_uiRoot);
       
        m_btnExtra=new UIButton(R.drawable.ingame2, 946, 56, 945, 94, 76, 36);
        m_btnExtra.SetPos(358, 173);
        m_btnExtra.SetCallback(this);
        m_btnExtra.SetParent(m_uiRoot);
        
        m_btnShop=new UIButton(R.drawable.ingame3,156,60,232,59,75,40);
        m_btnShop.SetPos(370,124);
        m_btnShop.SetCallback(this);
        m_btnShop.SetParent(m_uiRoot);
        
        m_btnPocketChange = new UIButton(R.drawable.ingame3,160,270,230,270,63,56);
        m_btnPocketChange.SetPos(411,5);
        m_btnPocketChange.SetScale(0.8f);
        m_btnPocketChange.SetCallback(this);
        m_btnPocketChange.SetParent(m_uiRoot);
        
        UIManager.Singleton().AddToRoot(m_uiRoot);
        
        GameSound.PlayMenuBGM();
        // The music and the ad call are repeated on every entry to the menu, not just the first.
        AdManager.Singleton().ShowAd(true);
        
        // Resetting the counter lets vMain reach frame 3 again after each return, but the global
        // flag still limits the reward to once.
        m_frame=0;
	}

	@Override
	public void vEnd() {
		// Detaches the menu's widget tree when another task takes over.
		m_uiRoot.SetParent(null);
	}

	@Override
	public void vDestroy() {
		
	}

	@Override
	public void vMain(float elapsed) {
	
        // show the reward once, a few frames after the menu appears
        m_frame++;
        // Only the third vMain call after vBegin matches. The global reward flag outlives each
        // visit, so once it is set true no later entry shows the reward.
        if(m_frame==3 && GlobalWork.POCKETCHANGE_REWARD==false){
            FingerbalanceActivity.app.ShowPocketChangeReward();    
            GlobalWork.POCKETCHANGE_REWARD=true;
        }
        
	}

	@Override
	public void vDraw(float elapsed) {
		m_bg.Draw();
	}
	
	protected void showMoreGame(){
        Handler handler = FingerbalanceActivity.app.getHandler();
        Message msg = new Message();
        msg.obj = "more_game";
        handler.sendMessage(msg);		
	}
	
    /**
     * Public so other code can open the leaderboard; it only posts a message and then returns.
     */
    public void showLeaderboard() {
    	Handler handler = FingerbalanceActivity.app.getHandler();
    	Message msg = new Message();
    	msg.obj = "show_leaderboard";
    	handler.sendMessage(msg);
    }
    
    public void SubmitScore(int score){
        // The score goes into a shared static before the message is sent, since the message itself
        // carries only the action name.
        GlobalWork._submitScore=score;
    	Handler handler = FingerbalanceActivity.app.getHandler();
    	Message msg = new Message();
    	msg.obj = "submit_score";
    	handler.sendMessage(msg); 
    }
}
