/*
 * Starts the system image picker when clicked on the splash screen. The picked image comes back to
 * SplashActivity's onActivityResult. The listener keeps only the activity it reports to.
 */
package com.valtelor.emojieditor.cute;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the image picker. Request code 2 tells onActivityResult to crop the picked image.
 */
class GalleryButtonListener implements View.OnClickListener {
    final SplashActivity activity;

    GalleryButtonListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }
}
