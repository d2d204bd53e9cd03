/*
 * Loads each file of one assets sound folder (menu, game or shop) into a single SoundPool that
 * plays up to 10 sounds at once on the music stream; repeated calls add to the same pool.
 */
package com.mivonor.pacific.res;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class SoundLoader {
	private SoundPool mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

	public void loadMenuRes(Context pContext) {
		load(pContext, "sound/menu");
	}

	public void loadGameRes(Context pContext) {
		load(pContext, "sound/game");
	}

	public void loadShopRes(Context pContext) {
		load(pContext, "sound/shop");
	}

	private void load(Context pContext, String pFolder) {
		try {
			for (String name : pContext.getAssets().list(pFolder)) {
				AssetFileDescriptor fd = pContext.getAssets().openFd(pFolder + "/" + name);
				mSoundPool.load(fd, 1);
				fd.close();
			}
		} catch (IOException e) {
			// A failure only prints the trace: files loaded before it stay loaded and the rest of
			// the folder is skipped.
			e.printStackTrace();
		}
	}
}
