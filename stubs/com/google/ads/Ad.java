package com.google.ads;

/** Stand-in for the AdMob SDK (no ad network here): what shows an ad. */
public interface Ad {
}
