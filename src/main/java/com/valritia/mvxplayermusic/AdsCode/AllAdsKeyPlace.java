package com.valritia.mvxplayermusic.AdsCode;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valritia.mvxplayermusic.SDK.AppPrefrence;
import com.valritia.mvxplayermusic.SDK.VideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the config's video ads and the two full-screen ads, loaded with the unit ids stored from
 * the config. Ads run only while the config's ads_show_flag is "on".
 */
public class AllAdsKeyPlace {
    public static List<VideoAd> videoAds = new ArrayList<>();
    public static InterstitialAd interstitialAd;
    public static InterstitialAd betaInterstitialAd;

    public static boolean isAdsOn(Activity activity) {
        return "on".equals(new AppPrefrence(activity).getAds_On_Off());
    }

    public static void LoadInterstitialAds(Activity activity) {
        interstitialAd = load(activity, interstitialAd, new AppPrefrence(activity).getAM_INTERTITIAL());
    }

    public static void LoadInterstitialBetaAds(Activity activity) {
        betaInterstitialAd = load(activity, betaInterstitialAd, new AppPrefrence(activity).getAM_BETA());
    }

    public static void ShowInterstitialAdsOnCreate(Activity activity) {
        show(activity, interstitialAd);
    }

    public static void ShowBetaInterstitialAdsOnCreate(Activity activity) {
        show(activity, betaInterstitialAd);
    }

    // A loaded ad is kept until it is shown.
    private static InterstitialAd load(Activity activity, InterstitialAd ad, String adUnitId) {
        if (!isAdsOn(activity) || (ad != null && ad.isLoaded())) {
            return ad;
        }
        InterstitialAd newAd = new InterstitialAd(activity);
        newAd.setAdUnitId(adUnitId);
        newAd.loadAd(new AdRequest.Builder().build());
        return newAd;
    }

    private static void show(Activity activity, InterstitialAd ad) {
        if (isAdsOn(activity) && ad != null && ad.isLoaded()) {
            ad.show();
        }
    }
}
