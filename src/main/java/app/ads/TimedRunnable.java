/*
 * Runnable whose kind, fixed by the constructor used, picks one of three jobs for a target and a
 * start time: logging how long a signal source took, asking a SessionMonitor to check for a
 * timeout, or recording the time through a ScreenTracker's service recorder.
 */
package app.ads;

import support.AdLog;
import tracking.ScreenTracker;
import tracking.SessionMonitor;

public final class TimedRunnable implements Runnable {

    public final Object target;
    public final long startTime;
    public final int kind;

    public TimedRunnable(SignalSource source, long startTime) {
        this.kind = 0;
        this.target = source;
        this.startTime = startTime;
    }

    public TimedRunnable(SessionMonitor monitor, long startTime) {
        this.kind = 1;
        this.target = monitor;
        this.startTime = startTime;
    }

    public TimedRunnable(ScreenTracker tracker, long startTime) {
        this.kind = 2;
        this.target = tracker;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                long start = this.startTime;
                // Anonymous classes have no canonical name, and String.valueOf then yields "null"
                // in the message.
                String canonicalName = this.target.getClass().getCanonicalName();
                // Elapsed milliseconds from the shared clock; e.g. a start of 1000 and a clock
                // reading of 1250 logs a runtime of 250.
                long elapsed = runtime.Services.instance.clock.currentTimeMillis() - start;
                // The builder is sized to the name length plus 40 for the fixed text and the
                // number.
                AdLog.verbose(new StringBuilder(String.valueOf(canonicalName).length() + 40).append("Signal runtime : ").append(canonicalName).append(" = ").append(elapsed).toString());
                return;
            case 1:
                ((SessionMonitor) this.target).checkTimeout(this.startTime);
                return;
            default:
                ScreenTracker tracker = (ScreenTracker) this.target;
                tracker.service.getRecorder().recordTime(this.startTime);
                // The tracker's pendingTask is cleared only after the time is recorded.
                tracker.pendingTask = null;
                return;
        }
    }
}
