package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (play-services-ads is not served): ad events, each empty unless
 * overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
