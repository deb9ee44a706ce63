package app.ads;

/**
 * Runs posted events on the thread it stands for (for instance an android.os.Handler's post).
 */
public interface EventHandler {

    void post(Runnable event);
}
