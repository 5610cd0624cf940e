/*
 * Shared by both buttons of the permission rationale dialog; only the positive button re-runs the
 * permission request, so Cancel just closes the dialog.
 */
package com.valtelor.emojieditor.cute;

import android.content.DialogInterface;

class PermissionRetryListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            activity.checkAndRequestPermissions();
    }
}
