/*
 * Result screen that previews the image file whose path arrives in the "path" intent extra and
 * offers save and share buttons plus a banner ad. The imageSaved flag links the pieces:
 * SaveImageListener sets it, and onBackPressed reads it to choose between simply finishing and
 * asking whether to delete the file. Deleting, rating and sharing are done by listener classes
 * that read imagePath and call back into this activity.
 */
package com.valtelor.emojieditor.cute;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

public class Main2Activity extends AppCompatActivity {
    /**
     * Absolute file path of the image; it is set in onCreate and read by the delete and share
     * listeners.
     */
    public String imagePath = "";
    /**
     * Stays false until the save button is tapped; while it is false, Back asks whether to delete
     * the file.
     */
    public boolean imageSaved = false;

    /**
     * Called by SaveImageListener after it sets imageSaved; Rate opens the rateuslink resource
     * through RateAppListener, and No thanks does nothing.
     */
    public void showSaveDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Image Saved ! \uD83D\uDC4D ");
        builder.setMessage("you look so Beautiful. if you liked this app please rate us on Google play !");
        builder.setPositiveButton("Rate", new RateAppListener(this));
        builder.setNegativeButton("No thanks", new CancelRateListener(this));
        builder.setIcon(android.R.drawable.ic_menu_agenda);
        builder.show();

    }

    @Override
    public void onBackPressed() {
        if (!imageSaved) {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Theme_Material_Dialog_Alert is an API 21 style, so the Lollipop check gives
                // older devices a plain builder instead.
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }


            builder.setTitle("Delete entry");
            builder.setMessage("Are you sure you want to delete this entry?");

            builder.setPositiveButton(android.R.string.yes, new DeleteImageListener(this));
            builder.setNegativeButton(android.R.string.no, new CancelDeleteListener(this));
            builder
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            finish();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // getExtras() must be non-null, or this line throws; a missing "path" key gives null, and
        // new File(null) below would then throw.
        imagePath = getIntent().getExtras().getString("path");
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = findViewById(R.id.ad_view);
        mAdView.loadAd(adRequest);


        File image = new File(imagePath);
        ImageView preview = findViewById(R.id.rate);
        FloatingActionButton buttonSave = findViewById(R.id.floatingActionButton2);

        FloatingActionButton buttonShare = findViewById(R.id.floatingActionButton);
        if (image.exists()) {
            // decodeFile returns null for an unreadable image, which leaves the preview empty.
            Bitmap myBitmap = BitmapFactory.decodeFile(image.getAbsolutePath());

            preview.setImageBitmap(myBitmap);

        }
        buttonSave.setOnClickListener(new SaveImageListener(this));
        buttonShare.setOnClickListener(new ShareImageListener(this));
    }
}
