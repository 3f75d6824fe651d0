// Stand-in for the MM SMS purchase SDK: it sends no SMS, reports init to the listener and
// answers every order unpaid.
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	public static final int INIT_FINISHED = 100;
	public static final int NOT_PAID = 1200;

	private static SMSPurchase instance;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int productNum) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_FINISHED);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case NOT_PAID:
			return "未扣费：此处没有短信计费服务";
		default:
			return "未知结果 " + code;
		}
	}
}
