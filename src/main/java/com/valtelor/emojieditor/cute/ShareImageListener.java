/*
 * Share button handler that sends the image at Main2Activity's imagePath through the system
 * chooser as an image/png ACTION_SEND stream.
 */
package com.valtelor.emojieditor.cute;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareImageListener implements View.OnClickListener {
    final  Main2Activity activity;

    ShareImageListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File sharedFile = new File(activity.imagePath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared for the app;
            // SplashActivity.openCamera uses the same authority.
            uri = FileProvider.getUriForFile(activity, "com.valtelor.emojieditor.cute" + ".provider", sharedFile);
        } else {
            uri = Uri.fromFile(sharedFile);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
