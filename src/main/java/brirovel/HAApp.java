package brirovel;

import android.content.Context;
import android.graphics.Canvas;

import brirovel.draw.Sprite;
import brirovel.events.TouchEvent;
import brirovel.gui.UIManager;
import brirovel.task.Task;
import brirovel.task.TaskManager;

import java.util.Vector;

/**
 * The running engine: every frame runs the current task, then draws it and the UI over it in the
 * logic space, scaled to the screen by the ratio.
 */
public class HAApp {
	protected static float m_logicWid=480.0f;
	protected static float m_logicHei=320.0f;
	protected static float m_ratioX=1.0f;
	protected static float m_ratioY=1.0f;
	protected static Context m_context=null;

	public static void SetScreenLogicSize(float wid, float hei) {
		m_logicWid=wid;
		m_logicHei=hei;
	}

	public static void SetScreenRatio(float rx, float ry) {
		m_ratioX=rx;
		m_ratioY=ry;
	}

	public static Context GetContext() {
		return m_context;
	}

	public HAApp(Context context) {
		m_context=context;
	}

	public void Update(float elapsed) {
		TaskManager.Singleton().Update(elapsed);
	}

	public void Draw(Canvas canvas, float elapsed) {
		canvas.save();
		canvas.scale(m_ratioX, m_ratioY);
		canvas.clipRect(0, 0, m_logicWid, m_logicHei);
		Sprite.SetCanvas(canvas);
		TaskManager.Singleton().Draw(elapsed);
		UIManager.Singleton().Draw();
		Sprite.SetCanvas(null);
		canvas.restore();
	}

	/**
	 * Offers a touch at screen pixels to the UI, then, unless a widget kept it or the UI started
	 * another task, to the task that was current when it came.
	 */
	public void OnTouch(int action, float px, float py) {
		TouchEvent evt=new TouchEvent(action, px/m_ratioX, py/m_ratioY);
		Task task=TaskManager.Singleton().GetCurrentTask();
		if(!UIManager.Singleton().OnTouch(evt) && task!=null && task==TaskManager.Singleton().GetCurrentTask()) {
			Vector<TouchEvent> events=new Vector<TouchEvent>();
			events.add(evt);
			task.vOnTouchEvent(events);
		}
	}
}
