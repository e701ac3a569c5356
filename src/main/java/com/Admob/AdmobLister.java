/*
 * Logs a line for each failed AdMob ad load and reports two other ad events to TalkingData. It
 * does this by implementing the AdMob listener callbacks. setContext should be called before those
 * events fire, because both TalkingData calls pass mContext.
 */
package com.Admob;

import android.content.Context;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.tendcloud.tenddata.TCAgent;

public class AdmobLister implements AdListener {

	private final String TAG = "Admob_Ad";

	/**
	 * Context handed to TCAgent.onEvent; it stays unset until setContext is called.
	 */
	private Context mContext;

	public void setContext(Context context) {
		mContext = context;
	}

	// Reports the ad event to TalkingData.
	@Override
	public void onDismissScreen(Ad ad) {
		TCAgent.onEvent(mContext, "跳转admob广告");
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

		// Each of the four known error codes gets its own log line; any other code falls to
		// default and logs nothing.
		switch (errorCode) {
		case INVALID_REQUEST:
			Log.e(TAG, "invalid request!");
			break;
		case NO_FILL:
			Log.e(TAG, "no fill!");
			break;
		case NETWORK_ERROR:
			Log.e(TAG, "network error!");
			break;
		case INTERNAL_ERROR:
			Log.e(TAG, "internal error!");
			break;
		default:
			break;
		}

	}

	// Reports the ad click to TalkingData.
	@Override
	public void onLeaveApplication(Ad ad) {
		TCAgent.onEvent(mContext, "点击admob广告");
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
	}

}
