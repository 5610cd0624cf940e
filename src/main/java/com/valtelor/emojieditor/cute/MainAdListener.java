/*
 * Ad listener for MainActivity whose onAdLoaded only forwards to the library default and adds no
 * behaviour.
 */
package com.valtelor.emojieditor.cute;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener( MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
