/*
 * Exercises MyPay on a launched game whose save holds the first-launch 600 gold and 3 of each
 * prop. It checks gold bought only on a paid order, props bought with gold, a life bought in the
 * game reviving the plane, and the full game unlocked only when paid. Purchase answers each order
 * unpaid unless payNextOrder was called just before.
 */
package com.mivonor.pacific.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.Launch;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.Role;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyPayTest {
	private final ActivityController<MyGame> mController = Robolectric.buildActivity(MyGame.class);
	private final MyPay mPay = MyPay.getInstance();
	private MyGame mGame;

	/** A first launch: 600 gold, 3 of each prop. */
	@Before
	public void start() throws Exception {
		mGame = Launch.start(mController);
	}

	@After
	public void stop() {
		mController.pause();
	}

	@Test
	public void goldIsAddedOnlyWhenPaid() {
		mPay.buyGold(MyPay.Pay_2yuan);
		assertEquals("购买1500金币失败", ShadowToast.getTextOfLatestToast());
		assertEquals(600, Share.getGold(mGame));

		// The paid flag is cleared by the order that reads it, so it is set again before each paid
		// buy.
		Purchase.getInstance().payNextOrder();
		mPay.buyGold(MyPay.Pay_2yuan);
		assertEquals("成功购买1500金币", ShadowToast.getTextOfLatestToast());
		assertEquals(2100, Share.getGold(mGame));

		Purchase.getInstance().payNextOrder();
		mPay.buyGold(MyPay.Pay_001yuan);
		// Pay_001yuan adds 600, so 2100 + 600 = 2700, and it records today under EveryDay.
		assertEquals(2700, Share.getGold(mGame));
		assertEquals(BjTimeUtils.getBjTimeUtils().getBjTime(),
				mGame.getSharedPreferences("pacific", 0).getInt("EveryDay", 0));
	}

	@Test
	public void propsCostSixHundredGold() {
		// Three of prop 12 cost all 600 gold, so the count goes from 3 to 6 and the shop line must
		// already read 6 afterwards.
		mPay.buyProps(12, 3);
		assertEquals(0, Share.getGold(mGame));
		assertEquals(6, Share.getProps(mGame, 12), 0);
		assertTrue(Launch.texts(mGame.getShopScene()).contains("道具12: 6"));

		// With 0 gold the buy is refused with the not-enough-gold toast, and prop 11 stays at 3.
		mPay.buyProps(11, 3);
		assertEquals("您的金币不足，请及时充值", ShadowToast.getTextOfLatestToast());
		assertEquals(3, Share.getProps(mGame, 11), 0);

		Share.setGold(mGame, 600);
		int toasts = ShadowToast.shownToastCount();
		mPay.buyProps(14, 3);
		assertEquals(600, Share.getGold(mGame));
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void aLifeBoughtInTheGameRevivesTheRole() {
		mGame.Into(1, null);
		GameScene game = mGame.getGameScene();
		Role role = game.getRole();
		// Moves the plane away, hides it, sets buyInGame and shows the revive prompt (HUD child
		// 0), so buying prop 13 must undo all of these.
		role.setPosition(0, 0);
		role.setVisible(false);
		role.buyInGame = true;
		game.getMyHUD().getChild(0).setVisible(true);

		mPay.buyProps(13, 1);
		assertEquals(4, Share.getProps(mGame, 13), 0);
		assertFalse(game.getMyHUD().getChild(0).isVisible());
		assertTrue(role.isVisible());
		assertEquals(new Role().getY(), role.getY(), 0);
		assertFalse(role.buyInGame);
	}

	@Test
	public void theFullGameIsActivatedOnlyWhenPaid() {
		mGame.Into(1, null);
		GameScene game = mGame.getGameScene();
		// Pauses the game and shows the full-game prompt (HUD child 1); a paid buyMap must undo
		// both.
		game.setIgnoreUpdate(true);
		game.getMyHUD().getChild(1).setVisible(true);
		mPay.buyMap();
		assertEquals("购买完成版游戏失败", ShadowToast.getTextOfLatestToast());
		assertFalse(Share.getActivity(mGame));
		assertTrue(game.isIgnoreUpdate());

		Purchase.getInstance().payNextOrder();
		mPay.buyMap();
		assertTrue(Share.getActivity(mGame));
		assertTrue(game.isActivity());
		assertFalse(game.getMyHUD().getChild(1).isVisible());
		assertFalse(game.isIgnoreUpdate());
	}
}
