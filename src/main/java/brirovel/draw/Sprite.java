/*
 * Draws a region of a bitmap into a destination rectangle on the one canvas that all sprites
 * share. HAApp.Draw sets that canvas for each frame and clears it afterwards, and any draw made
 * outside that window does nothing.
 */
package brirovel.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A region of an image, drawn at a logic point on the canvas of the frame being drawn.
 */
public class Sprite {
	protected static Canvas m_canvas=null;
	protected static final Paint m_paint=new Paint(Paint.FILTER_BITMAP_FLAG);

	public static void SetCanvas(Canvas canvas) {
		m_canvas=canvas;
	}

	protected Bitmap m_bitmap=null;
	protected Rect m_uv=new Rect();

	public Sprite(Bitmap bitmap) {
		m_bitmap=bitmap;
		m_uv.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public void SetUV(int x, int y, int w, int h) {
		// Rect stores right and bottom, so SetUV(10, 20, 30, 40) gives left 10, top 20, right 40
		// and bottom 60.
		m_uv.set(x, y, x+w, y+h);
	}

	public void Draw() {
		Draw(0, 0);
	}

	public void Draw(float x, float y) {
		Draw(x, y, m_uv.width(), m_uv.height());
	}

	/**
	 * w and h set the destination size, so the region is stretched to fit; Draw(x, y) passes the
	 * region's own size, which draws it 1:1.
	 */
	public void Draw(float x, float y, float w, float h) {
		if(m_canvas!=null) {
			m_canvas.drawBitmap(m_bitmap, m_uv, new RectF(x, y, x+w, y+h), m_paint);
		}
	}
}
