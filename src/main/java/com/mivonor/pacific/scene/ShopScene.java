package com.mivonor.pacific.scene;

import android.content.Context;

import com.mivonor.pacific.data.Share;
import com.orangegame.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;

/** The shop: shows the gold, the oil and the count of each prop (11-14). */
public class ShopScene extends Scene {
	private Context mContext;
	private ChangeableText mGold = new ChangeableText(40, 40, "");
	private ChangeableText mOil = new ChangeableText(40, 80, "");
	private ChangeableText[] mProps = new ChangeableText[4];

	public ShopScene(Context pContext) {
		mContext = pContext;
		attachChild(new PackerSprite(0, 0, "shop"));
		attachChild(mGold);
		attachChild(mOil);
		for (int i = 0; i < mProps.length; i++) {
			mProps[i] = new ChangeableText(40, 160 + 40 * i, "");
			attachChild(mProps[i]);
		}
		freshProp();
	}

	/** Shows the gold, oil and props the save holds now. */
	public void freshProp() {
		mGold.setText("金币: " + Share.getGold(mContext));
		mOil.setText("汽油: " + Share.getOil(mContext) + "L");
		for (int i = 0; i < mProps.length; i++) {
			// Line i shows prop id 11 + i, and the float count is cast down to int, so a stored
			// 3.0 shows as 3.
			mProps[i].setText("道具" + (11 + i) + ": " + (int) Share.getProps(mContext, 11 + i));
		}
	}
}
