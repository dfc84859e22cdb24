/*
 * Checks the WeChat sharing bridge through SongToWord's static calls, against a fake WeChat
 * package installed in Robolectric's package manager. Messages reach WeChat as started activities,
 * so each test reads the next started intent and checks its scene, payload and title extras.
 * sentToWeChat also confirms the target is WeChat's entry activity. Pictures are written to the
 * screenshot file that image shares read. Share counts are read from NativeLib before and after a
 * send, so the checks hold whatever count earlier tests left.
 */
package com.selbeza.songtoword;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class WeixinManagerTest {

	private static final byte[] PICTURE = { 1, 2, 3 };

	private SongToWord activity;

	@Before
	public void setUp() {
		// A fake WeChat, with a launcher activity, on the device.
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		wechat.applicationInfo = new ApplicationInfo();
		wechat.applicationInfo.packageName = "com.tencent.mm";
		packages.installPackage(wechat);
		ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		// A launcher activity with a MAIN and LAUNCHER filter gives OpenWeiChat something in
		// com.tencent.mm to start.
		packages.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(launcher, filter);
		activity = Robolectric.buildActivity(SongToWord.class).setup().get();
		// Tests start without a kept picture unless they call keepPicture.
		SongToWord.removeOtherByPath(null);
	}

	private void keepPicture() throws Exception {
		// The picture goes into the folder the image shares read, under the name shot.png, holding
		// the three known bytes.
		FileOutputStream out = new FileOutputStream("/data/data/com.selbeza.songtoword/imagedata/shot.png");
		out.write(PICTURE);
		out.close();
	}

	/** The message handed to WeChat, checked to reach its entry activity. */
	private Intent sentToWeChat() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void startRegistersWithWeChat() {
		// Registration should be the first broadcast after the activity starts.
		Intent register = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER", register.getAction());
	}

	@Test
	public void musicIsSentToTheGivenSceneAndCountsAsAShare() {
		int shares = NativeLib.GetShareCount();
		SongToWord.sendMusic("http://songs/7.mp3", "guess it", 1);
		Intent sent = sentToWeChat();
		// The share mode argument 1 is passed straight through as the scene.
		assertEquals(1, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
		assertEquals("http://songs/7.mp3", sent.getStringExtra("_wxmusicobject_musicUrl"));
		assertEquals("guess it", sent.getStringExtra("_wxobject_description"));
		// The title is the app's name resource, which reads SongToWord.
		assertEquals("SongToWord", sent.getStringExtra("_wxobject_title"));
		assertEquals(shares + 1, NativeLib.GetShareCount());
	}

	@Test
	public void pictureGoesToTheImageModesSceneOrToAFriend() throws Exception {
		keepPicture();
		// Mode 1 sets the scene for SendToWeiChatByImage; SendToFriendByImage ignores the mode and
		// always sends to scene 0.
		SongToWord.setSendImageMode(1);
		SongToWord.SendToWeiChatByImage();
		Intent sent = sentToWeChat();
		assertEquals(1, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
		// The bytes sent must equal the file's contents, which shows the whole file was read.
		assertArrayEquals(PICTURE, sent.getByteArrayExtra("_wximageobject_imageData"));
		SongToWord.SendToFriendByImage();
		assertEquals(0, sentToWeChat().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
	}

	@Test
	public void withoutAPictureNothingIsShared() {
		int shares = NativeLib.GetShareCount();
		SongToWord.SendToWeiChatByImage();
		SongToWord.SendToFriendByImage();
		SongToWord.AndroidToShare();
		// All three calls return before sending or starting anything, so no intent is started and
		// the share count is unchanged.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(shares, NativeLib.GetShareCount());
	}

	@Test
	public void linkIsSentAsAWebPage() {
		// The image mode also picks the scene for links, so mode 0 sends the page to scene 0.
		SongToWord.setSendImageMode(0);
		SongToWord.sendUrl("http://game/page");
		Intent sent = sentToWeChat();
		assertEquals(0, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
		assertEquals("http://game/page", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
	}

	@Test
	public void weChatIsOpened() {
		SongToWord.OpenWeiChat();
		assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getPackage());
	}

	@Test
	public void systemShareOffersThePicture() throws Exception {
		keepPicture();
		SongToWord.AndroidToShare();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The picture is offered as a file URI for the kept screenshot.
		assertEquals(Uri.parse("file:///data/data/com.selbeza.songtoword/imagedata/shot.png"),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void appPageOpensInTheMarket() {
		SongToWord.loadApp();
		// The market URI carries this app's package name as its id.
		assertEquals(Uri.parse("market://details?id=com.selbeza.songtoword"),
				shadowOf(activity).getNextStartedActivity().getData());
	}
}
