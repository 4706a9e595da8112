/*
 * A DOWN inside arms the box, and an UP inside while armed flips m_checked and reports to the
 * callback. Unlike UIButton, it keeps every touch from the DOWN inside through the UP. Check sets
 * the state without calling back.
 */
package brirovel.gui;

import brirovel.draw.Sprite;
import brirovel.draw.SpriteFactory;
import brirovel.events.TouchEvent;
import brirovel.gui.uievent.ICheckBoxCallback;

/**
 * A box drawn from the region of its state; a tap toggles it.
 */
public class UICheckBox extends UIWidget {
	protected Sprite m_off=null;
	protected Sprite m_on=null;
	protected float m_wid;
	protected float m_hei;
	protected boolean m_checked=false;
	protected boolean m_pressed=false;
	protected ICheckBoxCallback m_callback=null;

	public UICheckBox(int drawableId, int offX, int offY, int onX, int onY, int w, int h) {
		m_off=SpriteFactory.Singleton().CreateSprite(drawableId);
		m_off.SetUV(offX, offY, w, h);
		m_on=SpriteFactory.Singleton().CreateSprite(drawableId);
		m_on.SetUV(onX, onY, w, h);
		m_wid=w;
		m_hei=h;
	}

	public void SetCallback(ICheckBoxCallback callback) {
		m_callback=callback;
	}

	public void Check(boolean checked) {
		m_checked=checked;
	}

	public boolean IsChecked() {
		return m_checked;
	}

	@Override
	protected void vDraw() {
		(m_checked ? m_on : m_off).Draw(m_x, m_y, m_wid, m_hei);
	}

	@Override
	protected boolean vOnTouch(TouchEvent evt) {
		boolean inside=IsInside(evt, m_wid, m_hei);
		if(evt.action==TouchEvent.DOWN) {
			// A DOWN outside disarms the box, so a press whose UP never came cannot toggle it
			// later.
			m_pressed=inside;
			return inside;
		}
		if(!m_pressed) {
			return false;
		}
		if(evt.action==TouchEvent.UP) {
			m_pressed=false;
			if(inside) {
				// The box flips only on an UP inside; an UP outside just disarms it, yet the touch
				// is still kept because the box was armed.
				m_checked=!m_checked;
				if(m_callback!=null) m_callback.onCheckBoxCheck(this);
			}
		}
		return true;
	}
}
