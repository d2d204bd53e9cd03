package mm.purchasesdk;

import java.util.HashMap;

/** Stand-in for the MM billing SDK's listener: what Purchase answers. */
public interface OnPurchaseListener {
	public void onAfterApply();

	public void onAfterDownload();

	public void onBeforeApply();

	public void onBeforeDownload();

	public void onBillingFinish(int pCode, HashMap pResult);

	public void onInitFinish(int pCode);

	public void onQueryFinish(int pCode, HashMap pResult);

	public void onUnsubscribeFinish(int pCode);
}
