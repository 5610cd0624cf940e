/*
 * Robolectric tests of the result screen. Each test writes a small PNG under the public Pictures
 * folder and opens Main2Activity with its path in the "path" extra, as the editor does. It then
 * clicks save, share or back and checks toasts, dialogs, started intents and whether the file
 * survives. Dialog buttons are clicked and the main looper idled, so their handlers run before the
 * asserts.
 */
package com.valtelor.emojieditor.cute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private File image;

    @Before
    public void writeImage() throws IOException {
        // As on a device, the public folders lie in the storage root that the FileProvider maps;
        // it caches that root for the process, and each test has a storage of its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Points the public folders at the storage root, so Pictures lies inside what the provider
        // maps.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Named like the editor's own output: emoji_ followed by a number.
        image = new File(pictures, "emoji_1.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank 16 by 16 PNG is enough, because the tests only need a readable file.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Main2Activity startResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class)
                .putExtra("path", image.getAbsolutePath());
        // setup runs create, start and resume, so the views are ready to click.
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    private static AlertDialog latestDialog(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // startsWith lets the title carry more text after the checked words.
        assertTrue(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString().startsWith(title));
        return dialog;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs whatever the click posted to the main thread, so its effects are visible
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveToastsAndItsDialogRates() {
        Main2Activity activity = startResult();
        // floatingActionButton2 is the save button. It shows a toast, sets imageSaved and shows
        // the Image Saved dialog, whose positive button opens the rate link.
        activity.findViewById(R.id.floatingActionButton2).performClick();
        assertEquals(activity.getString(R.string.save_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.imageSaved);
        click(latestDialog("Image Saved"), DialogInterface.BUTTON_POSITIVE);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(activity.getString(R.string.rateuslink), rate.getDataString());
    }

    @Test
    public void shareSendsThePngThroughTheProvider() {
        Main2Activity activity = startResult();
        activity.findViewById(R.id.floatingActionButton).performClick();
        // Sharing goes through a chooser that wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream must be the provider's content uri for the same file. That works only because
        // writeImage put the file under the mapped root.
        assertEquals(FileProvider.getUriForFile(activity, "com.valtelor.emojieditor.cute.provider", image),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backDeletesOnlyWhenConfirmedBeforeSave() {
        Main2Activity activity = startResult();
        // Before a save, back asks whether to delete, and the negative button keeps both the file
        // and the screen.
        activity.onBackPressed();
        click(latestDialog("Delete entry"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(image.exists());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The positive button deletes the PNG and finishes the screen.
        click(latestDialog("Delete entry"), DialogInterface.BUTTON_POSITIVE);
        assertFalse(image.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterSaveCloses() {
        Main2Activity activity = startResult();
        activity.findViewById(R.id.floatingActionButton2).performClick();
        // After a save, back closes at once and keeps the file, with no delete dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(image.exists());
    }
}
