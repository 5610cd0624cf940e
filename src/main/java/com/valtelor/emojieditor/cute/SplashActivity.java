/*
 * Start screen that lets the user take or pick a photo, crops it square with uCrop and hands the
 * cropped URI to MainActivity, while loading banner, interstitial and native ads. Images move
 * through onActivityResult in stages: a capture result (610) or a request-code-2 result starts a
 * crop, and the crop result (UCrop.REQUEST_CROP) opens the editor. createImageFile writes the
 * cameraImagePath field that the capture branch reads back, so openCamera must run before a 610
 * result arrives. Permissions are requested with code 7 in onCreate and requested again from the
 * rationale dialog after a denial.
 */
package com.valtelor.emojieditor.cute;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SplashActivity extends AppCompatActivity {




    /**
     * URI from the latest request-code-2 result; it is the crop source on that path.
     */
    private Uri selectedImageUri;




    /**
     * Created in onCreate through loadInterstitialAd, so CameraButtonListener can read it without
     * a null check; each reload replaces the instance.
     */
    InterstitialAd interstitialAd;


    /**
     * file: URI string of the most recent file from createImageFile, which the 610 branch parses
     * back as the photo URI; it is empty until the first call.
     */
    String cameraImagePath = "";


    private void startCrop(Uri source, Uri destination) {
        // Destination may equal source; the camera branch uses this to crop the photo file in
        // place.
        UCrop uCrop = UCrop.of(source, destination);
        // Equal x and y values (5:5) lock the crop frame to a square, which behaves the same as
        // 1:1.
        uCrop.withAspectRatio(5f, 5f);
        // uCrop starts with UCrop.REQUEST_CROP, the code onActivityResult matches for the cropped
        // result.
        uCrop.start(SplashActivity.this);


    }





    private AdView adView;


    private void showPermissionDialog(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        // The same listener serves both buttons and checks which one was pressed, which lets
        // Cancel do nothing.
        alertDialogBuilder.setPositiveButton("OK", okListener);
        alertDialogBuilder.setNegativeButton("Cancel", okListener);
        alertDialogBuilder.create().show();
    }


    /**
     * Creates a uniquely named temp JPEG under DCIM/Camera. The millis prefix plus
     * createTempFile's random suffix keep names distinct across calls. Returns null when the file
     * can't be made there.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = "JPEG_" + System.currentTimeMillis() + "_";

        // Public DCIM/Camera directory, so the photo sits with the device's camera pictures;
        // writing there relies on the storage permissions requested below.
        File dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The result of mkdirs is ignored; if the directory still does not exist, createTempFile
        // throws and null is returned.
        dcim.mkdirs();
        File image = null;
        try {
            image = File.createTempFile(timeStamp, ".jpg", dcim);
            // The path is stored with a file: prefix so that Uri.parse in onActivityResult yields
            // a file URI; for example, /x/JPEG_1_2.jpg becomes file:/x/JPEG_1_2.jpg.
            cameraImagePath = "file:" + image.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * True when an active network exists and is connected or connecting; getActiveNetworkInfo
     * returns null when there is no network, which counts as offline.
     */
    private boolean isNetworkAvailable() {


        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(SplashActivity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }



    /// Method to check and request permissions at runtime
    final boolean checkAndRequestPermissions() {
        // Permission checks for Camera , External Storage and READ_EXTERNAL_STORAGE.

        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        int wtite_external_storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_external_storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Only missing permissions are collected, so a repeat call asks just for what is still
        // denied; with CAMERA already granted, for example, the list holds the two storage
        // permissions.
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (wtite_external_storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (read_external_storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            String[] array = new String[listPermissionsNeeded.size()];
            // Request code 7 is the one onRequestPermissionsResult checks; the answer arrives
            // asynchronously, so false here means "asked", not "denied".
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(array), 7);
            return false;
        }
        // True only when all three permissions are already granted, in which case no dialog is
        // shown.
        return true;
    }


    /**
     * Asks a camera app to write the full-size photo into a fresh file through EXTRA_OUTPUT and
     * waits for request code 610; nothing is launched when the file can't be created.
     */
    final void openCamera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continue only if the File was successfully created
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (photoFile != null) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(SplashActivity.this, "com.valtelor.emojieditor.cute" + ".provider", photoFile);
            } else {
                uri = Uri.fromFile(photoFile);
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // onActivityResult reads the photo location back from cameraImagePath rather than from
            // the returned intent.
            startActivityForResult(cameraIntent, 610);
        }
    }


    /**
     * Each call creates a new InterstitialAd and starts loading it, replacing the previous
     * instance.
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SplashAdListener(this));
    }


    /**
     * Yes opens the policy link through PrivacyPolicyListener; No does nothing.
     */
    public void showPrivacyDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Theme_Material_Dialog_Alert is an API 21 style, so older devices get a plain
            // builder.
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Privacy Policy ");
        builder.setMessage("Are you sure you want to exit the app to read privacy policy  ?");
        builder.setPositiveButton(android.R.string.yes, new PrivacyPolicyListener(this));
        builder.setNegativeButton(android.R.string.no, new CancelPrivacyListener(this));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of every request code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // REQUEST_CROP is the request code uCrop's start(Activity) uses.
            if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
                // getOutput reads the cropped file's URI from the result intent; null means there
                // is nothing to open, which is logged below.
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    boolean isRealPath = false;

                    try {

                        intent.putExtra("uri", resultUri);
                        // realPath is always false on this path and travels to MainActivity
                        // alongside the uri extra.
                        intent.putExtra("realPath", isRealPath);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    // MainActivity is started first, and the interstitial is shown afterwards if
                    // it is ready; one that is not ready is reloaded for the next crop.
                    startActivity(intent);
                    if (interstitialAd != null) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();

                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitialAd();
                        }
                    }

                } else {
                    Log.e("Error", "Error wile fetching image from gallery");
                }
            } else if (requestCode == 2) {

                // The picked URI is the crop source, and a new temp file under DCIM/Camera is the
                // destination, so the picked image itself is not overwritten.
                selectedImageUri = data.getData();
                // This call also overwrites cameraImagePath with the new file's URI.
                File destFile = createImageFile();

                if (destFile != null) {
                    startCrop(selectedImageUri, Uri.fromFile(destFile));
                }
            }
            if (requestCode == 610 && resultCode == Activity.RESULT_OK) {
                Uri imageUri = Uri.parse(cameraImagePath);
                // The photo is cropped in place, because the same file: URI is both source and
                // destination, so the captured JPEG is replaced by the square crop.
                startCrop(imageUri, imageUri);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_change);

        adView = findViewById(R.id.ad_view);

        ImageView imageView = findViewById(R.id.imgchange);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        ImageView buttonRate = findViewById(R.id.rate);
        ImageView buttonCamera = findViewById(R.id.camera);
        ImageView buttonGallery = findViewById(R.id.gallery);
        Button buttonPrivacy = findViewById(R.id.info);



        // The return value is not needed here, because the user's answer arrives later in
        // onRequestPermissionsResult.
        checkAndRequestPermissions();


        buttonPrivacy.setOnClickListener(new PrivacyButtonListener(this));

        // Loaded here so the interstitial exists before the camera button or a crop result reads
        // it.
        loadInterstitialAd();


        buttonRate.setOnClickListener(new MoreAppsListener(this));
        buttonCamera.setOnClickListener(new CameraButtonListener(this));
        buttonGallery.setOnClickListener(new GalleryButtonListener(this));

        Random rand = new Random();

        int minimum = 1;
        int maximum = 11;

        // nextInt(11) yields 0 to 10, so randomNum ranges from 1 to 11 and each value has a case
        // below; for example, 0 maps to w1 and 10 maps to w11.
        int randomNum = rand.nextInt(maximum) + minimum;
        isNetworkAvailable();
        switch (randomNum) {
            case 1:
                imageView.setImageResource(R.drawable.w1);

                break;
            case 2:
                imageView.setImageResource(R.drawable.w2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.w3);

                break;
            case 4:
                imageView.setImageResource(R.drawable.w4);

                break;
            case 5:

                imageView.setImageResource(R.drawable.w5);

                break;
            case 6:
                imageView.setImageResource(R.drawable.w6);

                break;
            case 7:
                imageView.setImageResource(R.drawable.w7);

                break;
            case 8:
                imageView.setImageResource(R.drawable.w8);

                break;
            case 9:
                imageView.setImageResource(R.drawable.w9);

                break;
            case 10:
                imageView.setImageResource(R.drawable.w10);

                break;
            case 11:
                imageView.setImageResource(R.drawable.w11);

                break;
        }
        // The SDK is initialised with the Appid resource after the banner and interstitial
        // requests above have already been made.
        MobileAds.initialize(this, getString(R.string.Appid));

        // Native ad loader for the nativead unit; NativeAdLoadedListener places the loaded ad into
        // the my_template view.
        AdLoader.Builder builder = new AdLoader.Builder(SplashActivity.this, getString(R.string.nativead));

        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("in fragment on request", "Permission callback called-------");
        // Only the code-7 request from checkAndRequestPermissions is handled.
        if(requestCode == 7) {
            Map<String, Integer> perms = new HashMap<>();
            // Initialize the map with all permissions

            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Entries are prefilled as granted so a permission missing from this result, because
            // it was already granted and so not requested, still passes the check below;
            // requesting only CAMERA and getting DENIED, for example, leaves the storage entries
            // granted and fails on CAMERA.
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            // Fill with actual results from user
            if (grantResults.length > 0) {
                // The defaults are replaced with the real outcome for each permission that was
                // actually requested.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for all permissions
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Log.d("in fragment on request", "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted");

                } else {
                    Log.d("in fragment on request", "Some permissions are not granted ask again ");
                    //permission is denied (this is the first time, when "never ask again" is not checked) so ask again explaining the usage of permission
                    // shouldShowRequestPermissionRationale will return true
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)||ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // OK on this dialog calls checkAndRequestPermissions again, so the prompt
                        // repeats while the user keeps denying without choosing not to be asked
                        // again.
                        showPermissionDialog("Camera and Storage Permission required for this app", new PermissionRetryListener(this));
                    } else {
                        // No rationale while a permission is still denied means the system will
                        // not prompt again, so only a hint to use the settings is shown.
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        }
    }


}
