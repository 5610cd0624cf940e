/*
 * Negative button of the delete confirmation in Main2Activity; it does nothing, so the dialog just
 * closes and the image is kept.
 */
package com.valtelor.emojieditor.cute;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    CancelDeleteListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
