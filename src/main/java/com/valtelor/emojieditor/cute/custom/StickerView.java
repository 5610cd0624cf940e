/*
 * Draws a sticker at its bitmap's pixel size. It is dragged by rewriting its own X and Y from raw
 * screen coordinates, so it moves within whatever parent holds it.
 */
package com.valtelor.emojieditor.cute.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker on the edit area: draws its bitmap at its own size and follows one finger.
 */
public class StickerView extends View {
    private final Bitmap bitmap;
    private float offsetX;
    private float offsetY;

    public StickerView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so a 64-pixel bitmap gives a 64-pixel view.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Stores the gap between the view's position and the finger. A view at 0 touched at
            // raw 10 stores -10, so a move to raw 40 puts it at 30.
            offsetX = getX() - event.getRawX();
            offsetY = getY() - event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setX(event.getRawX() + offsetX);
            setY(event.getRawY() + offsetY);
        }
        // Returning true claims the gesture, so MOVE events keep arriving after DOWN.
        return true;
    }
}
