package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;

/** Stand-in for AndEngine's ChangeableText: an entity holding a line of text; no font, nothing draws. */
public class ChangeableText extends Entity {
	private volatile String mText;

	public ChangeableText(float pX, float pY, String pText) {
		super(pX, pY);
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	public void setText(String pText) {
		mText = pText;
	}
}
