package app.ads;

import android.content.Context;

import support.AdLog;

/**
 * Reports throwables the ads code caught, naming where they were caught. One instance serves the
 * app, made for the first context and version it is asked with.
 */
public final class CrashReporter {

    private static CrashReporter instance;

    public final Context context;
    public final String versionInfo;

    private CrashReporter(Context context, String versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    public static synchronized CrashReporter getInstance(Context context, String versionInfo) {
        if (instance == null) {
            instance = new CrashReporter(context, versionInfo);
        }
        return instance;
    }

    public void report(Throwable th, String where) {
        AdLog.error(where + " (" + this.versionInfo + ")", th);
    }
}
