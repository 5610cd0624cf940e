/*
 * Attached to the editor's save button in onCreate. Each click writes a new PNG file and, on
 * success, opens the result screen.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;

/**
 * Forwards clicks to MainActivity.saveImage, keeping no state of its own.
 */
class SaveEditListener implements View.OnClickListener {
    final MainActivity activity;

    SaveEditListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveImage();
    }
}
