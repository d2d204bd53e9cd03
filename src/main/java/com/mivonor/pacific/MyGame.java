/*
 * Runs the game as an AndEngine activity. Loading reads the init texture atlas, makes the sound
 * pool and starts billing. It then roots the InitScene's child scene under a bare scene and calls
 * its gotoMenu once loading is complete. Into builds a fresh shop or game scene on every call and
 * makes it the engine's scene. The getters return the last one built, or null before any has been
 * built.
 */
package com.mivonor.pacific;

import android.widget.Toast;

import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.res.Regions;
import com.mivonor.pacific.res.SoundLoader;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.InitScene;
import com.mivonor.pacific.scene.ShopScene;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.resources.texture.TextureResources;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MyGame extends BaseGameActivity implements SceneCallBack {
	private static MyGame Instance;
	private InitScene mInitScene;
	private SoundLoader mSoundLoader;
	private ShopScene mShopScene;
	private GameScene mGameScene;

	public static MyGame getInstance() {
		return Instance;
	}

	@Override
	public Engine onLoadEngine() {
		// Set in onLoadEngine, which runs in onCreate before every other load callback, so those
		// callbacks and whatever they start can already call getInstance.
		Instance = this;
		return new Engine();
	}

	@Override
	public void onLoadResources() {
		TextureResources.loadTexturesFromAssets(this, getTextureManager(), Regions.INIT_XML);
		mSoundLoader = new SoundLoader();
		MyPay.getInstance().init(this);
	}

	@Override
	public Scene onLoadScene() {
		mInitScene = new InitScene(this, this);
		Scene scene = new Scene();
		scene.setChildScene(mInitScene.getChildrenScene());
		return scene;
	}

	@Override
	public void onLoadComplete() {
		mInitScene.gotoMenu();
	}

	public void Into(int pIndex, Object pObject) {
		// Any index other than 0 or 1 leaves the shown scene unchanged.
		if (pIndex == 0) {
			mShopScene = new ShopScene(this);
			mEngine.setScene(mShopScene);
		} else if (pIndex == 1) {
			mGameScene = new GameScene(this);
			mEngine.setScene(mGameScene);
		}
	}

	public ShopScene getShopScene() {
		return mShopScene;
	}

	public GameScene getGameScene() {
		return mGameScene;
	}

	public SoundLoader getmSoundLoader() {
		return mSoundLoader;
	}

	/** Tells of the daily oil; any thread may call it. */
	public void getToast() {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(MyGame.this, "每日登录赠送500L汽油", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
