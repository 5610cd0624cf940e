/*
 * Camera button handler on the splash screen that shows the interstitial ad if one is ready, then
 * launches the camera capture either way.
 */
package com.valtelor.emojieditor.cute;

import android.util.Log;
import android.view.View;

class CameraButtonListener implements View.OnClickListener {
    final SplashActivity activity;

    CameraButtonListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
            // A shown interstitial is used up, so a fresh one is requested for the next tap.
            activity.loadInterstitialAd();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");

        }
        activity.openCamera();
    }
}
