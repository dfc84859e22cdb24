/*
 * Stand-in for the Umeng analytics agent: no analytics server is rebuilt. Each call writes one line
 * with its values to android.util.Log under the tag "MobclickAgent". The online parameters are what
 * the agent keeps after updateOnlineConfig: the app's SharedPreferences file "umeng_online_config".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

	public static final String TAG = "MobclickAgent";
	public static final String ONLINE_CONFIG = "umeng_online_config";

	protected static void log(String line) {
		Log.i(TAG, line);
	}

	public static void setDebugMode(boolean debug) {
		log("setDebugMode " + debug);
	}

	public static void updateOnlineConfig(Context context) {
		log("updateOnlineConfig");
	}

	/** The online parameter named key, or "" when there is none. */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void onEvent(Context context, String eventId) {
		log("onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		log("onEvent " + eventId + " " + label);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
		log("onEvent " + eventId + " " + attributes);
	}

	public static void flush(Context context) {
		log("flush");
	}

	public static void onResume(Context context) {
		log("onResume");
	}

	public static void onPause(Context context) {
		log("onPause");
	}

	public static void onKillProcess(Context context) {
		log("onKillProcess");
	}
}
