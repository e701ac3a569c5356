package com.chartboost.sdk;

/** Stand-in for the Chartboost SDK's listener: the one callback the stand-in makes. */
public interface ChartboostDelegate {
	void onInterstitialDismissed();
}
