/*
 * Click handler on the editor screen that shows an "Enjoy !" toast and sets ttImage to GONE, so
 * the view no longer takes up layout space.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;
import android.widget.Toast;

class EnjoyListener implements View.OnClickListener {
    final MainActivity activity;

    EnjoyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "Enjoy !", Toast.LENGTH_LONG).show();
        activity.ttImage.setVisibility(View.GONE);
    }
}
