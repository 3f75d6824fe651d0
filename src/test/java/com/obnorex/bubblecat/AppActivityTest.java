/*
 * Runs AppActivity under Robolectric on the stub SDKs and checks launch, unpaid and paid orders.
 * Each test starts from a fully set-up activity with the main looper idle, and reads the order
 * text that the activity prints to System.out. To fake a paid order, a test puts PaidPurchase into
 * the static MMPayHelp.purchase.
 */
package com.obnorex.bubblecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * The real console is kept so that restore can put it back and launchShowsEnteringGame can
	 * still print there while the printed buffer captures output.
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private AppActivity activity;

	/** A paid answer, which only this test gives: 1001 with the ordered paycode. */
	static class PaidPurchase extends SMSPurchase {
		@Override
		public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("Paycode", paycode);
			map.put("TradeID", "T42");
			// The listener is called before smsOrder returns, so the result is already printed or
			// delivered when the order call comes back.
			listener.onBillingFinish(1001, map);
		}
	}

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Runs whatever setup queued on the main looper, so anything posted during launch, such as
		// the toast, has happened before a test looks.
		shadowOf(Looper.getMainLooper()).idle();
		// Redirected only after setup, so launch output never reaches printed and each test sees
		// only its own order's lines; autoflush makes println visible at once.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	@Test
	public void launchShowsEnteringGame() {
		assertSame(activity, AppActivity.cyInstance);
		assertSame(activity, MMPayHelp.mycontext);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		String shown = ShadowToast.getTextOfLatestToast();
		stdout.println("Shown to the player: " + shown);
		assertEquals("正在进入游戏中请稍候...", shown);
	}

	@Test
	public void unpaidOrderPrintsReasonAndDismissesDialog() {
		// The stub purchase answers every order with NOT_PAID, so the printed line carries that
		// code's reason.
		activity.lonelPay(6);
		assertEquals("订购结果：" + SMSPurchase.getReason(SMSPurchase.NOT_PAID), printed.toString().trim());
		// The dialog is dismissed after either answer; the paid test checks the same thing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void paidOrderHandsSuccessToGame() {
		MMPayHelp.purchase = new PaidPurchase();
		activity.lonelPay(6);
		// Item 6 orders paycode 30000895498701, and the success line joins it with PaidPurchase's
		// trade ID T42.
		assertEquals("订购结果：订购成功,Paycode:30000895498701,tradeID:T42", printed.toString().trim());
		assertEquals(0, IAPHelp.payResult);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		printed.reset();
		// With a paycode of a single space, the success line leaves out the Paycode part and keeps
		// only the trade ID.
		MMPayHelp.getInstance().order(activity, " ");
		assertEquals("订购结果：订购成功,tradeID:T42", printed.toString().trim());
	}

	@Test
	public void orderWithListenerAnswersTheCaller() {
		MMPayHelp.purchase = new PaidPurchase();
		// A one-element array lets the anonymous listener store the map, because a captured local
		// must be effectively final.
		final HashMap<?, ?>[] answer = new HashMap<?, ?>[1];
		MMPayHelp.getInstance().order(activity, new OnSMSPurchaseListener() {
			public void onInitFinish(int code) {
			}

			public void onBillingFinish(int code, HashMap arg1) {
				answer[0] = arg1;
			}
		});
		// The order made with a listener uses paycode 30000884912102, hands the map straight to
		// the caller, and prints nothing, as the next assertion shows.
		assertEquals("30000884912102", answer[0].get("Paycode"));
		assertEquals("", printed.toString());
	}
}
