/*
 * Puts the plane's centre at x 240, one plane height above the bottom edge. A 100-high plane gets
 * y 800 - 100 - 50 = 650, with its bottom 50 above the edge.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.orangegame.engine.entity.sprite.PackerSprite;

/** The player's plane. */
public class Role extends PackerSprite {
	/** set while the revive prompt offers a life bought in the game */
	public boolean buyInGame;

	public Role() {
		super(0, 0, "plane");
		callRole();
	}

	/** Brings the plane back into play at its start place. */
	public void callRole() {
		setCentrePosition(Constant.CX, Constant.CAMERA_HEIGHT - getHeight());
		setVisible(true);
	}
}
