package com.google.ads;

/** Stand-in for the AdMob SDK (no ad network here): a request for an ad, and why one failed. */
public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
