/*
 * Shows each message's status text to the player as a long toast; messages may be sent from any
 * thread, because handling always runs on the context's main looper.
 */
package com.obnorex.bubblecat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	private Context context;

	public IAPHandler(Context context) {
		super(context.getMainLooper());
		this.context = context;
	}

	/**
	 * A message whose obj is not a String fails the cast with a ClassCastException.
	 */
	@Override
	public void handleMessage(Message msg) {
		// msg.obj carries the status text for the player.
		Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
	}
}
