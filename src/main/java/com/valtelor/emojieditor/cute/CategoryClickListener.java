/*
 * Opens the sticker grid for the tapped category row by replacing the grid's adapter with a new
 * one built for that category.
 */
package com.valtelor.emojieditor.cute;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final MainActivity.StickerRecyclerAdapter adapter;
    final int position;

    CategoryClickListener(MainActivity.StickerRecyclerAdapter adapter , int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        adapter.activity.gridView.setVisibility(View.VISIBLE);
        // The adapter receives position + 1, so the first row (position 0) is passed as 1.
        adapter.activity.gridAdapter = adapter.activity.new StickerGridAdapter(adapter.activity, adapter.items.get(position).category, position + 1);
        adapter.activity.gridView.setAdapter( adapter.activity.gridAdapter);
    }
}
