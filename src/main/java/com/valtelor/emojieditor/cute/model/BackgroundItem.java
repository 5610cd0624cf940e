/*
 * Immutable pair built in the editor's onCreate. The panel adapter picks the click handling from
 * whether category is null.
 */
package com.valtelor.emojieditor.cute.model;

/**
 * One item of an editor panel: a sticker category, whose drawableId is its icon and category its
 * asset folder, or a background, whose drawableId is the background itself and category null.
 */
public class BackgroundItem {
    public final int drawableId;
    /**
     * Null marks a background, and non-null marks a category.
     */
    public final String category;

    public BackgroundItem(int drawableId, String category) {
        this.drawableId = drawableId;
        this.category = category;
    }
}
