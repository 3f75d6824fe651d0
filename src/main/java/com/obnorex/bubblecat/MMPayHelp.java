/*
 * Lazily created holder for the SMS billing SDK. startPay must run first, after mycontext is set.
 * It builds the wait dialog, an IAPHandler and the shared IAPListener, then sets the app info and
 * initialises the SDK. order shows the dialog and submits a pay code through the static purchase
 * instance, and IAPListener.onBillingFinish closes the dialog through dismissProgressDialog.
 */
package com.obnorex.bubblecat;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MMPayHelp {
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";
	private static final int PRODUCT_NUM = 1;

	public static SMSPurchase purchase = null;
	public static AppActivity mycontext = null;

	private static MMPayHelp mmPayHelp = null;
	private IAPListener mListener;
	private AppActivity context = null;

	private ProgressDialog mProgressDialog;
	private String mPaycode = "30000884912102";// 购买产品的paycode
	private int mProductNum = PRODUCT_NUM; // 商品种类总数

	public static MMPayHelp getInstance() {
		if (null == mmPayHelp) {
			mmPayHelp = new MMPayHelp();
		}
		return mmPayHelp;
	}

	public void startPay() {
		mProgressDialog = new ProgressDialog(mycontext);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
		context = mycontext;
		Log.d("MMPayHelp", context.toString());
		// 新建一个Handler，接收回调回来的message，message携带的对象为一个字符串。
		IAPHandler iapHandler = new IAPHandler(context);

		// 新建一个IAPListener的对象，在init和order方法中使用。
		mListener = new IAPListener(context, iapHandler);
		Log.i("IAPListener", mListener.toString());
		// 取得计费接口实例
		purchase = SMSPurchase.getInstance();

		// 设置计费相关信息
		try {
			// A setAppInfo failure is only printed, and init is still tried. An smsInit failure
			// returns before this instance is stored as the singleton.
			purchase.setAppInfo(APPID, APPKEY, PRODUCT_NUM);
			Log.i("Purchase setAppInfo", purchase.toString() + "setAppInfo"
					+ purchase.toString());

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// 初始化
		try {
			purchase.smsInit(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		mmPayHelp = this;
	}

	public void order(Context context, String paycode) {

		try {
			Log.d(getClass().getName(), "提交支付订单 paycode:" + paycode);
			// The dialog stays up until IAPListener.onBillingFinish dismisses it.
			showProgressDialog();
			purchase.smsOrder(context, paycode, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Orders the stored default pay code with a listener supplied by the caller, and shows no
	 * dialog.
	 */
	public void order(Context context, OnSMSPurchaseListener listener) {
		try {
			purchase.smsOrder(context, mPaycode, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showProgressDialog() {
		// Builds the dialog here if startPay has not created one.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
