/*
 * Positive button of the delete confirmation, which removes the image file at Main2Activity's
 * imagePath and then closes that screen.
 */
package com.valtelor.emojieditor.cute;

import android.content.DialogInterface;

import java.io.File;

class DeleteImageListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    DeleteImageListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        File imgFile = new File(activity.imagePath);
        // The activity finishes whatever value delete() returns.
        imgFile.delete();
        activity.finish();
    }
}
