package org.anddev.andengine.opengl.texture;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for AndEngine's TextureManager: keeps the textures loaded; nothing draws them. */
public class TextureManager {
	private final List<Bitmap> mTexturesLoaded = new CopyOnWriteArrayList<Bitmap>();

	public boolean loadTexture(Bitmap pTexture) {
		// Unlike AndEngine, whose loadTexture returns false for a texture it already manages, this
		// adds a repeated Bitmap again and returns true.
		return mTexturesLoaded.add(pTexture);
	}
}
