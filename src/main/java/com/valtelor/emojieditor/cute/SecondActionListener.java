/*
 * Click handler that delegates to MainActivity.toggleCutePanel, so the show and hide logic for
 * that panel stays in the activity.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;

class SecondActionListener implements View.OnClickListener {
    final MainActivity activity;

    SecondActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleCutePanel();
    }
}
