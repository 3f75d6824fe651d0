// Stand-in for the Umeng analytics SDK: it only logs, and sends nothing.
package com.umeng.mobclickcpp;

import android.content.Context;
import android.util.Log;

public class MobClickCppHelper {
	public static void init(Context context) {
		Log.d("MobClickCppHelper", "analytics stand-in, nothing is sent: " + context.getPackageName());
	}
}
