/*
 * Stand-in for the Alipay checkout screen: billing is not rebuilt. It answers each order at once with
 * the result status "6001" (not paid), unless a test's own call to setPaid(true) has set it to answer
 * "9000" (paid).
 */
package com.alipay.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CheckoutActivity extends Activity {

	public static final String RESULT_STATUS = "resultStatus";

	private static boolean sPaid = false;

	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra(RESULT_STATUS, sPaid ? "9000" : "6001"));
		finish();
	}
}
