/*
 * Positive button of the post-save rate prompt in Main2Activity; it opens the rateuslink string
 * resource through an ACTION_VIEW intent, the same link MoreAppsListener opens.
 */
package com.valtelor.emojieditor.cute;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    RateAppListener(Main2Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rateuslink))));
    }
}
