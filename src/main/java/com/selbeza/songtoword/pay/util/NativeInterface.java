package com.selbeza.songtoword.pay.util;

import android.app.Activity;

public class NativeInterface {

	// The game's activity; payCoins runs the payment on its UI thread.
	public static Activity activity = null;
}
