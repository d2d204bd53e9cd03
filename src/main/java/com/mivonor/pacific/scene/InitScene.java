/*
 * Builds the splash scene: a logo with a spinning child sprite fades out after a delay and reveals
 * a pulsing loading label. A background thread then loads sound and texture resources, seeds or
 * updates saved data and hands off through SceneCallBack. The constructor must build the sprites
 * before gotoMenu starts the fade; the load begins once the fade completes.
 */
package com.mivonor.pacific.scene;

import android.view.KeyEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.res.Regions;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;
import com.orangegame.engine.resources.texture.TextureResources;

import org.anddev.andengine.engine.handler.IUpdateHandler;

import javax.microedition.khronos.opengles.GL10;

public class InitScene {
	private MyGame mContext;
	/**
	 * Seconds the logo stays fully opaque before fading begins.
	 */
	private float logoTime = 2.0f;
	private float logoCount;

	private PackerSprite logo,load,comeToGame;
	private SceneCallBack mSceneCallBack;
	private SingleScreenScene childrenScene;
	/**
	 * Alpha lost per frame, so the fade takes 100 frames after logoTime.
	 */
	private float fadeRate = 0.01f;
	/**
	 * Pulse step per frame; going from 1 down to 0.2 takes 10 frames.
	 */
	private float colorRate = 0.08f;
	/**
	 * True while the label's alpha is rising.
	 */
	private boolean colorDirector;
	private int rota,rota2;
	boolean send;
	/**
	 * Keeps the load to a single start, because the update handler keeps running after the fade.
	 */
	private boolean loaded;

	public InitScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		mSceneCallBack = pSceneCallBack;

		childrenScene = new SingleScreenScene() {

			@Override
			public boolean onKeyUp(int keyCode, KeyEvent event) {
				// Returns false, so key-up events are not consumed here.
				return false;

			}
		};
		childrenScene.setBackgroundEnabled(false);

		final PackerSprite lo2 = new PackerSprite(87, 200, "load2");
		final PackerSprite lo3 = new PackerSprite(198, 304, "load3");
		// Sets lo2's rotation pivot from lo3's height minus 10.
		lo2.setRotationCenterY(lo3.getHeight()-10);
		
		logo = new PackerSprite(0, 0, "load1") {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// One degree per frame, with no wrap of rota.
				lo3.setRotation(rota++);
			}
		};
		logo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		load = new PackerSprite(100, Constant.CY, "load") {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// pulse the alpha between 0.2 and 1
				if (colorDirector) {
					mAlpha += colorRate;
					if (mAlpha >= 1f) {
						colorDirector = !colorDirector;
					}

				} else {
					mAlpha -= colorRate;
					if (mAlpha <= 0.2f) {
						colorDirector = !colorDirector;
					}
				}

			}
		};
		comeToGame=new PackerSprite(0, 0, "comeToGame");
		comeToGame.setCentrePosition(Constant.CX, Constant.CY);


		// Places the label 10 px right of the centred comeToGame sprite.
		load.setLeftPositionX(comeToGame.getRightX()+10);
		load.animate(150);

		lo2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		lo3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		logo.attachChild(lo3);
		logo.attachChild(lo2);
		load.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Scaling from the top-left corner keeps the logo anchored at the origin.
		logo.setScaleCenter(0,0);
		logo.setScale(Constant.RX);
		childrenScene.attachChild(logo);
	}

	public void gotoMenu() {

		logo.registerUpdateHandler(new IUpdateHandler() {
			public void reset() {
			}
			public void onUpdate(float pSecondsElapsed) {
				logoCount += pSecondsElapsed;
				// logoCount keeps growing, so after 2 s every frame subtracts 0.01 alpha.
				if (logoCount > logoTime) {
					logo.setAlpha(logo.getAlpha() - fadeRate);
				}
				if (logo.getAlpha() <= 0.0f) {
					logo.setVisible(false);
					// Alpha returns to 1 while the logo is hidden; loaded stops later fade cycles
					// from starting the load again.
					logo.setAlpha(1.0f);
					load.setVisible(true);
					if(!loaded){
						loaded=true;
						childrenScene.attachChild(comeToGame);
						childrenScene.attachChild(load);
						loadMenuRes();
					}
				}
			}
		});

	}

	public  void loadMenuRes() {
		// Runs off the engine's update thread, so the pulsing label keeps animating during
		// loading.
		Thread loadThread = new Thread() {
			@Override
			public void run() {
				mContext.getmSoundLoader().loadMenuRes(mContext);
				mContext.getmSoundLoader().loadGameRes(mContext);
				mContext.getmSoundLoader().loadShopRes(mContext);
			TextureResources.loadTexturesFromAssets(mContext,
					mContext.getTextureManager(),Regions.ALL_XML);
				
			// A false flag means no save exists yet. The branch writes 3 of props 11 to 14, 600
			// gold, plane 0 and 1000 oil, then sets the flag.
			if(!Share.getIsFirst(mContext)){
				// first launch: starting props, gold, plane and oil
				Share.setProps(mContext, 13, 3);
				Share.setProps(mContext, 14, 3);
				Share.setProps(mContext, 11, 3);			
				Share.setProps(mContext, 12, 3);
				Share.setGold(mContext, 600);
				Share.setBuyPlane(mContext, 0, true);
				Share.setIsFirst(mContext, true);
				Share.setSelectPlane(mContext, 0);
				Share.setOil(mContext, 1000);
				int date=BjTimeUtils.getBjTimeUtils().getBjTime();
				Share.setDate(mContext, date);
			}else{
				// daily oil bonus
				int date=BjTimeUtils.getBjTimeUtils().getBjTime();
				// Dates compare as ints. A newer date adds 500 oil once, e.g. 1000 becomes 1500,
				// and saves the date so later launches that day add nothing.
				if(date>Share.getDate(mContext)){		
				    int oil=Share.getOil(mContext)+500;
					Share.setOil(mContext, oil);
					Share.setDate(mContext, date);
					mContext.getToast();
				}
			}
			// Hands off only after every resource and save step has finished on this thread.
			mSceneCallBack.Into(0, null);
			childrenScene.finish();

		

			}
		};
		loadThread.start();
	}

	public SingleScreenScene getChildrenScene() {
		return childrenScene;
	}

}
