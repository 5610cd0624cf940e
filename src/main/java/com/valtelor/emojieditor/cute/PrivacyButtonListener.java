/*
 * Click handler for the splash screen's info button that opens SplashActivity's privacy-policy
 * confirmation dialog.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;

class PrivacyButtonListener implements View.OnClickListener {
    final SplashActivity activity;

    PrivacyButtonListener(SplashActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPrivacyDialog();
    }
}
