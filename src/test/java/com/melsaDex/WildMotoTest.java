package com.melsaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.CyreTro.EditTextViewFactory;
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
}
