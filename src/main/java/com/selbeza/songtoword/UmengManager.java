/*
 * Wraps the Umeng game analytics agent in a lazily created singleton that holds the context given
 * to initData. initData must run before the other methods, because the event, config, session and
 * exit calls pass that context to the agent. Level, payment, purchase, use and bonus records
 * forward without it.
 */
package com.selbeza.songtoword;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UmengManager {

	private static UmengManager UmengSingleton = null;
	private String AppId = "YOUR_APP_ID";
	private Context context;

	private UmengManager() {

	}

	public static UmengManager getInstance() {
		if (UmengSingleton == null) {
			UmengSingleton = new UmengManager();
		}
		return UmengSingleton;
	}

	public void initData(Context context_) {
		context = context_;
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(context);
		
		// Requests fresh online parameters, which getConfigParams and getOnlineLockConfig read
		// later.
		UMGameAgent.updateOnlineConfig(context);
	}

	public String getOnlineLockConfig(String key) {
		// Reads the same online parameters as getConfigParams, through UMGameAgent instead of
		// MobclickAgent.
		return UMGameAgent.getConfigParams(context, key);
	}

	public void startLevel(String level)
	{
		UMGameAgent.startLevel(level);
	}

	public void failLevel(String level)
	{
		UMGameAgent.failLevel(level);
	}

	public void finishLevel(String level)
	{
		UMGameAgent.finishLevel(level);
	}

	public void pay(double cash, double coin, int source)
	{
		UMGameAgent.pay(cash, coin, source);
	}

	public void pay(double cash, String item, int amount, double price, int source)
	{
		UMGameAgent.pay(cash, item, amount, price, source);
	}

	public void buy(String item, int amount, double price)
	{
		UMGameAgent.buy(item, amount, price);
	}

	public void use(String item, int amount, double price)
	{
		UMGameAgent.use(item, amount, price);
	}

	public void bonus(double coin, int source)
	{
		UMGameAgent.bonus(coin, source);
	}

	public String getConfigParams(String key) {
		return MobclickAgent.getConfigParams(context, key);
	}

	public void ShowSplash() {
	}

	public void onEvent(String eventId) {
		UMGameAgent.onEvent(context, eventId);
		// Each event is flushed right after it is recorded rather than left queued.
		UMGameAgent.flush(context);
	}
	
	public void onEvent(String eventId, String itemInfo) {
		UMGameAgent.onEvent(context, eventId, itemInfo);
		UMGameAgent.flush(context);
	}

	public void onEvent(String eventId, String key, String value) {
		// The key and value become a one-entry attribute map, so one call records a single
		// attribute.
		HashMap<String, String> attributes = new HashMap<String, String>();
		attributes.put(key, value);
		UMGameAgent.onEvent(context, eventId, attributes);
		UMGameAgent.flush(context);
	}

	public void onResume() {
		UMGameAgent.onResume(context);
	}

	public void onPause() {
		UMGameAgent.onPause(context);
	}

	public void onDestroy() {
		// Reports the process ending to the agent; the activity calls this from its onDestroy.
		UMGameAgent.onKillProcess(context);
	}
}
