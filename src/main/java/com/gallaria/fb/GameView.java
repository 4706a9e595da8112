/*
 * A handler on the main looper reposts m_frame every FRAME_MS while the view is resumed; each run
 * calls HAApp.Update, then invalidate, so onDraw draws through HAApp. Touches are reduced to DOWN,
 * MOVE or UP and passed on in view pixels. Frames skip the game until CreateApp has made the
 * engine. DestoryApp stops the loop, ends and destroys the tasks, and clears the UI.
 */
package com.gallaria.fb;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallaria.fb.tasks.BasicTask;
import com.gallaria.fb.tasks.TaskAbout;
import com.gallaria.fb.tasks.TaskHalloween;
import com.gallaria.fb.tasks.TaskInGame;
import com.gallaria.fb.tasks.TaskLogo;
import com.gallaria.fb.tasks.TaskMainMenu;
import com.gallaria.fb.tasks.TaskOption;
import com.gallaria.fb.tasks.TaskSelectCasualMode;
import com.gallaria.fb.tasks.TaskSelectClassicMode;
import com.gallaria.fb.tasks.TaskSelectMode;

import brirovel.HAApp;
import brirovel.events.TouchEvent;
import brirovel.gui.UIManager;
import brirovel.task.TaskManager;

/**
 * The view the game draws on. While resumed it runs a frame every FRAME_MS on the main thread.
 */
public class GameView extends View {
	/**
	 * 33 ms is about 30 frames a second. Update and Draw get this fixed step, not the measured
	 * time.
	 */
	protected static final int FRAME_MS=33;

	protected static GameView m_instance=null;

	public static GameView GetInstance() {
		return m_instance;
	}

	protected Handler m_handler=new Handler(Looper.getMainLooper());
	protected boolean m_running=false;

	/**
	 * m_frame reposts itself, so one post keeps the loop going until onPause removes it.
	 */
	protected Runnable m_frame=new Runnable() {
		public void run() {
			// Before CreateApp the update is skipped, but the view is still invalidated.
			if(TaskSet._app!=null) {
				TaskSet._app.Update(FRAME_MS);
			}
			invalidate();
			m_handler.postDelayed(this, FRAME_MS);
		}
	};

	public GameView(Context context) {
		super(context);
		m_instance=this;
		setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Makes the engine and, the first time, the tasks; then starts the logo, or again the task
	 * that was current before DestoryApp.
	 */
	public void CreateApp() {
		TaskSet._app=new HAApp(getContext());
		// _taskLogo also serves as the flag that the tasks exist, so a second CreateApp reuses
		// them with the state they hold.
		if(TaskSet._taskLogo==null) {
			TaskSet._taskLogo=new TaskLogo(TaskEnum.eLogo);
			TaskSet._taskMainMenu=new TaskMainMenu(TaskEnum.eMainMenu);
			TaskSet._taskAbout=new TaskAbout(TaskEnum.eAbout);
			TaskSet._taskInGame=new TaskInGame(TaskEnum.eInGame);
			TaskSet._taskOption=new TaskOption(TaskEnum.eOption);
			TaskSet._taskSelectCasualMode=new TaskSelectCasualMode(TaskEnum.eCasualMode);
			TaskSet._taskSelectClassicMode=new TaskSelectClassicMode(TaskEnum.eClassicMode);
			TaskSet._taskSelectMode=new TaskSelectMode(TaskEnum.eSelectMode);
			TaskSet._taskHalloween=new TaskHalloween(TaskEnum.eHalloweenMode);
		}
		TaskOf(TaskSet.CurrentTask).Start();
	}

	/**
	 * eLogo, null and any value without a case all give the logo task.
	 */
	protected static BasicTask TaskOf(TaskEnum name) {
		if(name==null) return TaskSet._taskLogo;
		switch(name) {
		case eMainMenu: return TaskSet._taskMainMenu;
		case eAbout: return TaskSet._taskAbout;
		case eInGame: return TaskSet._taskInGame;
		case eOption: return TaskSet._taskOption;
		case eCasualMode: return TaskSet._taskSelectCasualMode;
		case eClassicMode: return TaskSet._taskSelectClassicMode;
		case eSelectMode: return TaskSet._taskSelectMode;
		case eHalloweenMode: return TaskSet._taskHalloween;
		default: return TaskSet._taskLogo;
		}
	}

	public void DestoryApp() {
		// The loop is stopped first so that no frame runs against tasks being destroyed.
		onPause();
		TaskManager.Singleton().EndTask();
		// Every TaskEnum value is passed through TaskOf, so each mapped task gets vDestroy even if
		// it never started.
		for(TaskEnum name : TaskEnum.values()) {
			TaskOf(name).vDestroy();
		}
		UIManager.Singleton().Clear();
	}

	public void onResume() {
		// m_running stops a second resume from posting a second frame chain.
		if(!m_running) {
			m_running=true;
			m_handler.postDelayed(m_frame, FRAME_MS);
		}
	}

	public void onPause() {
		m_running=false;
		m_handler.removeCallbacks(m_frame);
	}

	/**
	 * True when the game used the Back key: it leaves a running level.
	 */
	public boolean Back() {
		if(TaskSet.CurrentTask==TaskEnum.eInGame) {
			TaskSet._taskInGame.Back();
			return true;
		}
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(TaskSet._app!=null) {
			TaskSet._app.Draw(canvas, FRAME_MS);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action;
		// The masked action drops the pointer index: a second finger's DOWN also counts as DOWN,
		// and every other action becomes UP. getX and getY give the position of pointer 0.
		switch(event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			action=TouchEvent.DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			action=TouchEvent.MOVE;
			break;
		default:
			action=TouchEvent.UP;
			break;
		}
		if(TaskSet._app!=null) {
			TaskSet._app.OnTouch(action, event.getX(), event.getY());
		}
		// Returning true keeps the rest of the gesture coming to this view after the DOWN.
		return true;
	}
}
