package brirovel.events;

/**
 * One touch at a point of the logic space.
 */
public class TouchEvent {
	public static final int DOWN=0;
	public static final int MOVE=1;
	public static final int UP=2;

	public int action;
	public float x;
	public float y;

	public TouchEvent(int action, float x, float y) {
		this.action=action;
		this.x=x;
		this.y=y;
	}
}
