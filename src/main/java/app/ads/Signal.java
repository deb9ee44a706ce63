package app.ads;

/**
 * A signal sent with an ad request: the package name of the app asking.
 */
public final class Signal {

    public final String packageName;

    public Signal(String packageName) {
        this.packageName = packageName;
    }
}
