// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), a reporting
// service that can't be had here: the stand-in writes each event the app logs to the log and
// sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "Logging event: " + name + ", params: " + params);
    }
}
