package com.melsaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;

import com.CyreTro.EditTextViewFactory;
import com.google.ads.AdView;
import com.ids.WildMotodeluxe.R;
import com.ideal.Ideal;
import com.valbetro.WildMoto.MoTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Each job of the game: MoTo started by Robolectric, then the engine's calls. */
@RunWith(RobolectricTestRunner.class)
public class WildMotoTest {
	private ActivityController<MoTo> controller;
	private MoTo moto;

	@Before
	public void reset() {
		MoTo.mResPath = null;
		Ideal.m_JniObjects.clear();
	}

	private MoTo start() {
		controller = Robolectric.buildActivity(MoTo.class).setup();
		return moto = controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends View> T child(Class<T> type) {
		ViewGroup root = moto.findViewById(R.id.MainLayout);
		for (int i = 0; i < root.getChildCount(); i++) {
			if (type.isInstance(root.getChildAt(i))) {
				return type.cast(root.getChildAt(i));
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

	private static int told(String prefix) {
		int count = 0;
		for (String message : log(Ideal.TAG)) {
			count += message.startsWith(prefix) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void startTellsTheEngineThePathsLanguageSoundsAndEditBoxes() {
		start();
		String apk = moto.getApplicationInfo().sourceDir;
		assertEquals(1, told("onCreate[/data/data/com.ids.WildMotodeluxe/lib, " + apk + "|" + apk + ", ENG]"));
		assertEquals(3, told("RegisterMusic["));
		assertEquals(20, told("RegisterSfx["));
		assertEquals(1, told("SetSoundManager[com.sound.CSoundManager"));
		assertTrue(Ideal.m_JniObjects.get("EditTextViewFactory") instanceof EditTextViewFactory);
	}

	@Test
	public void displayMetricsGoToTheEngineAsWidthHeightDpiAndDensity() {
		start();
		assertEquals("320,470,160.0,160.0,1.0", CallNative.FuncCall(4, ""));
	}

	@Test
	public void bannerLoadsHiddenAndShowsSlidingInOnTheEnginesCall() {
		start();
		AdView banner = child(AdView.class);
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(log("Admob_Ad").contains("no fill!"));
		CallNative.FuncCall(52, "");
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.getAnimation() instanceof AnimationSet);
		CallNative.FuncCall(53, "");
		assertEquals(View.GONE, banner.getVisibility());
	}
}
