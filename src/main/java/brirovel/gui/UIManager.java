package brirovel.gui;

import brirovel.events.TouchEvent;

/**
 * Holds the root of the UI tree that is drawn over the task and offered each touch.
 */
public class UIManager {
	protected static UIManager m_instance=null;

	public static UIManager Singleton() {
		if(m_instance==null) {
			m_instance=new UIManager();
		}
		return m_instance;
	}

	protected UIWidget m_root=new UIWidget();

	public void AddToRoot(UIWidget widget) {
		widget.SetParent(m_root);
	}

	public void Clear() {
		m_root=new UIWidget();
	}

	public void Draw() {
		m_root.Draw();
	}

	public boolean OnTouch(TouchEvent evt) {
		return m_root.OnTouch(evt);
	}
}
