/*
 * d logs whether or not debug is set; UserController checks debug itself before calling it.
 */
package com.app.util;

import android.util.Log;

public class MLog {
	public static boolean debug = false;
	private static final String TAG = "MLog";

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}
}
