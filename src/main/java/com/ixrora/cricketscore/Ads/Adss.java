package com.ixrora.cricketscore.Ads;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrora.cricketscore.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Ad state shared by every screen: the interstitial click counter and the native ad loader.
 */
public class Adss {

    /**
     * Clicks counted toward the next interstitial. It starts at 0, so the first counted click in
     * UpcomingFragment or RecentFragment shows an ad if one has loaded.
     */
    public static int intCounter = 0;
    /**
     * An interstitial shows again once intCounter has passed this value.
     */
    public static int howManyClick = 3;

    /**
     * Loads one native ad and shows its headline in the container, replacing what it held.
     */
    public static void loadNative(Activity activity, LinearLayout container) {
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.ad_native_id))
                .forUnifiedNativeAd(nativeAd -> {
                    UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    adView.addView(headline);
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
