/*
 * Listener that UICheckBox calls after a tap has flipped it; the new state is read with IsChecked.
 */
package brirovel.gui.uievent;

import brirovel.gui.UICheckBox;

public interface ICheckBoxCallback {
	void onCheckBoxCheck(UICheckBox cb);
}
