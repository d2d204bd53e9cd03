package com.orangegame.engine.entity.sprite;

import android.graphics.Rect;

import com.orangegame.engine.resources.texture.TextureResources;

import org.anddev.andengine.entity.Entity;

/** Stand-in for com.orangegame.engine's PackerSprite: a sprite sized by its texture-packer region; nothing draws. */
public class PackerSprite extends Entity {
	private final float mWidth, mHeight;

	/** Throws IllegalArgumentException when no texture-packer XML loaded holds the region. */
	public PackerSprite(float pX, float pY, String pRegionName) {
		super(pX, pY);
		Rect region = TextureResources.getRegion(pRegionName);
		mWidth = region.width();
		mHeight = region.height();
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getRightX() {
		return mX + mWidth;
	}

	public void setLeftPositionX(float pX) {
		setPosition(pX, mY);
	}

	public void setCentrePosition(float pX, float pY) {
		setPosition(pX - mWidth / 2, pY - mHeight / 2);
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		// nothing draws: blending is the renderer's
	}

	public void animate(long pFrameDurationEach) {
		// nothing draws: frames are the renderer's
	}
}
