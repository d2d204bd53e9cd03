/*
 * Checks the launch path against a save that Robolectric empties before each test: the loading
 * scene giving way to the shop, the values a first launch writes, the daily oil rule and the
 * billing start toast. mToday comes from the same BjTimeUtils the game uses, so the date checks
 * match.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyGameTest {
	private final ActivityController<MyGame> mController = Robolectric.buildActivity(MyGame.class);
	private final Context mContext = RuntimeEnvironment.getApplication();
	private final int mToday = BjTimeUtils.getBjTimeUtils().getBjTime();

	@After
	public void stop() {
		// Pausing stops the engine's update thread; a test that builds a second controller pauses
		// that one itself.
		mController.pause();
	}

	@Test
	public void theLogoGivesWayToTheLoadingThenTheShop() throws Exception {
		MyGame game = mController.setup().get();
		Scene root = game.getEngine().getScene();
		Scene loading = root.getChildScene();
		assertEquals(1, loading.getChildCount());
		assertTrue(loading.getChild(0).isVisible());
		Launch.awaitLoading(root);
		assertFalse(loading.getChild(0).isVisible());
		assertEquals(3, loading.getChildCount());
		assertNull(root.getChildScene());
		assertSame(game.getShopScene(), game.getEngine().getScene());
	}

	@Test
	public void aFirstLaunchSeedsTheSaveAndTheShopShowsIt() throws Exception {
		MyGame game = Launch.start(mController);
		// Map equality compares value types too, so props must be stored as floats and the rest as
		// ints and booleans. Any extra key written on a first launch also fails this check.
		assertEquals(Map.of("Props11", 3f, "Props12", 3f, "Props13", 3f, "Props14", 3f, "Gold", 600,
				"BuyPlane0", true, "SelectPlane", 0, "Oil", 1000, "Data", mToday, "IsFirst", true),
				mContext.getSharedPreferences("pacific", 0).getAll());
		assertEquals(List.of("金币: 600", "汽油: 1000L", "道具11: 3", "道具12: 3", "道具13: 3", "道具14: 3"),
				Launch.texts(game.getShopScene()));
	}

	@Test
	public void dailyOilComesOnANewDayOnly() throws Exception {
		// The test expects IsFirst true to skip the first-launch seeding, which would otherwise
		// reset the oil to 1000.
		Share.setIsFirst(mContext, true);
		Share.setOil(mContext, 100);
		Share.setDate(mContext, mToday);
		ActivityController<MyGame> sameDay = Robolectric.buildActivity(MyGame.class);
		Launch.start(sameDay);
		sameDay.pause();
		assertEquals(100, Share.getOil(mContext));
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());

		// Any stored day other than today should count as a new day: 100 + 500 gives the expected
		// 600 oil, and the stored day becomes today.
		Share.setDate(mContext, mToday - 1);
		Launch.start(mController);
		assertEquals(600, Share.getOil(mContext));
		assertEquals(mToday, Share.getDate(mContext));
		assertEquals("每日登录赠送500L汽油", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theStartInitsBilling() {
		mController.setup();
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
	}
}
