/*
 * The one-argument log drops its message; the two-argument form writes non-empty messages at error
 * level.
 */
package com.pelravik.lib;

import android.text.TextUtils;
import android.util.Log;

public class LogsUtils {

	public static void log(String msg){
	}

	public static void log(String tag, String msg) {
	  if(!TextUtils.isEmpty(msg)){
		Log.e(tag, msg);
	  }
	}
}
