/*
 * Checks that each loadSignal call submits its own task and returns a separate result. Running a
 * task fills its result with a signal carrying the application's package name.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignalLoaderTest {

    @Test
    public void eachLoadRunsANewTaskReadingTheAppsPackage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Runnable> queued = new ArrayList<>();
        // The executor only queues runnables, so no signal work happens until the test runs them
        // itself.
        SignalLoader loader = new SignalLoader(new ListeningExecutor(queued::add), context);
        FutureResult<Signal> first = loader.loadSignal();
        FutureResult<Signal> second = loader.loadSignal();
        assertNotSame(first, second);
        assertEquals(2, queued.size());
        // Running the queue by hand completes both results, so the get calls below return at once.
        queued.forEach(Runnable::run);
        assertEquals(context.getPackageName(), first.get().packageName);
        assertNotSame(first.get(), second.get());
    }
}
