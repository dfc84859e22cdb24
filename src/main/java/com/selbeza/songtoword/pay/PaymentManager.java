package com.selbeza.songtoword.pay;

import android.app.Activity;
import android.content.Intent;

import com.alipay.checkout.CheckoutActivity;

/**
 * Buys coins through Alipay's checkout. init must run before pay, because the checkout is started
 * from the stored activity, whose onActivityResult hands the answer back here.
 */
public class PaymentManager {

	private static final int REQUEST_PAY = 1;
	// Alipay's result status of a paid order.
	private static final String PAID = "9000";

	// Each productId's coins and price in yuan.
	private static final int[] COINS = { 100, 300, 600, 1200 };
	private static final String[] PRICES = { "1.00", "2.00", "4.00", "8.00" };

	private static Activity activity;
	private static int productId_ = 0;
	private static int bought_coins_ = 0;

	public static void init(Activity activity_) {
		activity = activity_;
	}

	public static void pay(int type, int productId) {
		productId_ = productId;
		Intent order = new Intent(activity, CheckoutActivity.class);
		order.putExtra("out_trade_no", String.valueOf(System.currentTimeMillis()));
		order.putExtra("subject", COINS[productId] + " coins");
		order.putExtra("total_fee", PRICES[productId]);
		order.putExtra("type", type);
		activity.startActivityForResult(order, REQUEST_PAY);
	}

	/**
	 * A paid answer adds the ordered product's coins; any other answer, or none, adds nothing.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_PAY && data != null
				&& PAID.equals(data.getStringExtra(CheckoutActivity.RESULT_STATUS))) {
			bought_coins_ += COINS[productId_];
		}
	}

	public static int getBoughtCoins() {
		return bought_coins_;
	}

	public static void resetBoughtCoins() {
		bought_coins_ = 0;
	}
}
