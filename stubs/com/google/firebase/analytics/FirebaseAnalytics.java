// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), a reporting
// service that can't be had here: the app logs its events through the field `a`, as its code
// calls it (`a.f(null, name, bundle, false, true, null)`); the stand-in writes each event to the
// log and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final EventLogger a = new EventLogger();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public static final class EventLogger {
        public void f(String origin, String name, Bundle params, boolean flag, boolean otherFlag, Long timestamp) {
            Log.i("FirebaseAnalytics", "Logging event: " + name + ", params: " + params);
        }
    }
}
