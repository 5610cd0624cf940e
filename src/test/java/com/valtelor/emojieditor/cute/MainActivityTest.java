/*
 * Robolectric tests of the editor. startEditor feeds MainActivity a 16 by 16 PNG through the "uri"
 * extra, then each test drives the buttons, panels, sticker grid and touches and checks the views
 * that change. Panel items are clicked only after the looper has run, because the RecyclerView
 * creates its item views during layout.
 */
package com.valtelor.emojieditor.cute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.emojieditor.cute.custom.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity startEditor() throws IOException {
        // Writes the photo into the app's cache folder and passes a file uri, which the editor's
        // openInputStream reads the same way as the cropped result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("uri", Uri.fromFile(photo));
        // setup runs the activity through resume, so onCreate has loaded the photo and wired every
        // button.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Opens a panel with its button and clicks its item at position, as laid out on screen. */
    private static void clickPanelItem(MainActivity activity, int button, int panel, int position) {
        activity.findViewById(button).performClick();
        // 100 ms of main-looper time lets the panel that was just shown lay out. Before that,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView items = activity.findViewById(panel);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and meta state are 0. The raw coordinates equal the given x and y, which is
        // what StickerView drags by.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void showsThePhotoAndEachButtonTogglesItsPanel() throws IOException {
        MainActivity activity = startEditor();
        assertNotNull(((ImageView) activity.findViewById(R.id.photo)).getDrawable());
        // Each button must show its panel on the first click and hide it on the second.
        int[][] buttonsAndPanels = {{R.id.emojiButtonOne, R.id.emojiPanelOne}, {R.id.cuteButton, R.id.cutePanel},
                {R.id.emojiButtonTwo, R.id.emojiPanelTwo}};
        for (int[] pair : buttonsAndPanels) {
            activity.findViewById(pair[0]).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(pair[1]).getVisibility());
            activity.findViewById(pair[0]).performClick();
            assertEquals(View.GONE, activity.findViewById(pair[1]).getVisibility());
        }
    }

    @Test
    public void aCategoryOpensItsGridAndAStickerIsAddedAndDragged() throws IOException {
        MainActivity activity = startEditor();
        assertEquals(View.GONE, activity.gridView.getVisibility());
        // Position 1 of the cute panel is the cute2 category, whose asset folder is expected to
        // hold three stickers.
        clickPanelItem(activity, R.id.cuteButton, R.id.cutePanel, 1);
        assertEquals(View.VISIBLE, activity.gridView.getVisibility());
        assertEquals(3, activity.gridView.getAdapter().getCount());

        // getView builds a fresh cell, so clicking it runs the same handler as a cell on screen.
        // Cell 2 shows cute2/2.png.
        activity.gridView.getAdapter().getView(2, null, activity.gridView).performClick();
        assertEquals(View.GONE, activity.gridView.getVisibility());
        assertEquals(1, activity.stickersView.getChildCount());
        StickerView sticker = (StickerView) activity.stickersView.getChildAt(0);
        // Layout runs on the looper, so the width is read only after idling. 64 is the sticker
        // bitmap's width in pixels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(64, sticker.getWidth());

        // A down at 10,10 with the sticker at 0,0 stores offsets of -10, so the move to 40,50 puts
        // it at 30,40.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 40, 50);
        assertEquals(30f, sticker.getX(), 0.01f);
        assertEquals(40f, sticker.getY(), 0.01f);
    }

    @Test
    public void aBackgroundIsSetAndTheCrossMarkClearsIt() throws IOException {
        MainActivity activity = startEditor();
        View bgEffect = activity.findViewById(R.id.bgEffect);
        // Position 2 of the third panel is bg2, which is set as the bgEffect view's background.
        clickPanelItem(activity, R.id.emojiButtonTwo, R.id.emojiPanelTwo, 2);
        assertEquals(R.drawable.bg2, shadowOf(bgEffect.getBackground()).getCreatedFromResId());
        ((RecyclerView) activity.findViewById(R.id.emojiPanelTwo)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(bgEffect.getBackground());
    }

    @Test
    public void theHintToastsAndHides() throws IOException {
        MainActivity activity = startEditor();
        activity.ttImage.performClick();
        // EnjoyListener shows this toast and hides the hint.
        assertEquals("Enjoy !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.ttImage.getVisibility());
    }

    @Test
    public void closeFinishesTheEditor() throws IOException {
        MainActivity activity = startEditor();
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesThePngAndOpensTheResult() throws IOException {
        MainActivity activity = startEditor();
        activity.findViewById(R.id.save).performClick();
        // The result screen's intent carries the saved file's path. A non-empty .png shows the
        // edit area was drawn and written.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getStringExtra("path"));
        assertTrue(saved.getName().endsWith(".png"));
        assertTrue(saved.length() > 0);
    }
}
