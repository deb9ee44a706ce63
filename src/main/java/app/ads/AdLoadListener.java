package app.ads;

/**
 * Told how an ad load ended.
 */
public interface AdLoadListener {

    void onLoadFailed();

    void onSuccess(Object ad);
}
