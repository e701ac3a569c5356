/*
 * Robolectric tests that start MoTo and check what it tells the engine and how it answers the
 * engine's CallNative.FuncCall requests, with dialogs, started intents, views, toasts and return
 * strings. What reaches Ideal, TCAgent and the other logging classes is read back from ShadowLog,
 * so most checks count log lines that start with a prefix rather than matching whole logs. Dialog
 * checks always act on the latest AlertDialog, and intent checks pop the next started activity.
 * Static state in MoTo and Ideal outlives one activity and is reset before every test.
 */
package com.melsaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;

import com.CyreTro.EditTextView;
import com.CyreTro.EditTextViewFactory;
import com.google.ads.AdView;
import com.ideal.Ideal;
import com.ideal.IdealGLSurfaceView;
import com.ids.WildMotodeluxe.R;
import com.tendcloud.tenddata.TCAgent;
import com.valbetro.WildMoto.MoTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each job of the game, and the rules they rest on: MoTo started by Robolectric, then the engine's calls. */
@RunWith(RobolectricTestRunner.class)
public class WildMotoTest {
	/**
	 * Kept so a test can drive pause, resume, stop, destroy and focus changes after start().
	 */
	private ActivityController<MoTo> controller;
	private MoTo moto;

	/**
	 * mResPath is set only by the start-error test, and m_JniObjects keeps the last object of each
	 * name, so both are cleared to keep one test's values out of the next.
	 */
	@Before
	public void reset() {
		MoTo.mResPath = null;
		Ideal.m_JniObjects.clear();
	}

	private MoTo start() {
		// setup() runs create, start, post-create and resume, so start() returns an activity that
		// is already resumed and counted once in told("onResume[]").
		controller = Robolectric.buildActivity(MoTo.class).setup();
		return moto = controller.get();
	}

	private static void idle() {
		// Posted work, such as a dialog's click handler or a delayed runnable, only runs when the
		// main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Acts on the latest dialog, so the call under test must have shown one first, or dialog() is
	 * null and this throws.
	 */
	private static void click(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	/**
	 * Each call pops one started intent, so a test that starts two activities must read both in
	 * order; null when none was started.
	 */
	private Intent next() {
		return shadowOf(moto).getNextStartedActivity();
	}

	/**
	 * Registers the package with the shadow PackageManager, which switches sharing and the store
	 * link from the web path to the app.
	 */
	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(moto.getPackageManager()).installPackage(info);
	}

	/**
	 * Only direct children of MainLayout are scanned, so null means no box with that key is
	 * attached; the tests use this to see removal and the pool limit.
	 */
	private EditTextView box(int key) {
		ViewGroup root = moto.findViewById(R.id.MainLayout);
		for (int i = 0; i < root.getChildCount(); i++) {
			View view = root.getChildAt(i);
			if (view instanceof EditTextView && ((EditTextView) view).m_KeyID == key) {
				return (EditTextView) view;
			}
		}
		return null;
	}

	// What the engine stand-in (or another tag) was told, in order.
	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Prefix match, so told("RegisterSfx[") counts every such call whatever its arguments.
	 */
	private static int count(String tag, String prefix) {
		int count = 0;
		for (String message : log(tag)) {
			count += message.startsWith(prefix) ? 1 : 0;
		}
		return count;
	}

	private static int told(String prefix) {
		return count(Ideal.TAG, prefix);
	}

	/**
	 * Throws IndexOutOfBoundsException when nothing was logged under the tag.
	 */
	private static String last(String tag) {
		List<String> messages = log(tag);
		return messages.get(messages.size() - 1);
	}

	// The engine's prompt answered with a button, or dismissed (0): what the engine was told then.
	private static String answer(int id, String data, int button) {
		// Lines logged before the call are skipped, so the result holds only what the call and the
		// answer caused, joined by ";", or "" when nothing reached the engine.
		int before = log(Ideal.TAG).size();
		CallNative.FuncCall(id, data);
		// Cancelling takes the same path as the back key or a touch outside, which the refusal
		// test expects to act like the negative button.
		if (button == 0) {
			dialog().cancel();
			idle();
		} else {
			click(button);
		}
		List<String> messages = log(Ideal.TAG);
		return String.join(";", messages.subList(before, messages.size()));
	}

	@Test
	public void startTellsTheEngineThePathsLanguageSoundsAndEditBoxes() {
		start();
		String apk = moto.getApplicationInfo().sourceDir;
		// The APK path appears twice, joined by "|"; Ideal.onCreate checks that each part is a
		// file, so this start succeeds and ENG is the default locale's language.
		assertEquals(1, told("onCreate[/data/data/com.ids.WildMotodeluxe/lib, " + apk + "|" + apk + ", ENG]"));
		assertEquals(3, told("RegisterMusic["));
		assertEquals(20, told("RegisterSfx["));
		assertEquals(1, told("SetSoundManager[com.sound.CSoundManager"));
		assertTrue(Ideal.m_JniObjects.get("EditTextViewFactory") instanceof EditTextViewFactory);
	}

	@Test
	public void anEngineErrorAtStartShowsErrInitAndQuitFinishes() {
		// Not a file, so Ideal.onCreate returns -1 and MoTo shows err_init instead of running the
		// game.
		MoTo.mResPath = "/no/such/file";
		start();
		assertEquals(moto.getString(R.string.err_init), shadowOf(dialog()).getMessage());
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(moto.isFinishing());
	}

	@Test
	public void theBackKeyInTheGameAsksBeforeExit() {
		start();
		// The game view holds the focus, so the back key reaches it and shows the exit prompt; the
		// negative button keeps the activity and the positive one finishes it.
		moto.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = dialog();
		assertEquals(moto.getString(R.string.message), shadowOf(exit).getMessage());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		assertFalse(moto.isFinishing());
		moto.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(moto.isFinishing());
	}

	@Test
	public void theLifecycleReachesTheEngineAndASilentRingerMutes() {
		start();
		ShadowSensorManager sensors = shadowOf(moto.getSystemService(SensorManager.class));
		// Pausing must unregister the sensor listeners; resuming registers them again.
		controller.pause();
		assertEquals(1, told("onPause[]"));
		assertTrue(sensors.getListeners().isEmpty());
		AudioManager audio = moto.getSystemService(AudioManager.class);
		// The ringer mode is read on resume: vibrate gives a volume scale of 0 and normal gives 1.
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		controller.resume();
		assertFalse(sensors.getListeners().isEmpty());
		assertEquals(0f, IdealGLSurfaceView.soundManager.m_TotalVolumeScale, 0f);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		controller.pause().resume();
		assertEquals(1f, IdealGLSurfaceView.soundManager.m_TotalVolumeScale, 0f);
		// Three resumes reach the engine: the one in setup() and the two above.
		assertEquals(3, told("onResume[]"));
		controller.pause().stop().destroy();
		assertEquals(1, told("onStop[]"));
		assertEquals(1, told("onDestroy[]"));
		// Destroy disconnects the user client, which logs the activity it held, and kills the
		// process.
		assertEquals("DisConnect " + moto, last("IUserClient"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void pausesOnceTakesTheWakeLockWithFocusAndWaitsOutTheKeyguard() {
		start();
		// Focus takes the wake lock and losing it releases it; the single onPause below shows that
		// losing focus alone does not pause the engine.
		controller.windowFocusChanged(true);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		controller.windowFocusChanged(false);
		assertFalse(lock.isHeld());
		controller.pause();
		assertEquals(1, told("onPause[]"));
		controller.resume().windowFocusChanged(true);
		lock = ShadowPowerManager.getLatestWakeLock();
		controller.pause().windowFocusChanged(false);
		assertFalse(lock.isHeld());
		// While the keyguard restricts input, resume is not passed to the engine; the focus gain
		// afterwards sends it, so the count rises by exactly one.
		shadowOf(moto.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
		int resumes = told("onResume[]");
		controller.resume();
		assertEquals(resumes, told("onResume[]"));
		controller.windowFocusChanged(true);
		assertEquals(resumes + 1, told("onResume[]"));
	}

	private static SensorEvent event(int type) {
		// Distinct values 1, 2 and 3 make every swap and sign change visible in the logged result.
		return SensorEventBuilder.newBuilder(ShadowSensor.newInstance(type), new float[] {1, 2, 3}).build();
	}

	@Test
	public void tiltIsRemappedByTheDisplayRotation() {
		// From input (x, y, z) = (1, 2, 3): rotation 0 expects (y, -x), rotation 1 passes (x, y)
		// through, rotation 2 gives (-y, x) and rotation 3 gives (-x, -y); z is never changed, and
		// orientation events are never remapped.
		String[] remapped = {"[2.0, -1.0, 3.0]", "[1.0, 2.0, 3.0]", "[-2.0, 1.0, 3.0]", "[-1.0, -2.0, 3.0]"};
		for (int rotation = 0; rotation < 4; rotation++) {
			shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotation);
			start();
			SensorManager manager = moto.getSystemService(SensorManager.class);
			ShadowSensorManager sensors = shadowOf(manager);
			sensors.sendSensorEventToListeners(event(Sensor.TYPE_ACCELEROMETER));
			assertEquals("nativeGSensor" + remapped[rotation], last(Ideal.TAG));
			sensors.sendSensorEventToListeners(event(Sensor.TYPE_ORIENTATION));
			assertEquals("nativeTiltSensor[1.0, 2.0, 3.0]", last(Ideal.TAG));
			manager.unregisterListener(sensors.getListeners().get(0)); // the next start registers its own
		}
	}

	@Test
	public void displayMetricsGoToTheEngineAsWidthHeightDpiAndDensity() {
		start();
		// Robolectric's default screen is 320 by 470 at 160 dpi with density 1.0, and the engine
		// gets those values joined by commas.
		assertEquals("320,470,160.0,160.0,1.0", CallNative.FuncCall(4, ""));
	}

	@Test
	public void bannerLoadsHiddenAndShowsSlidingInOnTheEnginesCall() {
		start();
		ViewGroup root = moto.findViewById(R.id.MainLayout);
		// The banner is the last child added to MainLayout; every load fails with NO_FILL, so it
		// starts GONE and "no fill!" is logged.
		AdView banner = (AdView) root.getChildAt(root.getChildCount() - 1);
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(log("Admob_Ad").contains("no fill!"));
		// Call 52 makes the banner visible with an AnimationSet and call 53 hides it again.
		CallNative.FuncCall(52, "");
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.getAnimation() instanceof AnimationSet);
		CallNative.FuncCall(53, "");
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void theBackPressClosesAnInterstitialFirstAndTheNextIsCached() {
		start();
		ViewGroup content = moto.findViewById(android.R.id.content);
		int views = content.getChildCount();
		// Call 16 adds one view to the content while an interstitial shows.
		CallNative.FuncCall(16, "");
		assertEquals(views + 1, content.getChildCount());
		// The back press closes the interstitial first and does not finish; the dismiss callback
		// logs the TalkingData event and caches the next one, so the second call 16 shows again.
		moto.onBackPressed();
		assertEquals(views, content.getChildCount());
		assertFalse(moto.isFinishing());
		assertTrue(last(TCAgent.TAG).startsWith("onEvent 关闭chartboost广告"));
		CallNative.FuncCall(16, "");
		assertEquals(views + 1, content.getChildCount());
		moto.onBackPressed();
		// The first press closes the ad; with none showing, onBackPressed finishes at once, unlike
		// the back key, which asks first.
		moto.onBackPressed();
		assertTrue(moto.isFinishing());
	}

	@Test
	public void interstitialIsReadyAfterTwelveSecondsAndItemNamesAreMapped() {
		start();
		// Call 17 answers "True" only after 12 seconds of looper time: "False" at 11 seconds and
		// "True" one second later.
		assertEquals("False", CallNative.FuncCall(17, ""));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEquals("False", CallNative.FuncCall(17, ""));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("True", CallNative.FuncCall(17, ""));
		String[][] items = {{"magicIncrease_5", "Magic Potions"}, {"skillReset_5", "Reset Potions"},
				{"skillCoolDown_5", "Power Potions"}, {"TowerSpeed_5", "Speed Up Potions"},
				{"NpcSpeed_5", "Snowstrms"}, {"moto_5", "moto_5"}};
		// Each call 10 returns "False", and DaoJu then gives the mapped name; a name with no
		// mapping, such as moto_5, comes back unchanged.
		for (String[] item : items) {
			assertEquals("False", CallNative.FuncCall(10, item[0]));
			assertEquals(item[1], CallNative.DaoJu());
		}
	}

	@Test
	public void theEngineDrivesAnEditBox() {
		start();
		EditTextViewFactory boxes = (EditTextViewFactory) Ideal.m_JniObjects.get("EditTextViewFactory");
		boxes.CreateInputView(7);
		// Max width is right minus left: 110 - 10 = 100.
		boxes.setEditTextPadding(7, 10, 20, 110, 60);
		boxes.setVisible(7, true);
		boxes.setEnable(7, true);
		boxes.setEditTextStr(7, "rider");
		boxes.setHintText(7, "name");
		// The arguments are red, green, blue and alpha: (255, 0, 0, 255) gives Color.RED, which
		// would be blue if alpha came first.
		boxes.setEditTextColor(7, 255, 0, 0, 255);
		// Input type 1 is mapped to a text password; other values pass through unchanged, as
		// TYPE_CLASS_NUMBER does in the next test.
		boxes.setInputType(7, 1);
		EditTextView box = box(7);
		assertEquals("rider", boxes.getEditTextStr(7));
		assertEquals("name", boxes.getHintText(7));
		assertEquals(100, box.getMaxWidth());
		assertTrue(box.isEnabled());
		assertEquals(View.VISIBLE, box.getVisibility());
		assertEquals(Color.RED, box.getCurrentTextColor());
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, box.getInputType());
		// Removal hides the box and detaches it, and UnInit detaches every box still attached.
		boxes.RemoveInputView(7);
		assertEquals(View.INVISIBLE, box.getVisibility());
		assertNull(box(7));
		boxes.CreateInputView(8);
		box = box(8);
		boxes.UnInit();
		assertNull(box.getParent());
	}

	@Test
	public void theEditBoxPoolHoldsFiveAndBoxesKeepTheirRules() {
		start();
		EditTextViewFactory boxes = (EditTextViewFactory) Ideal.m_JniObjects.get("EditTextViewFactory");
		for (int key = 1; key <= 6; key++) {
			boxes.CreateInputView(key);
		}
		// Five boxes at most can be active, so the sixth fails and its error is logged under
		// "ideal".
		assertNull(box(6));
		assertEquals("CreateInputView failed,the active edit is more than initNum=5", last("ideal"));
		boxes.setEditTextStr(3, "secret");
		boxes.RemoveInputView(3);
		// Removing box 3 frees a slot; the reused box starts with empty text and hint, not
		// "secret".
		boxes.CreateInputView(6);
		EditTextView box = box(6);
		assertEquals("", boxes.getEditTextStr(6));
		assertEquals("", boxes.getHintText(6));
		// Right 40 minus left 100 is negative, and the width comes out as 0.
		boxes.setEditTextPadding(6, 100, 0, 40, 30);
		assertEquals(0, box.getMaxWidth());
		boxes.setInputType(6, InputType.TYPE_CLASS_NUMBER);
		assertEquals(InputType.TYPE_CLASS_NUMBER, box.getInputType());
		// The box takes both the down and the up of the back key.
		assertTrue(box.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(box.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
	}

	/**
	 * Same order as the links and apps arrays in the sharing tests, which index them together.
	 */
	private static final Runnable[] SHARES = {CallNative::facebook, CallNative::twitter, CallNative::sina, CallNative::tencent};

	@Test
	public void sharingWithoutTheAppsOpensTheWebAndMailOffersAChooser() {
		start();
		// With no app installed, each share opens an ACTION_VIEW with its web share link; mail is
		// always sent through a chooser.
		String[] links = {"http://www.facebook.com/sharer.php?u=", "http://twitter.com/home?status=",
				"http://v.t.sina.com.cn/share/share.php?", "http://v.t.qq.com/share/share.php?"};
		for (int i = 0; i < SHARES.length; i++) {
			SHARES[i].run();
			Intent web = next();
			assertEquals(Intent.ACTION_VIEW, web.getAction());
			assertTrue(web.getDataString().startsWith(links[i]));
		}
		CallNative.mail();
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Anger B.C. TD", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void sharingWithAnInstalledAppSendsToIt() {
		start();
		String[] apps = {"com.facebook.katana", "com.twitter.android", "com.sina.weibo", "com.tencent.WBlog"};
		// Packages stay installed from one turn to the next, but each share is checked only
		// against its own package.
		for (int i = 0; i < SHARES.length; i++) {
			install(apps[i]);
			SHARES[i].run();
			Intent sent = next();
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals(apps[i], sent.getPackage());
		}
	}

	@Test
	@Config(qualifiers = "zh")
	public void aChineseLocaleGivesZhoAndTheChineseMail() {
		start();
		assertTrue(log(Ideal.TAG).get(0).endsWith(", ZHO]"));
		CallNative.mail();
		Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("怒火 TD", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void ratingTellsTheEngineOpensTheMarketAndShowsOnce() {
		start();
		CallNative.evaluate(0);
		AlertDialog rating = dialog();
		assertEquals(moto.getString(R.string.Rating1), shadowOf(rating).getMessage());
		// The positive answer tells the engine AmazonBuy("evaluate", 1, 1) and opens the store
		// page; the negative answer after that tells it nothing.
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, told("AmazonBuy[evaluate, 1, 1]"));
		assertEquals("market://details?id=com.melsaDex.MoTo", next().getDataString());
		assertFalse(rating.isShowing());
		CallNative.evaluate(0);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertEquals(1, told("AmazonBuy["));
		// One evaluate prompt shows its dialog only once: a second run leaves the same latest
		// dialog.
		evaluate prompt = new evaluate("Rate?", "Rate", "Later", "OK", "Got it", moto);
		prompt.run();
		AlertDialog shown = dialog();
		prompt.run();
		assertSame(shown, dialog());
	}

	@Test
	public void purchasePromptsSendTheirOkToTheEngineAndTalkingData() {
		start();
		// On the positive button, 20 sends True, 21 sends True with the amount from "2|500", 24
		// sends True and 25 sends False, while 22, 23 and 26 tell the engine nothing; 21 and 26
		// each log one TalkingData event with their amount.
		assertEquals("AddJniObject[BuyRevive, True]", answer(20, "", AlertDialog.BUTTON_POSITIVE));
		assertEquals("AddJniObject[BuyGlod, True|500]", answer(21, "2|500", AlertDialog.BUTTON_POSITIVE));
		assertEquals("", answer(22, "", AlertDialog.BUTTON_POSITIVE));
		assertEquals("", answer(23, "", AlertDialog.BUTTON_POSITIVE));
		assertEquals("AddJniObject[ShowGlodShortage, True]", answer(24, "", AlertDialog.BUTTON_POSITIVE));
		assertEquals("AddJniObject[ShowGlodShortage, False]", answer(25, "", AlertDialog.BUTTON_POSITIVE));
		assertEquals("", answer(26, "3|800|gold", AlertDialog.BUTTON_POSITIVE));
		assertEquals(1, count(TCAgent.TAG, "onEvent 购买500金币"));
		assertEquals(1, count(TCAgent.TAG, "onEvent 购买800金币"));
	}

	@Test
	public void purchasePromptsSendTheirRefusalsAndShortDataShowsNothing() {
		start();
		String[][] refusals = {{"20", "", "BuyRevive, Flase"}, {"21", "2|500", "BuyGlod, Flase|0"},
				{"22", "", "BuyGame, Flase"}, {"23", "", "BuyMoto, Flase"}, {"24", "", "ShowGlodShortage, Flase"}};
		for (String[] refusal : refusals) {
			// The negative button and a cancel (0) must send the same refusal, and for 21 the
			// refused amount is 0.
			for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, 0}) {
				assertEquals("AddJniObject[" + refusal[2] + "]", answer(Integer.parseInt(refusal[0]), refusal[1], button));
			}
		}
		AlertDialog shown = dialog();
		// Data with too few "|" fields shows no dialog, so the latest dialog stays the same.
		CallNative.FuncCall(21, "2");
		CallNative.FuncCall(26, "2|500");
		assertSame(shown, dialog());
	}

	@Test
	public void theEngineQueriesAndOpensLinks() {
		start();
		// Call 1 returns a list containing the named entry, 2 the channel, 5 the version code or
		// name, and 7 the address; 27 passes its data on to the engine as GameInit.
		assertTrue(CallNative.FuncCall(1, "free_coin").contains("ShangDian.goumaiJinBi.free_coin"));
		assertTrue(CallNative.FuncCall(1, "main_state").contains("ZhuJieMian.share.wnd.facebook"));
		assertEquals("googleplay", CallNative.FuncCall(2, "channel"));
		assertEquals("1", CallNative.FuncCall(5, "code"));
		assertEquals("1.0", CallNative.FuncCall(5, "name"));
		assertEquals("support@studio.example", CallNative.FuncCall(7, ""));
		CallNative.FuncCall(27, "level=1");
		assertEquals("AddJniObject[GameInit, level=1]", last(Ideal.TAG));
		CallNative.FuncCall(9, "");
		assertEquals("http://list.mobappbox.com/android?language=en&tag=mobappbox", next().getDataString());
		CallNative.FuncCall(51, "");
		assertEquals("https://play.google.com/store/apps/details?id=com.melsaDex.Snake", next().getDataString());
		// Call 51 opens the web store page until the store app is installed, then the market link.
		install("com.android.vending");
		CallNative.FuncCall(51, "");
		assertEquals("market://details?id=com.melsaDex.Snake", next().getDataString());
		CallNative.FuncCall(50, "Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		int events = count(TCAgent.TAG, "onEvent ");
		// Each call from 70 to 77 logs exactly one TalkingData event, eight in all.
		for (int id = 70; id <= 77; id++) {
			CallNative.FuncCall(id, "");
		}
		assertEquals(events + 8, count(TCAgent.TAG, "onEvent "));
	}
}
