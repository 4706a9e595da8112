/*
 * A DOWN inside the scaled box presses the button, and later touches reach it only while it is
 * pressed. An UP releases it and calls onButtonUp, then onButtonClick if the touch is still
 * inside. UnBlockEvent decides whether the touches it handles also go on to the task.
 */
package brirovel.gui;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.events.TouchEvent;
import brirovel.gui.uievent.IButtonCallback;

/**
 * A button drawn from its up region, or its down region while pressed. By default it keeps the
 * touches it takes from the task.
 */
public class UIButton extends UIWidget {
	protected Sprite m_up=null;
	protected Sprite m_down=null;
	protected float m_wid;
	protected float m_hei;
	protected float m_scale=1.0f;
	protected boolean m_pressed=false;
	/**
	 * When true, vOnTouch returns false even for handled touches, so UIWidget keeps offering them
	 * and HAApp passes them to the task.
	 */
	protected boolean m_unBlock=false;
	protected IButtonCallback m_callback=null;

	public UIButton(int drawableId, int upX, int upY, int downX, int downY, int w, int h) {
		m_up=SpriteFactory.Singleton().CreateSprite(drawableId);
		m_up.SetUV(upX, upY, w, h);
		m_down=SpriteFactory.Singleton().CreateSprite(drawableId);
		m_down.SetUV(downX, downY, w, h);
		m_wid=w;
		m_hei=h;
	}

	public void SetCallback(IButtonCallback callback) {
		m_callback=callback;
	}

	public void SetScale(float scale) {
		m_scale=scale;
	}

	public void SetDownUV(int x, int y, int w, int h) {
		m_down.SetUV(x, y, w, h);
	}

	public void UnBlockEvent(boolean unBlock) {
		m_unBlock=unBlock;
	}

	@Override
	protected void vDraw() {
		(m_pressed ? m_down : m_up).Draw(m_x, m_y, m_wid*m_scale, m_hei*m_scale);
	}

	@Override
	protected boolean vOnTouch(TouchEvent evt) {
		boolean inside=IsInside(evt, m_wid*m_scale, m_hei*m_scale);
		if(evt.action==TouchEvent.DOWN) {
			if(!inside) {
				return false;
			}
			m_pressed=true;
			if(m_callback!=null) m_callback.onButtonDown(this);
		}
		else if(!m_pressed) {
			return false;
		}
		else if(evt.action==TouchEvent.UP) {
			m_pressed=false;
			if(m_callback!=null) {
				m_callback.onButtonUp(this);
				// Releasing outside still calls onButtonUp but not onButtonClick, so dragging off
				// the button cancels the click.
				if(inside) m_callback.onButtonClick(this);
			}
		}
		return !m_unBlock;
	}
}
