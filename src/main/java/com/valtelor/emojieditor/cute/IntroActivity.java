/*
 * Intro screen built on the AppIntro library that forwards straight to SplashActivity from
 * onCreate and finishes itself. The Done button performs the same forward, while Skip and slide
 * changes only run the library's default handling.
 */
package com.valtelor.emojieditor.cute;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

public class IntroActivity extends AppIntro {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences.Editor preferences = getSharedPreferences("ref", MODE_PRIVATE).edit();

        // Because startActivity and finish run here, the slide settings below are applied to an
        // activity that is already finishing.
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();

        showSkipButton(true);
        setProgressButtonEnabled(true);
        setVibrate(true);
        setVibrateIntensity(30);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        // finish() takes the intro off the back stack, so Back from SplashActivity does not return
        // here.
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }


}
