package app.ads;

import android.content.Context;

/**
 * Where the ads code runs: the application context and the SDK version, set when it starts.
 */
public final class AdEnvironment {

    public volatile Context appContext;
    public volatile String versionInfo;
}
