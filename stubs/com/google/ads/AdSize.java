package com.google.ads;

/** Stand-in for the AdMob SDK (no ad network here): a banner's height in dp, full width. */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int mHeightDp;

	private AdSize(int heightDp) {
		mHeightDp = heightDp;
	}
}
