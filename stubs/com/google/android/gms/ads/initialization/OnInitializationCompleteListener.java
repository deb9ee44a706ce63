package com.google.android.gms.ads.initialization;

/** Stands for Google Mobile Ads' initialization callback (play-services-ads, not served). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
