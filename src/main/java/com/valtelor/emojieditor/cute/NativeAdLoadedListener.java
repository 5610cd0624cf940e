/*
 * Callback for the splash screen's native ad loader: once an ad arrives, it places the ad into the
 * my_template view with a default template style.
 */
package com.valtelor.emojieditor.cute;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final SplashActivity activity;

    NativeAdLoadedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
         // No style attributes are set on the builder, so the template keeps its layout defaults.
         NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

         TemplateView template = activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }

}
