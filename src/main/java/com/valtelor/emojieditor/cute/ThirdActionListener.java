/*
 * Click handler that delegates to MainActivity.toggleEmojiPanelTwo, so the show and hide logic for
 * that panel stays in the activity.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;

class ThirdActionListener implements View.OnClickListener {
    final MainActivity activity;

    ThirdActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleEmojiPanelTwo();
    }
}
