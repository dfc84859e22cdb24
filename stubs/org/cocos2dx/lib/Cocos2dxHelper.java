/*
 * Stand-in for the cocos2d-x engine's helper: keeps the app's package name for the Java side.
 */
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {

	private static String sPackageName;

	static void init(Context context) {
		sPackageName = context.getPackageName();
	}

	public static String getCocos2dxPackageName() {
		return sPackageName;
	}
}
