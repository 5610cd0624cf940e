/*
 * Positive button of the privacy dialog, which opens the privecylink string resource in whichever
 * app handles ACTION_VIEW for that URI and then shows a short toast.
 */
package com.valtelor.emojieditor.cute;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class PrivacyPolicyListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyPolicyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privecylink))));
        Toast.makeText(activity, "Privacy Policy", Toast.LENGTH_SHORT).show();
    }
}
