package nativead;

/**
 * An ad that has loaded.
 */
public abstract class CustomAd {

    /**
     * Listens for a CustomAd to load.
     */
    public interface LoadListener {
    }
}
