package reporting;

import app.ads.AdEnvironment;
import app.ads.CrashReporter;

/**
 * Reports a caught throwable, with the place it was caught, through the environment's
 * CrashReporter.
 */
public final class ErrorReporter {

    public static void report(Throwable th, String where) {
        AdEnvironment environment = runtime.Services.instance.environment;
        CrashReporter.getInstance(environment.appContext, environment.versionInfo).report(th, where);
    }
}
