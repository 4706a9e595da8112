/*
 * Keeps one decoded bitmap per drawable id in a map that lasts as long as the singleton, so every
 * sprite made from one id shares a single bitmap. HAApp must already hold a context before the
 * first decode.
 */
package brirovel.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import brirovel.HAApp;

import java.util.HashMap;

/**
 * Makes sprites on drawable images, decoding each image once.
 */
public class SpriteFactory {
	protected static SpriteFactory m_instance=null;

	public static SpriteFactory Singleton() {
		if(m_instance==null) {
			m_instance=new SpriteFactory();
		}
		return m_instance;
	}

	protected HashMap<Integer, Bitmap> m_bitmaps=new HashMap<Integer, Bitmap>();

	public Sprite CreateSprite(int drawableId) {
		Bitmap bitmap=m_bitmaps.get(drawableId);
		if(bitmap==null) {
			BitmapFactory.Options opts=new BitmapFactory.Options();
			// With inScaled false the image keeps its file pixel size on any screen density, so
			// the pixel offsets passed to SetUV match the image file.
			opts.inScaled=false;
			bitmap=BitmapFactory.decodeResource(HAApp.GetContext().getResources(), drawableId, opts);
			m_bitmaps.put(drawableId, bitmap);
		}
		return new Sprite(bitmap);
	}
}
