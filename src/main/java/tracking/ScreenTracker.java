package tracking;

/**
 * Times how long a screen is shown: service records the time, pendingTask is the timing task
 * still waiting to run, if any.
 */
public final class ScreenTracker {

    public final TrackingService service;
    public Runnable pendingTask;

    public ScreenTracker(TrackingService service) {
        this.service = service;
    }
}
