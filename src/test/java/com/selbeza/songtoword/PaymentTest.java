/*
 * Drives a coin purchase from end to end under Robolectric. buy starts the game activity, clears
 * the bought coins and asks for a product. It then runs CheckoutActivity on the intent the game
 * started and hands that activity's result back to the game. CheckoutActivity's static paid flag
 * decides the answer, and tearDown clears it, so each test starts unpaid.
 */
package com.selbeza.songtoword;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.alipay.checkout.CheckoutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	/** Buys productId through the checkout and hands its answer back, as Android does. */
	private static void buy(int productId) {
		SongToWord activity = Robolectric.buildActivity(SongToWord.class).setup().get();
		SongToWord.ResetAlixCoinNum();
		SongToWord.payCoins(0, productId);
		ShadowActivity.IntentForResult order = shadowOf(activity).getNextStartedActivityForResult();
		CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, order.intent).setup().get();
		shadowOf(activity).receiveResult(order.intent, shadowOf(checkout).getResultCode(),
				shadowOf(checkout).getResultIntent());
	}

	@After
	public void tearDown() {
		CheckoutActivity.setPaid(false);
	}

	@Test
	public void paidOrderAddsTheProductsCoinsUntilReset() {
		CheckoutActivity.setPaid(true);
		// Product 1 is worth 300 coins, so one paid order of it should leave exactly 300.
		buy(1);
		assertEquals(300, SongToWord.getAlixCoinNum());
		SongToWord.ResetAlixCoinNum();
		assertEquals(0, SongToWord.getAlixCoinNum());
	}

	@Test
	public void unpaidOrderAddsNoCoins() {
		// With the flag left false, the checkout answers an unpaid status and the coin count must
		// stay at its reset value of 0.
		buy(1);
		assertEquals(0, SongToWord.getAlixCoinNum());
	}
}
