/*
 * Ad listener for the splash interstitial whose onAdLoaded only runs the library default, so load
 * events change nothing here.
 */
package com.valtelor.emojieditor.cute;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

    }
}
