/*
 * Game activity that sets up analytics and the SMS billing helper on creation, then turns product
 * indexes from the game into pay codes and submits orders. onCreate must store cyInstance and
 * MMPayHelp.mycontext before calling startPay, because startPay builds its dialog and listener
 * from that context.
 */
package com.obnorex.bubblecat;

import android.os.Bundle;
import android.util.Log;

import com.umeng.mobclickcpp.MobClickCppHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
	public static AppActivity cyInstance = null;
	String mPaycode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cyInstance = this;
		MobClickCppHelper.init(this);
		Log.e("2", "mmPay start wroking\n");
		MMPayHelp.mycontext = cyInstance;
		MMPayHelp.getInstance().startPay();
	}

	/**
	 * Maps a product index from 0 to 7 to its pay code and orders it. Any other index leaves
	 * mPaycode unchanged, so the last selected code is ordered again.
	 */
	public void lonelPay(final int operate) {
		Log.e("2", "Pay start wroking\n" + operate);

		// 根据商品序号选择对应的paycode
		switch (operate) {
		case 0:
			mPaycode = "30000895498702";
			break;
		case 1:
			mPaycode = "30000895498703";
			break;
		case 2:
			mPaycode = "30000895498704";
			break;
		case 3:
			mPaycode = "30000895498705";
			break;
		case 4:
			mPaycode = "30000895498706";
			break;
		case 5:
			mPaycode = "30000895498707";
			break;
		case 6:
			mPaycode = "30000895498701";
			break;
		case 7:
			mPaycode = "30000895498708";
			break;
		}

		MMPayHelp.getInstance().order(cyInstance, mPaycode);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5-6-5 RGB colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void onResume() {
		Log.i("1", "onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		Log.i("1", "onPause");
		super.onPause();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}
}
