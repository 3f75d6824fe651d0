/*
 * Keeps the latest order result in one static field that earnAlipay overwrites; nothing here
 * resets it, so a read sees the last result given.
 */
package com.obnorex.bubblecat;

import android.util.Log;

public class IAPHelp {
	// The paid result; the native game reads it through JNI. -1 until an order is paid.
	public static int payResult = -1;

	public static void earnAlipay(int result) {
		payResult = result;
		Log.d("IAPHelp", "paid result for the game: " + result);
	}
}
