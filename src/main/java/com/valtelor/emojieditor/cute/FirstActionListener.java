/*
 * Click handler that delegates to MainActivity.toggleEmojiPanelOne, so the show and hide logic for
 * that panel stays in the activity.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;

class FirstActionListener implements View.OnClickListener {
    final MainActivity activity;

    FirstActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleEmojiPanelOne();
    }
}
