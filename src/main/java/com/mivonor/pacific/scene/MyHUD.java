/*
 * Lays both prompts over the screen's centre (240, 400); tests reach them by child index, so the
 * attach order matters.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.orangegame.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.Entity;

/** Above the game: the revive prompt (child 0) and the full-game prompt (child 1), both hidden at first. */
public class MyHUD extends Entity {
	private PackerSprite mRevive = new PackerSprite(0, 0, "revive");
	private PackerSprite mActivity = new PackerSprite(0, 0, "activity");

	public MyHUD() {
		// Each prompt is centred by its own size, so prompts of different sizes still share the
		// centre (240, 400).
		mRevive.setCentrePosition(Constant.CX, Constant.CY);
		mActivity.setCentrePosition(Constant.CX, Constant.CY);
		mRevive.setVisible(false);
		mActivity.setVisible(false);
		attachChild(mRevive);
		attachChild(mActivity);
	}

	public void unDisplayRevive() {
		mRevive.setVisible(false);
	}

	public void unDisplayActivity() {
		mActivity.setVisible(false);
	}
}
