/*
 * Checks what TimedRunnable does for three kinds of target. For a SignalLoader it logs the elapsed
 * time under the Ads tag. For a SessionMonitor it passes its start time to checkTimeout. For a
 * ScreenTracker it hands the start time to the tracker's callback and afterwards clears the
 * tracker's pending task.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import tracking.ScreenTracker;
import tracking.SessionMonitor;

@RunWith(RobolectricTestRunner.class)
public class TimedRunnableTest {

    @Test
    public void logsHowLongASignalSourceRan() {
        // Starting a minute in the past makes the logged runtime at least 60000 ms; the 120000
        // upper bound leaves room for a slow run.
        long start = System.currentTimeMillis() - 60_000L;
        new TimedRunnable(new SignalLoader(null, null), start).run();
        String message = ShadowLog.getLogsForTag("Ads").get(0).msg;
        assertTrue(message, message.startsWith("Signal runtime : app.ads.SignalLoader = "));
        // The elapsed milliseconds are the last space-separated word of the message.
        long elapsed = Long.parseLong(message.substring(message.lastIndexOf(' ') + 1));
        assertTrue(message, elapsed >= 60_000L && elapsed < 120_000L);
    }

    @Test
    public void asksTheSessionMonitorToCheckItsTimeout() {
        List<Long> checked = new ArrayList<>();
        SessionMonitor monitor = new SessionMonitor(1000L) {
            @Override
            public void checkTimeout(long startTime) {
                checked.add(startTime);
            }
        };
        new TimedRunnable(monitor, 1234L).run();
        assertEquals(List.of(1234L), checked);
    }

    @Test
    public void recordsTheScreenTimeThenClearsThePendingTask() {
        List<Object> recorded = new ArrayList<>();
        // A one-slot array lets the callback lambda reach the tracker, which is not yet assigned
        // when the lambda is written.
        ScreenTracker[] tracker = new ScreenTracker[1];
        tracker[0] = new ScreenTracker(() -> startTime -> {
            recorded.add(startTime);
            // Recording pendingTask inside the callback shows that it is still set while the
            // callback runs.
            recorded.add(tracker[0].pendingTask);
        });
        TimedRunnable task = new TimedRunnable(tracker[0], 55L);
        // Marking the task as pending lets the test see it cleared after the run.
        tracker[0].pendingTask = task;
        task.run();
        assertEquals(55L, recorded.get(0));
        assertNotNull(recorded.get(1));
        assertNull(tracker[0].pendingTask);
    }
}
