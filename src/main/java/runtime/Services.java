package runtime;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import app.ads.AdEnvironment;

/**
 * The services the ads code shares: where it runs and the clock it reads.
 */
public final class Services {

    public static final Services instance = new Services();

    public final AdEnvironment environment = new AdEnvironment();
    public final Clock clock = DefaultClock.getInstance();
}
