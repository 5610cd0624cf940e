/*
 * Click handler for one row of the sticker list that sets or clears the background of the bgEffect
 * view, using the drawable stored at the row position it captured.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
    final MainActivity.StickerRecyclerAdapter adapter;
    final int position;

    BackgroundClickListener(MainActivity.StickerRecyclerAdapter adapter , int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cross_mark drawable serves as the "no background" choice: it clears the current
        // background instead of being applied itself.
        if (adapter.items.get(position).drawableId == R.drawable.cross_mark) {
            adapter.activity.findViewById(R.id.bgEffect).setBackgroundDrawable(null);
        } else adapter.activity.findViewById(R.id.bgEffect).setBackgroundResource(adapter.items.get(position).drawableId);
    }
}
