/*
 * Receives SMS billing callbacks. Init completion goes to an IAPHandler as message 10000 carrying
 * a text. A billing result builds a text, rewards the player through IAPHelp on success, and
 * closes the wait dialog.
 */
package com.obnorex.bubblecat;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements
		OnSMSPurchaseListener {

	private Context context;
	private IAPHandler iapHandler;
	private final String TAG = "IAPListener";
	
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		// The status code is only logged, and the message is sent whatever its value.
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "正在进入游戏中请稍候...";
		Message message = iapHandler.obtainMessage(10000);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {

		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		Message message = iapHandler.obtainMessage(10001);

		// 1001 表示订购成功
		if (code == 1001) {
			if (arg1 != null) {
				// 获取 Paycode
				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += (",Paycode:" + paycode);
				}
				// 获取TradeID ，TradeID 用于用户交易的唯一标识；
				String tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += (",tradeID:" + tradeID);
				}
				Log.d(TAG, "付费成功： " + paycode);
				IAPHelp.earnAlipay(0);
			}
		} else {
			result = "订购结果："
					+ SMSPurchase.getReason(code);
		}
		// Closes the dialog shown by MMPayHelp.order after both success and failure.
		MMPayHelp.getInstance().dismissProgressDialog();
		System.out.println(result);

		return;
	}
	
}
