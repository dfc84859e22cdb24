/*
 * Serves as the Cocos2d-x game activity and as a bridge of static methods that the native game
 * side calls into Java. onCreate publishes the instance through STATIC_REF and
 * NativeInterface.activity and initializes the Weixin, payment and Umeng managers. Most static
 * methods then forward straight to those singletons, so they need onCreate to have run first.
 * Lifecycle callbacks feed Umeng session tracking and activity results go to PaymentManager. A few
 * helpers read the clock, the image folder, remote configuration or an MD5 digest.
 */
package com.selbeza.songtoword;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.selbeza.songtoword.pay.PaymentManager;
import com.selbeza.songtoword.pay.util.NativeInterface;
import com.selbeza.songtoword.weixin.WeixinManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SongToWord extends Cocos2dxActivity {

	static {
		System.out.println("start");
		// NativeLib loads the same library; System.loadLibrary has no further effect once a
		// library is loaded by the same class loader.
		System.loadLibrary("game");
	}

	/**
	 * Set in onCreate and read by fetchUmengConfig for the package manager; null until the
	 * activity is created.
	 */
	public static SongToWord STATIC_REF = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		STATIC_REF = this;
		NativeLib.SetSimCardStatus(-1);
		NativeInterface.activity = this;
		WeixinManager.getInstance().initdata(this);
		PaymentManager.init(this);
		// UmengManager gets its context from this call, and any analytics or config method below
		// needs it.
		UmengManager.getInstance().initData(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Paired with onResume for Umeng's session tracking.
		UmengManager.getInstance().onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		UmengManager.getInstance().onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		UmengManager.getInstance().onDestroy();
	}

	public void onActivityResult1(int requestCode, int resultCode, Intent data) {
		PaymentManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Process-wide flag that starts false and is not saved, so it resets whenever the process
	 * restarts.
	 */
	static boolean is_open_lock_ = false;
	public static boolean getOpenNextLock() {
		return is_open_lock_;
	}

	public static void setOpenNextLock(boolean is_lock) {
		is_open_lock_ = is_lock;
	}

	/**
	 * The selector picks the field: 0 year, 1 month, 2 day of month, 3 hour on a 24-hour clock, 4
	 * minute, 5 second; any other value returns -1.
	 */
	public static int getTimeValue(int selector) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int res_date = -1;
        
        switch (selector) {
		case 0:
			res_date = calendar.get(Calendar.YEAR);
			break;
		case 1:
			// Calendar months count from zero, so March reads as 2 and is returned as 3.
			res_date = calendar.get(Calendar.MONTH) + 1;
			break;
		case 2:
			res_date = calendar.get(Calendar.DATE);
			break;
		case 3:
			res_date = calendar.get(Calendar.HOUR_OF_DAY);
			break;
		case 4:
			res_date = calendar.get(Calendar.MINUTE);
			break;
		case 5:
			res_date = calendar.get(Calendar.SECOND);
			break;
		default:
			break;
		}
        
        return res_date;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		PaymentManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The char itself becomes a one-character event id; for example, 'A' is sent as "A".
	 */
	public static void OnEvent(char ID) {
		UmengManager.getInstance().onEvent(String.valueOf(ID));
		Log.d("OnEvent", String.valueOf(ID));
	}

	// 事件分类编号，项目名称，项目内容
	public static void OnEvent(char Order, char Name, char Content) {
		UmengManager.getInstance().onEvent(String.valueOf(Order),
				String.valueOf(Name), String.valueOf(Content));
		Log.d("OnEvent", String.valueOf(Order) + String.valueOf(Name)
				+ String.valueOf(Content));
	}
	
	public static void OnEvent(String eventID) {
		UmengManager.getInstance().onEvent(eventID);
	}
	
	public static void OnEvent(String eventID, String itemInfo) {
		UmengManager.getInstance().onEvent(eventID, itemInfo);
	}
	
	public static void OnEvent(String eventID, String key, String value) {
		UmengManager.getInstance().onEvent(eventID, key, value);
	}

	public static String getOnlineLockConfig(String key) {
		String ret = UmengManager.getInstance().getOnlineLockConfig(key);
		Log.d("REMOTE", key + " => " + ret);
		return ret;
	}
	
	public static void startLevel(String data) {
		UmengManager.getInstance().startLevel(data);
	}
	
	public static void failLevel(String data) {
		UmengManager.getInstance().failLevel(data);
	}
	
	public static void finishLevel(String data) {
		UmengManager.getInstance().finishLevel(data);
	}
	
	public static void pay(double money, double coin, int source) {
		UmengManager.getInstance().pay(money, coin, source);
	}
	
	public static void pay(double cash, String item, int amount, double price, int source) {
		UmengManager.getInstance().pay(cash, item, amount, price, source);
	}
	
	public static void buy(String item, int amount, double price) {
		UmengManager.getInstance().buy(item, amount, price);
	}
	
	public static void use(String item, int amount, double price) {
		UmengManager.getInstance().use(item, amount, price);
	}
	
	public void bonus(double coin, int source) {
		UmengManager.getInstance().bonus(coin, source);
	}

	public static boolean removeOtherByPath(String str) {
		return FileManager.getInstance().removeOtherByFilePath(str);
	}

	public static boolean isOtherByFilePath(String str) {
		return FileManager.getInstance().isOtherByFilePath(str);
	}

	public static byte[] fetchUmengConfig(String key) {
		// For "open_lock" a version-specific value is preferred. It is used only when this build's
		// versionName equals the remote LockVersion parameter and the remote "lv_open_lock"
		// parameter is non-empty.
		if (key != null && key.equals("open_lock")) {
			// 获取当前应用版本号
			String curVersion = "";
			try {
				PackageInfo pi = STATIC_REF.getPackageManager().getPackageInfo(
						STATIC_REF.getPackageName(), 0);
				curVersion = pi.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			Log.d("FETCH_VERSION", curVersion);

			// 获取最新发布版本里对应的关卡版本号
			String lockVersion = UmengManager.getInstance().getConfigParams(
					"LockVersion");
			if (curVersion.equals(lockVersion)) {
				// 获取当前版本对应的关卡改动
				String conVal = "lv_" + key;
				String ret = UmengManager.getInstance().getConfigParams(conVal);
				if (ret != null && !ret.equals("")) {
					Log.d("REMOTE", conVal + " => " + ret);
					return ret.getBytes();
				}
			}
		}
		// Fallback for any other key, or when the version check or the lv_ lookup yields no value.
		String ret = UmengManager.getInstance().getConfigParams(key);
		Log.d("REMOTE", key + " => " + ret);
		return ret.getBytes();
	}

	public static void sendMusic(String filename, String description, int sharemode){
		WeixinManager.getInstance().sendMusic(filename, description, sharemode);
	}

	public static void SendToWeiChatByImage() {
		WeixinManager.getInstance().SendToWeiChatByImage();
	}

	public static void SendToFriendByImage() {
		WeixinManager.getInstance().SendToFriendByImage();
	}

	public static void OpenWeiChat() {
		WeixinManager.getInstance().OpenWeiChat();
	}

	public static void AndroidToShare() {
		WeixinManager.getInstance().AndroidToShare();
	}

	public static void setSendImageMode(int mode) {
		WeixinManager.getInstance().setSendImageMode(mode);
	}

	public static void payCoins(int type, int productId) {
		// Copied to final locals so the anonymous Runnable can capture them.
		final int ntype = type;
		final int nproductId = productId;
		
		// The payment runs later on the UI thread, so this method returns before it starts;
		// NativeInterface.activity must already be set by onCreate.
		NativeInterface.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PaymentManager.pay(ntype, nproductId);
            }
        });
	}

	public static int getAlixCoinNum() {
		return PaymentManager.getBoughtCoins();
	}

	public static void ResetAlixCoinNum() {
		PaymentManager.resetBoughtCoins();
	}

	public static void sendUrl(String link) {
		WeixinManager.getInstance().sendUrl(link);
	}

	public static void loadApp() {
		WeixinManager.getInstance().loadApp();
	}

	public static void execAd() {
		return;
	}

	
	/**
	 * Returns the text form of the digest as bytes, not the raw sixteen digest bytes.
	 */
	public static byte[] getMD5(final String val) throws NoSuchAlgorithmException {   
      MessageDigest md5 = MessageDigest.getInstance("MD5");   
      md5.update(val.getBytes());   
      byte[] m = md5.digest();
      return getString(m).getBytes(); 

  } 
	private static String getString(byte[] b){ 
      StringBuffer sb = new StringBuffer(); 
      for(int i = 0; i < b.length; i ++){ 
          // Each byte is appended as its signed decimal value with no separator, so the bytes 0x01
          // and 0xFF give "1-1".
          sb.append(b[i]);
      } 
      return sb.toString(); 
  }
}
