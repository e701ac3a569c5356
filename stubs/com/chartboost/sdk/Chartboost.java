/*
 * Shows a cached interstitial as a plain blue full-screen view over the activity, not an ad; the
 * back press removes it and calls the delegate.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Chartboost SDK (no ad network here): a cached interstitial shows as a plain
 * full-screen placeholder over the activity, and the back press closes it.
 */
public class Chartboost {
	private static Chartboost sharedChartboost;

	private Activity mActivity;
	private ChartboostDelegate mDelegate;
	private boolean mCached = false;
	private View mShowing;

	public static Chartboost sharedChartboost() {
		if (sharedChartboost == null) {
			sharedChartboost = new Chartboost();
		}
		return sharedChartboost;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		mActivity = activity;
		mDelegate = delegate;
		mShowing = null;
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
		mActivity = null;
		mShowing = null;
	}

	public void cacheInterstitial() {
		mCached = true;
	}

	public void showInterstitial() {
		if (mCached && mShowing == null && mActivity != null) {
			mCached = false;
			mShowing = new View(mActivity);
			mShowing.setBackgroundColor(Color.rgb(33, 150, 243));
			mShowing.setFocusableInTouchMode(true);
			mActivity.addContentView(mShowing, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mShowing.requestFocus();
		}
	}

	public boolean onBackPressed() {
		if (mShowing == null) {
			return false;
		}
		((ViewGroup) mShowing.getParent()).removeView(mShowing);
		mShowing = null;
		mDelegate.onInterstitialDismissed();
		return true;
	}
}
