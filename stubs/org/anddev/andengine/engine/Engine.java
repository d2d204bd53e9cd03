package org.anddev.andengine.engine;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for AndEngine's Engine: holds the scene and the TextureManager, and while started updates the
 * scene about 60 times a second on its own update thread. Nothing draws: the renderer is not rebuilt.
 */
public class Engine {
	private final TextureManager mTextureManager = new TextureManager();
	private volatile Scene mScene;
	private volatile Thread mUpdateThread;

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public synchronized void start() {
		if (mUpdateThread != null) {
			return;
		}
		mUpdateThread = new Thread("UpdateThread") {
			@Override
			public void run() {
				long last = System.nanoTime();
				while (mUpdateThread == this) {
					long now = System.nanoTime();
					Scene scene = mScene;
					if (scene != null) {
						scene.onUpdate((now - last) / 1e9f);
					}
					last = now;
					try {
						Thread.sleep(16);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		mUpdateThread.start();
	}

	public synchronized void stop() {
		mUpdateThread = null;
	}
}
