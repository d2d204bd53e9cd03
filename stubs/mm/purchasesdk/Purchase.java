package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the MM billing SDK: no billing service is reached and nothing is charged. Every order is
 * answered unpaid; only a test's own call to payNextOrder() makes the next order answer paid.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int PAID = 102;
	public static final int UNPAID = 401;
	private static Purchase Instance;
	private boolean mPayNextOrder;

	public static Purchase getInstance() {
		if (Instance == null) {
			Instance = new Purchase();
		}
		return Instance;
	}

	public void setAppInfo(String pAppId, String pAppKey) {
		// no billing service to name the app to
	}

	public void init(Context pContext, OnPurchaseListener pListener) {
		pListener.onInitFinish(INIT_OK);
	}

	/** For tests only: the next order is answered paid. */
	public void payNextOrder() {
		mPayNextOrder = true;
	}

	public void order(Context pContext, String pPayCode, OnPurchaseListener pListener) {
		int code = mPayNextOrder ? PAID : UNPAID;
		mPayNextOrder = false;
		pListener.onBillingFinish(code, new HashMap());
	}

	public static String getReason(int pCode) {
		return pCode == INIT_OK ? "初始化完成" : pCode == PAID ? "已付款" : "未付款";
	}
}
