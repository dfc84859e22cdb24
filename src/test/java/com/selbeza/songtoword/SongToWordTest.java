/*
 * Checks the game activity's static bridge under Robolectric: start-up wiring, Umeng session,
 * event and economy reports, online settings, the lock flag, time fields, the screenshot folder,
 * MD5 text and ads. Umeng calls are observed through ShadowLog, because each MobclickAgent or
 * UMGameAgent call writes one line under MobclickAgent.TAG. Tests clear that log first when the
 * start-up lines would get in the way. Online settings are written straight into the
 * SharedPreferences file that getConfigParams reads.
 */
package com.selbeza.songtoword;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.selbeza.songtoword.pay.util.NativeInterface;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SongToWordTest {

	private ActivityController<SongToWord> controller;
	private SongToWord activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(SongToWord.class).setup();
		activity = controller.get();
		// After this call the screenshot test expects no shot.png, so each test starts without a
		// picture left over from another.
		SongToWord.removeOtherByPath(null);
	}

	/** What the Umeng agent was told, a line a call. */
	static List<String> umeng() {
		// Only the message of each entry is kept, in the order of the calls, so tests can compare
		// whole call sequences.
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MobclickAgent.TAG)) {
			lines.add(item.msg);
		}
		return lines;
	}

	private void online(String... keysAndValues) {
		// Mode 0 is Context.MODE_PRIVATE, the same mode getConfigParams uses to open the file.
		SharedPreferences.Editor editor = activity.getSharedPreferences(MobclickAgent.ONLINE_CONFIG, 0).edit();
		// Arguments are taken as key, value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			editor.putString(keysAndValues[i], keysAndValues[i + 1]);
		}
		// commit writes synchronously, so the reads that follow already see the new values.
		editor.commit();
	}

	@Test
	public void startSetsTheActivityAndInitialisesUmeng() {
		assertSame(activity, SongToWord.STATIC_REF);
		assertSame(activity, NativeInterface.activity);
		// Start-up must report in this exact order: debug mode, init with the package name, the
		// online config update, then onResume.
		assertEquals(Arrays.asList("setDebugMode true", "init com.selbeza.songtoword", "updateOnlineConfig", "onResume"),
				umeng());
	}

	@Test
	public void sessionIsPausedThenEnded() {
		ShadowLog.clear();
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("onPause", "onKillProcess"), umeng());
	}

	@Test
	public void eachEventIsReportedAndFlushed() {
		ShadowLog.clear();
		SongToWord.OnEvent('A');
		SongToWord.OnEvent('1', '2', '3');
		SongToWord.OnEvent("share");
		SongToWord.OnEvent("level", "12");
		SongToWord.OnEvent("tip", "kind", "letter");
		// Every event is expected to be followed by a flush; char arguments arrive as strings, and
		// a three-argument call becomes an attribute map, such as '1', '2', '3' giving onEvent 1
		// {2=3}.
		assertEquals(Arrays.asList("onEvent A", "flush", "onEvent 1 {2=3}", "flush", "onEvent share", "flush",
				"onEvent level 12", "flush", "onEvent tip {kind=letter}", "flush"), umeng());
	}

	@Test
	public void levelsAreReported() {
		ShadowLog.clear();
		SongToWord.startLevel("7");
		SongToWord.failLevel("7");
		SongToWord.finishLevel("7");
		assertEquals(Arrays.asList("startLevel 7", "failLevel 7", "finishLevel 7"), umeng());
	}

	@Test
	public void economyIsReportedWithItsValues() {
		ShadowLog.clear();
		SongToWord.pay(6, 600, 1);
		SongToWord.pay(2, "tip", 3, 40, 1);
		SongToWord.buy("tip", 2, 40);
		SongToWord.use("tip", 1, 40);
		activity.bonus(50, 2);
		// The logged numbers print as doubles because UMGameAgent takes double amounts, so pay(6,
		// 600, 1) logs as 6.0 600.0 1.
		assertEquals(Arrays.asList("pay 6.0 600.0 1", "pay 2.0 tip 3 40.0 1", "buy tip 2 40.0", "use tip 1 40.0",
				"bonus 50.0 2"), umeng());
	}

	@Test
	public void onlineSettingsAreReadOrEmpty() {
		online("tip_price", "30");
		assertEquals("30", SongToWord.getOnlineLockConfig("tip_price"));
		assertEquals("30", new String(SongToWord.fetchUmengConfig("tip_price")));
		// A missing key gives an empty string, since getConfigParams defaults to "".
		assertEquals("", new String(SongToWord.fetchUmengConfig("absent")));
	}

	@Test
	public void openLockTakesTheLevelValueOnlyWhenTheVersionMatchesAndItIsSet() {
		online("open_lock", "5", "lv_open_lock", "9", "LockVersion", "2.0");
		assertEquals("5", new String(SongToWord.fetchUmengConfig("open_lock")));
		online("LockVersion", "1.0");
		// Under LockVersion 2.0 the plain open_lock value 5 comes back; once LockVersion is 1.0
		// the level value 9 takes over.
		assertEquals("9", new String(SongToWord.fetchUmengConfig("open_lock")));
		online("lv_open_lock", "");
		// An empty level value no longer counts as set, so the plain value 5 returns.
		assertEquals("5", new String(SongToWord.fetchUmengConfig("open_lock")));
	}

	@Test
	public void nextLockKeepsItsFlag() {
		SongToWord.setOpenNextLock(true);
		assertTrue(SongToWord.getOpenNextLock());
		SongToWord.setOpenNextLock(false);
		assertFalse(SongToWord.getOpenNextLock());
	}

	@Test
	public void timeValuesAreTheFieldsOfNowAndOtherSelectorsGiveMinusOne() {
		int[] fields = { Calendar.YEAR, Calendar.MONTH, Calendar.DATE, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
				Calendar.SECOND };
		Calendar before = Calendar.getInstance();
		int[] values = new int[fields.length];
		for (int i = 0; i < fields.length; i++) {
			values[i] = SongToWord.getTimeValue(i);
		}
		Calendar after = Calendar.getInstance();
		for (int i = 0; i < fields.length; i++) {
			// Calendar.MONTH counts from 0, so getTimeValue(1) is expected to be one higher, for
			// example 3 for the third month where Calendar gives 2.
			int month = i == 1 ? 1 : 0;
			// Readings taken before and after allow for a field rolling over during the loop, such
			// as the second going from 59 to 0.
			assertTrue(values[i] == before.get(fields[i]) + month || values[i] == after.get(fields[i]) + month);
		}
		// Selectors 0 to 5 map to the six fields; 6 and -1 lie outside that range and give -1.
		assertEquals(-1, SongToWord.getTimeValue(6));
		assertEquals(-1, SongToWord.getTimeValue(-1));
	}

	@Test
	public void screenshotFolderKeepsOnlyTheNamedEntry() throws Exception {
		File folder = new File("/data/data/com.selbeza.songtoword/imagedata/");
		assertFalse(SongToWord.isOtherByFilePath("shot.png"));
		new File(folder, "shot.png").createNewFile();
		new File(folder, "old.png").createNewFile();
		assertTrue(SongToWord.isOtherByFilePath("shot.png"));
		assertTrue(SongToWord.removeOtherByPath("shot.png"));
		// Only the named entry survives, so old.png has been removed and shot.png kept.
		assertArrayEquals(new String[] { "shot.png" }, folder.list());
	}

	@Test
	public void md5IsTheDigestsSignedBytesAsDecimalText() throws Exception {
		assertEquals("-4429-116-39-1130-784-23-1289-104-20-866126", new String(SongToWord.getMD5("")));
	}

	@Test
	public void adsDoNothing() {
		ShadowLog.clear();
		SongToWord.execAd();
		// execAd must neither start an activity nor report anything to Umeng.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(umeng().isEmpty());
	}
}
