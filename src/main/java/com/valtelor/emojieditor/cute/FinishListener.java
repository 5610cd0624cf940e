/*
 * Click handler that closes the MainActivity it was built with by calling finish().
 */
package com.valtelor.emojieditor.cute;

import android.view.View;

class FinishListener implements View.OnClickListener {
    final MainActivity activity;

    FinishListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();

    }
}
