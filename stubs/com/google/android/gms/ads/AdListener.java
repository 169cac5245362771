package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's (pre-v20) AdListener: the callbacks an ad reports
 * through; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
