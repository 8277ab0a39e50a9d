package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK, which no registry here serves and which is a service not rebuilt here.
 * It makes no network call: it only keeps the app id it was started with.
 */
public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }

    public static String getApplicationId() {
        return appId;
    }
}
