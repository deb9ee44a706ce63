package tracking;

/**
 * Ends a session once it has run longer than its timeout.
 */
public class SessionMonitor {

    public final long timeoutMillis;
    public boolean timedOut;

    public SessionMonitor(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Marks the session timed out when timeoutMillis or more have passed since startTime.
     */
    public void checkTimeout(long startTime) {
        if (runtime.Services.instance.clock.currentTimeMillis() - startTime >= this.timeoutMillis) {
            this.timedOut = true;
        }
    }
}
