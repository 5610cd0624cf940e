/*
 * Grid cell handler that hides the sticker grid, records the chosen index and adds a new
 * StickerView, built from that cell's asset bitmap, to the activity's sticker layer.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;

import com.valtelor.emojieditor.cute.custom.StickerView;

class StickerClickListener implements View.OnClickListener {
    final MainActivity.StickerGridAdapter adapter;
    final int position;

    StickerClickListener(MainActivity.StickerGridAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.gridView.setVisibility(View.GONE);
        adapter.selectedIndex = position;
        // The asset path is category/position.png with cells numbered from 0, so category "a" at
        // position 3 loads a/3.png.
        adapter.activity.stickersView.addView(new StickerView (adapter.activity,
                MainActivity.loadAssetBitmap(adapter.activity,adapter.category +
                        "/" + position + ".png")));
    }
}
