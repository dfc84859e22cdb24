/*
 * Shares music links, webpages and a kept picture with WeChat through the Tencent open SDK, and
 * also opens WeChat, the system share chooser or the app's market page from the stored activity.
 * Each WeChat message is built by one public method and goes through send, which gives it a
 * transaction id and scene. Picture shares read the file that FileManager's getImageFile returns.
 * send_image_mode is shared state that setSendImageMode changes; it picks the scene for both
 * SendToWeiChatByImage and sendUrl.
 */
package com.selbeza.songtoword.weixin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selbeza.songtoword.FileManager;
import com.selbeza.songtoword.NativeLib;
import com.selbeza.songtoword.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Lazily created singleton. initdata must run before any other method, because every share goes
 * through the stored activity and WeChat API.
 */
public class WeixinManager {

	private static final String APP_ID = "YOUR_APP_ID";
	private static WeixinManager weixin_Singleton = null;
	private Activity activity;
	private IWXAPI api;
	// The scene of SendToWeiChatByImage and sendUrl: 0 a chat, 1 the friends' timeline.
	private int send_image_mode = SendMessageToWX.Req.WXSceneSession;

	private WeixinManager() {

	}

	public static WeixinManager getInstance() {
		if (weixin_Singleton == null) {
			weixin_Singleton = new WeixinManager();
		}
		return weixin_Singleton;
	}

	public void initdata(Activity activity_) {
		activity = activity_;
		api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
		// Registration follows creation at once, so each later send or open goes out under this
		// app id.
		api.registerApp(APP_ID);
	}

	public void sendMusic(String filename, String description, int sharemode) {
		WXMusicObject music = new WXMusicObject();
		music.musicUrl = filename;
		WXMediaMessage msg = new WXMediaMessage(music);
		// The title comes from the app_name string resource, so shares carry the app's displayed
		// name.
		msg.title = activity.getString(R.string.app_name);
		msg.description = description;
		send("music", msg, sharemode);
	}

	public void setSendImageMode(int mode) {
		send_image_mode = mode;
	}

	public void SendToWeiChatByImage() {
		sendImage(send_image_mode);
	}

	public void SendToFriendByImage() {
		sendImage(SendMessageToWX.Req.WXSceneSession);
	}

	/**
	 * Sends the picture kept in imagedata; with none there, nothing is sent.
	 */
	private void sendImage(int scene) {
		File image = FileManager.getInstance().getImageFile();
		if (image == null)
			return;
		WXImageObject img = new WXImageObject();
		// The buffer is sized to the file's length, and readFully must fill it completely; a
		// shorter read throws EOFException, an IOException, which ends the share.
		img.imageData = new byte[(int) image.length()];
		try (DataInputStream in = new DataInputStream(new FileInputStream(image))) {
			in.readFully(img.imageData);
		} catch (IOException e) {
			e.printStackTrace();
			// Returning here means a picture that could not be fully read is never sent and the
			// share count stays as it was.
			return;
		}
		send("img", new WXMediaMessage(img), scene);
	}

	public void sendUrl(String link) {
		WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(link));
		msg.title = activity.getString(R.string.app_name);
		// Links use send_image_mode too, so setSendImageMode steers webpage shares as well as
		// picture shares.
		send("webpage", msg, send_image_mode);
	}

	/**
	 * Each share that WeChat takes raises the game's share count.
	 */
	private void send(String type, WXMediaMessage msg, int scene) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction is the kind of message followed by the millisecond clock, so requests
		// sent in different milliseconds get different ids.
		req.transaction = type + System.currentTimeMillis();
		req.message = msg;
		req.scene = scene;
		// The share count rises only when sendReq returns true; a refused request leaves it
		// unchanged.
		if (api.sendReq(req)) {
			NativeLib.SetShareCount(NativeLib.GetShareCount() + 1);
		}
	}

	public void OpenWeiChat() {
		api.openWXApp();
	}

	public void AndroidToShare() {
		File image = FileManager.getInstance().getImageFile();
		if (image == null)
			return;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
	}

	public void loadApp() {
		// The market page is found by this app's own package name.
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
