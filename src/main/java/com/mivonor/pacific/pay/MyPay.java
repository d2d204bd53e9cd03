/*
 * Routes in-game purchases: each public buy method stores the chosen item pair in currentToBuy,
 * then either orders it through the MM Purchase SDK or pays for it with saved gold. The SDK
 * reports back through buyCallback, whose onBillingFinish sends control to succeedBuy or failBuy.
 * Both methods look up currentToBuy by reference to decide what to grant or which toast to show,
 * then reSet it. Gold and prop counts persist through Share, so init must run before any order to
 * set purchase and mContext.
 */
package com.mivonor.pacific.pay;

import android.util.Log;
import android.widget.Toast;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.BjTimeUtils;
import com.mivonor.pacific.data.Share;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MyPay {

	/**
	 * Game activity used as the Context for SDK calls and toasts; set only by init.
	 */
	private MyGame mContext;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private static MyPay Instance;
	/**
	 * When true, buy grants the item at once without the SDK; nothing in this class assigns it.
	 */
	private static boolean isTest = false;

	// pay code, item name
	public static final String[] Pay_1yuan = { "30000849894801", "600金币"};
	public static final String[] Pay_2yuan = { "30000849894802", "1500金币"};
	
	public static final String[] Pay_4yuan = { "30000849894803", "4000金币"};
	public static final String[] Pay_5yuan = { "30000849894804", "5000金币"};
	public static final String[] Pay_6yuan = { "30000849894805", "9000金币"};
	public static final String[] Pay_8yuan = { "30000849894806", "14000金币"};
	public static final String[] Pay_10yuan = { "30000849894807", "20000金币"};
	public static final String[] Pay_001yuan = { "30000849894808",
			"每日礼包"};
	public static final String[] Pay_01yuan = { "30000849894809",
			"每月礼包"};

	/**
	 * Prop and full-game pairs; when reached through buyProps they are paid with gold, not through
	 * the SDK.
	 */
	public static final String[] Pay_bomb3 = { "005", "3枚炸弹" };
	public static final String[] Pay_life3 = { "006", "1条生命" };
	public static final String[] Pay_blood3 = { "007", "3枚血包" };
	public static final String[] Pay_game = { "008", "完成版游戏" };
	
	public static final String[] Pay_oilTwo = { "002", "购买2000L汽油" };
	public static final String[] Pay_oilSix = { "004", "购买10000L汽油" };
	
	/**
	 * Item in flight. succeedBuy and failBuy compare it by reference against the constants, so it
	 * must hold one of those exact arrays.
	 */
	private String[] currentToBuy;

	/**
	 * SDK handle, null until init runs.
	 */
	private Purchase purchase;

	/**
	 * Creates the single instance on first call; the null check has no locking.
	 */
	public static MyPay getInstance() {
		if (Instance == null) {
			Log.d("tag", "新建Mypay");
			Instance = new MyPay();
		}
		return Instance;
	}

	/**
	 * Registers app credentials, then starts the SDK with buyCallback. Each step's exception is
	 * printed and swallowed, so a failing setAppInfo still lets init be tried. The result arrives
	 * later in onInitFinish.
	 */
	public void init(MyGame pContext) {
		mContext = pContext;
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			purchase.init(pContext, buyCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * buyCode must be one of the constant arrays: index 0 goes to the SDK as the pay code, and the
	 * same reference is matched later in succeedBuy.
	 */
	public void buyGold(String[] buyCode) {
		currentToBuy = buyCode;
		buy(buyCode[0], buyCode[1], buyCallback);
	}
	public void buyMap() {
		currentToBuy = Pay_game;
		buy(currentToBuy[0], currentToBuy[1], buyCallback);
	}

	/**
	 * Ids 11, 12, 13 and 15 choose an item; any other id returns without touching currentToBuy.
	 */
	public void buyProps(int propsId, int num) {
		if (propsId == 11) {
			currentToBuy = Pay_blood3;
		} else if (propsId == 12) {
			currentToBuy = Pay_bomb3;
		} else if (propsId == 13) {
			currentToBuy = Pay_life3;
		}
		else if (propsId ==15){
			currentToBuy = Pay_game;
		}
		else {
			return;
		}
		buyProps2();
	}

	/**
	 * Charges a flat 600 gold from the stored balance. With 700 gold, 100 is saved and succeedBuy
	 * grants the item. With 500 gold, only the toast appears and currentToBuy stays set.
	 */
	private void buyProps2() {
		int gold = Share.getGold(mContext);
		int lateGold = gold - 600;
		if (lateGold >= 0) {
			Share.setGold(mContext, lateGold);
			succeedBuy();

		} else {
			Toast.makeText(mContext, "您的金币不足，请及时充值", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Read-modify-write of stored gold through the MyGame singleton rather than mContext.
	 */
	private void addGold(int gold) {
		int oldGold = Share.getGold(MyGame.getInstance());
		oldGold += gold;
		Share.setGold(MyGame.getInstance(), oldGold);
	}

	/**
	 * Prop counts are stored as float. The shop display is refreshed only when a shop scene
	 * exists.
	 */
	private void addProps(int propsId, int num) {
		float oldNum = Share.getProps(MyGame.getInstance(), propsId);
		oldNum += num;
		Share.setProps(MyGame.getInstance(), propsId, oldNum);
		if (MyGame.getInstance().getShopScene() != null) {
			MyGame.getInstance().getShopScene().freshProp();
		}
	}

	/**
	 * 购买
	 * 
	 * @param itemId
	 * @param itemName
	 * @param orangePaymentCallback
	 */
	private void buy(String itemId, String itemName,
			OnPurchaseListener orangePaymentCallback) {
		// The SDK order is asynchronous; its outcome reaches succeedBuy or failBuy through
		// onBillingFinish.
		if (isTest) {
			succeedBuy();
		} else {
			purchase.order(mContext, itemId, orangePaymentCallback);
		}
	}

	private void succeedBuy() {
		
		 // Arrays inherit Object.equals, so each branch matches only the identical constant array,
		 // grants its reward and toasts its name.
		 if (currentToBuy.equals(Pay_1yuan)) {
			addGold(600);
			Toast.makeText(mContext, "成功购买" + Pay_1yuan[1], Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_2yuan)) {
			addGold(1500);
			Toast.makeText(mContext, "成功购买" + Pay_2yuan[1], Toast.LENGTH_SHORT).show();
		 }
		else if (currentToBuy.equals(Pay_001yuan)) {
			addGold(600);
			// Saves the current date from BjTimeUtils through setEveryDay when the daily pack is
			// bought.
			int date = BjTimeUtils.getBjTimeUtils().getBjTime();
			Share.setEveryDay(mContext, date);
			Toast.makeText(mContext, "成功购买" + Pay_001yuan[1], Toast.LENGTH_SHORT).show();
		}
		else if (currentToBuy.equals(Pay_01yuan)) {
			addGold(20000);
			Toast.makeText(mContext, "成功购买" + Pay_01yuan[1], Toast.LENGTH_SHORT).show();
		}
		 else if (currentToBuy.equals(Pay_4yuan)) {
		 addGold(4000);
		 Toast.makeText(mContext, "成功购买" + Pay_4yuan[1], Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_5yuan)) {
		 addGold(5000);
		 Toast.makeText(mContext, "成功购买" + Pay_5yuan[1], Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_6yuan)) {
		 addGold(9000);
		 Toast.makeText(mContext, "成功购买" + Pay_6yuan[1], Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_8yuan)) {
		 addGold(14000);
		 Toast.makeText(mContext, "成功购买" + Pay_8yuan[1], Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_10yuan)) {
		 addGold(20000);
		 Toast.makeText(mContext, "成功购买" + Pay_10yuan[1], Toast.LENGTH_SHORT).show();
		 }
		
		 else if (currentToBuy.equals(Pay_bomb3)) {
		 addProps(12, 3);
		 Toast.makeText(mContext, "成功购买" + Pay_bomb3[1], Toast.LENGTH_SHORT).show();
		 } else if (currentToBuy.equals(Pay_life3)) {
		 addProps(13, 1);
		 Toast.makeText(mContext, "成功购买" + Pay_life3[1], Toast.LENGTH_SHORT).show();
		 // If the life was bought during play with buyInGame set, this hides the revive HUD,
		 // revives the role and clears the flag, so a later life purchase does not revive again.
		 if(mContext.getGameScene()!=null&&mContext.getGameScene().getRole().buyInGame){
			 mContext.getGameScene().getMyHUD().unDisplayRevive();
				mContext.getGameScene().getRole().callRole();
				mContext.getGameScene().getRole().buyInGame=false;
			 
		}
		 } else if (currentToBuy.equals(Pay_blood3)) {
		 addProps(11, 3);
		 Toast.makeText(mContext, "成功购买" + Pay_blood3[1], Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_game)) {
		 // Unlock is saved first, then the live scene is updated and resumed; getGameScene() is
		 // used without a null check, so this branch expects an active game scene.
		 Share.setActivity(mContext, true);
		 mContext.getGameScene().setActivity(true);
		 mContext.getGameScene().getMyHUD().unDisplayActivity();
		 mContext.getGameScene().goonGame();
		 Toast.makeText(mContext, "成功购买" + Pay_game[1], Toast.LENGTH_SHORT).show();
		 }
	
		// After clearing, a late or repeated callback falls through every branch and grants
		// nothing.
		reSet();
	}

	/**
	 * Same reference dispatch as succeedBuy, but it only shows a failure toast before resetting.
	 */
	private void failBuy() {
		 if (currentToBuy.equals(Pay_1yuan)) {
		 Toast.makeText(mContext, "购买" + Pay_1yuan[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		else if (currentToBuy.equals(Pay_2yuan)) {
			Toast.makeText(mContext, "购买" + Pay_2yuan[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_4yuan)) {
		 Toast.makeText(mContext, "购买" + Pay_4yuan[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_001yuan)) {
		 Toast.makeText(mContext, "购买" + Pay_001yuan[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_01yuan)) {
		 Toast.makeText(mContext, "购买" + Pay_01yuan[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_5yuan)) {
		 Toast.makeText(mContext, "购买" + Pay_5yuan[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_6yuan)) {
		 Toast.makeText(mContext, "购买" + Pay_6yuan[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_8yuan)) {
		 Toast.makeText(mContext, "购买" + Pay_8yuan[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_10yuan)) {
		 Toast.makeText(mContext, "购买" + Pay_10yuan[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_bomb3)) {
		 Toast.makeText(mContext, "购买" + Pay_bomb3[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_life3)) {
		 Toast.makeText(mContext, "购买" + Pay_life3[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_blood3)) {
		 Toast.makeText(mContext, "购买" + Pay_blood3[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_game)) {
			 Toast.makeText(mContext, "购买" + Pay_game[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_oilTwo)) {
		 Toast.makeText(mContext, "购买" + Pay_oilTwo[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		 else if (currentToBuy.equals(Pay_oilSix)) {
		 Toast.makeText(mContext, "购买" + Pay_oilSix[1] + "失败", Toast.LENGTH_SHORT).show();
		 }
		reSet();
	}

	private void reSet() {
		// A fresh array never equals any constant, so both dispatch methods do nothing with it.
		currentToBuy = new String[] { "0", "购买失败" };
	}

	/**
	 * Only onBillingFinish and onInitFinish act; the other callbacks are empty.
	 */
	private OnPurchaseListener buyCallback = new OnPurchaseListener() {

		@Override
		public void onAfterApply() {
		}

		@Override
		public void onAfterDownload() {
		}

		@Override
		public void onBeforeApply() {
		}

		@Override
		public void onBeforeDownload() {
		}

		@Override
		public void onBillingFinish(int code, HashMap arg1) {
			// Codes 102 and 104 count as success; every other code goes to failBuy.
			if (code == 102 || code == 104) {
				// 购买成功
				succeedBuy();
			} else {
				failBuy();
			}
		}

		@Override
		public void onInitFinish(int code) {
			Log.d("TAG", "Init finish, status code = " + code + "初始化结果："
					+ Purchase.getReason(code));
			// This toast is shown for every code; only the log line carries the actual status and
			// reason.
			Toast.makeText(MyPay.this.mContext, "初始化成功", Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {
		}

		@Override
		public void onUnsubscribeFinish(int arg0) {
		}

	};
}
