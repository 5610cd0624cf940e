/*
 * Negative button of the rate prompt shown after saving; it does nothing beyond letting the dialog
 * close.
 */
package com.valtelor.emojieditor.cute;

import android.content.DialogInterface;

class CancelRateListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    CancelRateListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
