/*
 * Attaches the plane before the HUD, so the HUD is child 1. It copies the bought flag from the
 * save once, when the scene is built. setActivity changes only this copy, so the save has to be
 * written separately.
 */
package com.mivonor.pacific.scene;

import android.content.Context;

import com.mivonor.pacific.data.Share;

import org.anddev.andengine.entity.scene.Scene;

/** The game: the player's plane under the HUD; paused, it ignores updates. */
public class GameScene extends Scene {
	private Role mRole = new Role();
	private MyHUD mMyHUD = new MyHUD();
	private boolean mActivity;

	public GameScene(Context pContext) {
		mActivity = Share.getActivity(pContext);
		attachChild(mRole);
		attachChild(mMyHUD);
	}

	public Role getRole() {
		return mRole;
	}

	public MyHUD getMyHUD() {
		return mMyHUD;
	}

	/** Whether the full game is bought. */
	public boolean isActivity() {
		return mActivity;
	}

	public void setActivity(boolean pActivity) {
		mActivity = pActivity;
	}

	/** Lets the paused game run again. */
	public void goonGame() {
		// Undoes setIgnoreUpdate(true), so the engine's updates reach this scene and its children
		// again.
		setIgnoreUpdate(false);
	}
}
