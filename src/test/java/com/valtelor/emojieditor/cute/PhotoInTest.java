/*
 * Robolectric tests of how a photo reaches the editor. They click the splash screen's camera or
 * gallery button, answer the started intent as that app would, and follow the result into the
 * uCrop screen and then MainActivity. Each test first resets FileProvider's cache and points the
 * public folders at the storage root, so the provider can map the camera folder. It also clears
 * the activities the splash started during setup, so only the clicks' intents are read.
 */
package com.valtelor.emojieditor.cute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/** The camera and the gallery are played here as the device's apps would. */
@RunWith(RobolectricTestRunner.class)
public class PhotoInTest {
    private File cameraFolder;
    private SplashActivity activity;

    @Before
    public void startSplash() {
        // As on a device, the public folders lie in the storage root that the FileProvider maps;
        // it caches that root for the process, and each test has a storage of its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // DCIM/Camera is where both the camera's output and the gallery crop's destination are
        // expected.
        cameraFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        cameraFolder.mkdirs();
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * A 32 by 24 JPEG, not square, as the source for the crop.
     */
    private static void writeJpeg(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void cameraPhotoIsCroppedSquareIntoTheEditor() throws IOException {
        activity.findViewById(R.id.camera).performClick();
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is started with request code 610, distinct from the picker's 2.
        assertEquals(610, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes through a content uri of the app's provider, not a file uri.
        assertEquals("com.valtelor.emojieditor.cute.provider", output.getAuthority());
        // The uri's last segment is taken as the file name in the camera folder, and the test
        // writes the photo there itself.
        File photo = new File(cameraFolder, output.getLastPathSegment());
        writeJpeg(photo);
        // RESULT_OK with an empty intent, so the photo's location must come from the uri the
        // splash gave the camera.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Only the path is compared, so the uri's scheme is not checked.
        assertEquals(photo.getPath(), ((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        // Equal aspect ratios mean a square crop. The different defaults, 0 and -1, make a missing
        // extra fail.
        assertEquals(crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, -1), 0f);
        // Launching UCropActivity with the intent checks that uCrop accepts it.
        Robolectric.buildActivity(UCropActivity.class, crop.intent).setup();

        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // uCrop reports the cropped file in EXTRA_OUTPUT_URI, and the splash must pass that same
        // uri on as the editor's "uri" extra.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(cropped, editor.getParcelableExtra("uri"));
    }

    @Test
    public void galleryImageIsCroppedIntoANewCameraFile() throws IOException {
        activity.findViewById(R.id.gallery).performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The picker uses request code 2 and returns the image in the result's data.
        assertEquals(2, picker.requestCode);
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        writeJpeg(picked);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri destination = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop writes into the camera folder under a new name and leaves the picked file
        // untouched.
        assertEquals(cameraFolder, new File(destination.getPath()).getParentFile());
        assertNotEquals(Uri.fromFile(picked), destination);
    }

    @Test
    public void galleryImageIsCroppedWhenTheCameraFolderIsMissing() throws IOException {
        // With the empty camera folder deleted, a pick must still lead to a crop whose destination
        // lies in that folder.
        cameraFolder.delete();
        activity.findViewById(R.id.gallery).performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        writeJpeg(picked);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri destination = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertEquals(cameraFolder, new File(destination.getPath()).getParentFile());
    }
}
