package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/** Stand-in for TalkingData analytics: no analytics server is here, so each call is logged. */
public class TCAgent {
	public static final String TAG = "TCAgent";

	public static void init(Context context) {
		Log.i(TAG, "init " + context);
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId + " " + context);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context);
	}
}
