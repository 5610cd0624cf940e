/*
 * Negative button of the privacy-policy dialog; it does nothing, so the dialog closes and the user
 * stays on the splash screen.
 */
package com.valtelor.emojieditor.cute;

import android.content.DialogInterface;

class CancelPrivacyListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    CancelPrivacyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
