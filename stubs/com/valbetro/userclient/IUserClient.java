package com.valbetro.userclient;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the game's user service client: no user server is here; it keeps the activity while connected. */
public class IUserClient {
	private static Activity mActivity;

	public static void Connect(Activity activity) {
		mActivity = activity;
		Log.i("IUserClient", "Connect " + activity);
	}

	public static void DisConnect() {
		Log.i("IUserClient", "DisConnect " + mActivity);
		mActivity = null;
	}
}
