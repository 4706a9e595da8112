package brirovel.task;

import brirovel.events.TouchEvent;

import java.util.Vector;

/**
 * A screen of the game: TaskManager begins it, runs and draws it each frame, and ends it.
 */
public class Task {
	public void vBegin() {
	}

	public void vEnd() {
	}

	public void vMain(float elapsed) {
	}

	public void vDraw(float elapsed) {
	}

	public void vDestroy() {
	}

	public boolean vOnTouchEvent(Vector<TouchEvent> events) {
		return false;
	}
}
