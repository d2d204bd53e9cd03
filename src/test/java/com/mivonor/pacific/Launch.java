/*
 * Launches MyGame under Robolectric. setup() creates and resumes the activity, which loads the
 * game and starts the engine's update thread. start and awaitLoading then wait for the loading
 * child scene to go and run whatever was posted to the UI thread. texts reads the lines shown, and
 * the other tests share these helpers.
 */
package com.mivonor.pacific;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The start: Android (here Robolectric) launches MyGame; prints what is shown and toasted. mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/** Launches the game and waits until its loading screen has finished. */
	public static MyGame start(ActivityController<MyGame> pController) throws InterruptedException {
		MyGame game = pController.setup().get();
		awaitLoading(game.getEngine().getScene());
		return game;
	}

	/** Waits, at most 20 s, until the loading scene is off pRoot; then runs what was posted to the UI thread. */
	public static void awaitLoading(Scene pRoot) throws InterruptedException {
		// Polls every 50 ms, at most 400 times, which is 20 s. A timeout does not fail here, so
		// the caller's asserts are what report it.
		for (int i = 0; i < 400 && pRoot.getChildScene() != null; i++) {
			Thread.sleep(50);
		}
		// Runs what other threads posted with runOnUiThread, such as the daily oil toast, before
		// callers read ShadowToast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static List<String> texts(Entity pEntity) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			// Only ChangeableText children count, in attach order, so sprites such as the shop
			// background are skipped.
			if (pEntity.getChild(i) instanceof ChangeableText) {
				texts.add(((ChangeableText) pEntity.getChild(i)).getText());
			}
		}
		return texts;
	}

	@Test
	public void run() throws InterruptedException {
		ActivityController<MyGame> controller = Robolectric.buildActivity(MyGame.class);
		MyGame game = controller.setup().get();
		Scene root = game.getEngine().getScene();
		System.out.println("shown: the loading screen, logo visible: " + root.getChildScene().getChild(0).isVisible());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		awaitLoading(root);
		Scene shown = game.getEngine().getScene();
		System.out.println("shown: " + shown.getClass().getSimpleName() + " " + texts(shown));
		System.out.println("loading screen still shown: " + (root.getChildScene() != null));
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		// Pausing stops the engine's update thread, which would otherwise keep updating the scene
		// after the run.
		controller.pause();
	}
}
