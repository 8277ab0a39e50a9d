/*
 * Places one AdMob AdView of a fixed size into a screen's container. The unit id comes from
 * AppPrefrence and the on/off switch from AllAdsKeyPlace.isAdsOn. The three public entry points
 * differ only in which stored unit id and size they pass to placeAd. placeAd clears the container
 * first, so a repeated call leaves at most one ad view; it then either loads an ad and shows the
 * holder, or hides the holder.
 */
package com.valritia.mvxplayermusic.AdsCode;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valritia.mvxplayermusic.SDK.AppPrefrence;

/**
 * Places the screens' ad views. Each is placed only when ads are on and its unit id is stored; the
 * layout holding it is shown then and hidden otherwise.
 */
public class CommonAds {

    public static void NativeAdd(Activity activity, RelativeLayout adsContainer, RelativeLayout rlBanner) {
        placeAd(activity, adsContainer, rlBanner, new AppPrefrence(activity).getAM_NATIVE_BIG_HOME(), AdSize.MEDIUM_RECTANGLE);
    }

    public static void NativeBannerAds(Activity activity, RelativeLayout adsContainer, RelativeLayout bannerLayout) {
        placeAd(activity, adsContainer, bannerLayout, new AppPrefrence(activity).getAM_RECT_BIG_HOME(), AdSize.MEDIUM_RECTANGLE);
    }

    public static void BannerAds(Activity activity, RelativeLayout bannerContainer) {
        // The container is its own holder here, so the banner container itself is hidden when no
        // ad can be placed.
        placeAd(activity, bannerContainer, bannerContainer, new AppPrefrence(activity).getAM_Adaptive_Banner(), AdSize.BANNER);
    }

    private static void placeAd(Activity activity, RelativeLayout container, View holder, String adUnitId, AdSize adSize) {
        // Clearing comes before the on/off check, so a call made after ads are turned off also
        // removes an ad placed by an earlier call.
        container.removeAllViews();
        if (!AllAdsKeyPlace.isAdsOn(activity) || TextUtils.isEmpty(adUnitId)) {
            holder.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        container.addView(adView);
        // The view is attached before loading, and the holder becomes visible right away rather
        // than when the load completes.
        adView.loadAd(new AdRequest.Builder().build());
        holder.setVisibility(View.VISIBLE);
    }
}
