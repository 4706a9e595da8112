package brirovel.gui;

import brirovel.events.TouchEvent;

import java.util.ArrayList;

/**
 * A node of the UI tree. A hidden widget, and all below it, neither draws nor takes touches.
 */
public class UIWidget {
	protected UIWidget m_parent=null;
	protected ArrayList<UIWidget> m_children=new ArrayList<UIWidget>();
	protected float m_x=0;
	protected float m_y=0;
	protected boolean m_visible=true;

	public void SetParent(UIWidget parent) {
		if(m_parent!=null) {
			m_parent.m_children.remove(this);
		}
		m_parent=parent;
		if(parent!=null) {
			parent.m_children.add(this);
		}
	}

	public void SetPos(float x, float y) {
		m_x=x;
		m_y=y;
	}

	public void Show(boolean visible) {
		m_visible=visible;
	}

	public void Draw() {
		if(m_visible) {
			vDraw();
			for(UIWidget child : new ArrayList<UIWidget>(m_children)) {
				child.Draw();
			}
		}
	}

	/**
	 * Offers the touch to the children, the last added (drawn on top) first, then to this one;
	 * true when one of them keeps it.
	 */
	public boolean OnTouch(TouchEvent evt) {
		if(!m_visible) {
			return false;
		}
		ArrayList<UIWidget> children=new ArrayList<UIWidget>(m_children);
		for(int i=children.size()-1;i>=0;--i) {
			if(children.get(i).OnTouch(evt)) {
				return true;
			}
		}
		return vOnTouch(evt);
	}

	protected void vDraw() {
	}

	protected boolean vOnTouch(TouchEvent evt) {
		return false;
	}

	protected boolean IsInside(TouchEvent evt, float w, float h) {
		return evt.x>=m_x && evt.x<m_x+w && evt.y>=m_y && evt.y<m_y+h;
	}
}
