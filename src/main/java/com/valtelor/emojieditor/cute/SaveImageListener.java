/*
 * Save button handler that writes no file itself: it shows a toast, sets imageSaved so Back no
 * longer offers deletion, and shows the rate dialog.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;
import android.widget.Toast;

class SaveImageListener implements View.OnClickListener {
    final  Main2Activity activity;

    SaveImageListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, R.string.save_successful, Toast.LENGTH_SHORT).show();
        activity.imageSaved = true;
        activity.showSaveDialog();
    }
}
