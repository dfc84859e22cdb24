/*
 * Stand-in for Umeng's game analytics agent: like MobclickAgent, each call writes one line with its
 * values to android.util.Log under the tag "MobclickAgent"; no analytics server is rebuilt.
 */
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent extends MobclickAgent {

	public static void init(Context context) {
		log("init " + context.getPackageName());
	}

	public static void startLevel(String level) {
		log("startLevel " + level);
	}

	public static void failLevel(String level) {
		log("failLevel " + level);
	}

	public static void finishLevel(String level) {
		log("finishLevel " + level);
	}

	public static void pay(double cash, double coin, int source) {
		log("pay " + cash + " " + coin + " " + source);
	}

	public static void pay(double cash, String item, int amount, double price, int source) {
		log("pay " + cash + " " + item + " " + amount + " " + price + " " + source);
	}

	public static void buy(String item, int amount, double price) {
		log("buy " + item + " " + amount + " " + price);
	}

	public static void use(String item, int amount, double price) {
		log("use " + item + " " + amount + " " + price);
	}

	public static void bonus(double coin, int source) {
		log("bonus " + coin + " " + source);
	}
}
