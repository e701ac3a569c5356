package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner: a plain solid bar of the banner's height across the
 * parent. With no ad network here, every load fails with NO_FILL.
 */
public class AdView extends View implements Ad {
	private final AdSize mAdSize;
	private AdListener mAdListener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mAdSize = adSize;
		setBackgroundColor(Color.rgb(255, 193, 7));
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (mAdListener != null) {
			mAdListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	public void destroy() {
		mAdListener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (mAdSize.mHeightDp * density));
	}
}
