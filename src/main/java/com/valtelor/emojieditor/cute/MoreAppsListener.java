/*
 * Splash-screen button handler that opens the rateuslink string resource with an ACTION_VIEW
 * intent and then shows a short "More app" toast.
 */
package com.valtelor.emojieditor.cute;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsListener implements View.OnClickListener {
    final SplashActivity activity;

    MoreAppsListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rateuslink))));

        Toast.makeText(activity, "More app", Toast.LENGTH_SHORT).show();
    }
}
