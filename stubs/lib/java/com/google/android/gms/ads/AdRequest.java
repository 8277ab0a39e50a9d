package com.google.android.gms.ads;

/** Stand-in for the ad SDK's request (see MobileAds): it carries nothing. */
public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
