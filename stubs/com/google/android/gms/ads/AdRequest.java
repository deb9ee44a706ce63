package com.google.android.gms.ads;

/**
 * Stands for Google Mobile Ads' ad request (play-services-ads, not served). No ads are fetched,
 * so a request carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
