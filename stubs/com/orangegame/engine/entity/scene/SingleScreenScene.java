package com.orangegame.engine.entity.scene;

import android.view.KeyEvent;

import org.anddev.andengine.entity.scene.Scene;

/** Stand-in for com.orangegame.engine's SingleScreenScene: a scene that can finish itself. */
public class SingleScreenScene extends Scene {
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	/** Takes this scene off its parent scene. */
	public void finish() {
		back();
	}
}
