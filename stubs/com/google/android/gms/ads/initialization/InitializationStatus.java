package com.google.android.gms.ads.initialization;

/** Stands for Google Mobile Ads' initialization status (play-services-ads, not served). */
public class InitializationStatus {
}
