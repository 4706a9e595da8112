/*
 * Listener that UIButton calls on press, on release, and on a release inside the button.
 */
package brirovel.gui.uievent;

import brirovel.gui.UIButton;

public interface IButtonCallback {
	void onButtonDown(UIButton btn);

	void onButtonUp(UIButton btn);

	void onButtonClick(UIButton btn);
}
