/*
 * Robolectric tests of the launch path and the splash screen. They cover the launcher entry, the
 * wallpaper and ads, the runtime permission request with code 7 and what each refusal leads to,
 * and the privacy and store buttons. Dialog buttons are clicked on the latest dialog, and the main
 * looper is idled before the started intent or toast is read.
 */
package com.valtelor.emojieditor.cute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity startSplash() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Clears what setup started, so getNextStartedActivity returns only what the test's clicks
        // start.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling lets the button's posted work finish before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Refuses every permission asked for, as the system's permission screen answers. */
    private static void refuse(SplashActivity activity, String[] permissions) {
        int[] refused = new int[permissions.length];
        // One PERMISSION_DENIED for each requested name.
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, refused);
        // Calls the activity's non-public dispatcher through reflection with the intent the
        // permission screen returns, so the result arrives with code 7 and every permission
        // refused.
        ReflectionHelpers.callInstanceMethod(activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, 7), ClassParameter.from(Intent.class, answer));
    }

    @Test
    public void launcherOpensSplashAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Android starts no further than onCreate an activity that finishes there.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).create().get();
        // The launcher opens IntroActivity, which starts SplashActivity and finishes.
        assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void splashShowsOneOfTheWallpapersAndRequestsAds() {
        SplashActivity activity = startSplash();
        // Any of the eleven wallpapers may be shown, so each of them is accepted.
        List<Integer> wallpapers = Arrays.asList(R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4,
                R.drawable.w5, R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.w10, R.drawable.w11);
        ImageView wallpaper = activity.findViewById(R.id.imgchange);
        assertTrue(wallpapers.contains(shadowOf(wallpaper.getDrawable()).getCreatedFromResId()));
        // Both the banner and the interstitial ad must have started loading.
        assertTrue(((AdView) activity.findViewById(R.id.ad_view)).isLoading());
        assertTrue(activity.interstitialAd.isLoading());
    }

    @Test
    public void permissionsAreAskedAgainOnlyWhileTheSystemMay() {
        SplashActivity activity = startSplash();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Permissions are requested at startup with request code 7.
        assertEquals(7, request.requestCode);

        // While the system would show no rationale, a refusal only shows a toast pointing to
        // settings and opens no dialog.
        refuse(activity, request.requestedPermissions);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Once a rationale may be shown for the camera, a refusal opens a dialog, and its negative
        // button starts nothing.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        refuse(activity, request.requestedPermissions);
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadow.getNextStartedActivity());

        refuse(activity, request.requestedPermissions);
        // The positive button asks again, which starts the permission screen's intent and repeats
        // request code 7.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertEquals(7, shadow.getLastRequestedPermission().requestCode);
    }

    @Test
    public void privacyYesOpensThePolicyAndNoStays() {
        SplashActivity activity = startSplash();
        // The info button opens a privacy dialog, and its negative button starts nothing.
        activity.findViewById(R.id.info).performClick();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.info).performClick();
        // The positive button opens the privacy link and shows a toast.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.privecylink), view.getDataString());
        assertEquals("Privacy Policy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensTheStoreLink() {
        SplashActivity activity = startSplash();
        // The rate button opens the rateuslink address and shows a toast.
        activity.findViewById(R.id.rate).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.rateuslink), view.getDataString());
        assertEquals("More app", ShadowToast.getTextOfLatestToast());
    }
}
