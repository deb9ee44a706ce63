/*
 * Feeds UnsubscribeObserver by hand with a recording downstream observer and a counting upstream,
 * and uses a TestScheduler so that the upstream disposal runs only when the test triggers it.
 */
package ng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class UnsubscribeObserverTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * Errors that reach RxJavaPlugins.onError after disposal land here once the second test
     * installs its handler; resetHook removes that handler so later tests fall back to the
     * default.
     */
    private final List<Throwable> hookErrors = new ArrayList<>();
    private int disposals;

    private final Observer<String> downstream = new Observer<String>() {
        @Override public void onError(Throwable e) { events.add(e); }
        @Override public void onSubscribe(Disposable d) { events.add(d); }
        @Override public void onComplete() { events.add("complete"); }
        @Override public void onNext(String t) { events.add(t); }
    };

    private final Disposable upstream = new Disposable() {
        @Override public void dispose() { disposals++; }
        @Override public boolean isDisposed() { return disposals > 0; }
    };

    @After
    public void resetHook() {
        RxJavaPlugins.reset();
    }

    @Test
    public void passesEventsOn() {
        UnsubscribeObserver<String> observer = new UnsubscribeObserver<>(downstream, new TestScheduler());
        observer.onSubscribe(upstream);
        observer.onNext("x");
        observer.onComplete();
        Throwable error = new RuntimeException("boom");
        // onError is still delivered after onComplete, since the wrapper checks only its disposed
        // flag, not whether a terminal event has already passed.
        observer.onError(error);
        assertEquals(4, events.size());
        assertSame(observer, events.get(0));
        assertEquals("x", events.get(1));
        assertEquals("complete", events.get(2));
        assertSame(error, events.get(3));
    }

    @Test
    public void disposesUpstreamOnSchedulerOnceAndDropsLaterEvents() {
        RxJavaPlugins.setErrorHandler(hookErrors::add);
        TestScheduler scheduler = new TestScheduler();
        UnsubscribeObserver<String> observer = new UnsubscribeObserver<>(downstream, scheduler);
        observer.onSubscribe(upstream);
        observer.dispose();
        // The second call finds the flag already set, so only one disposal is scheduled.
        observer.dispose();
        assertEquals(0, disposals);
        scheduler.triggerActions();
        assertEquals(1, disposals);

        observer.onNext("late");
        observer.onComplete();
        Throwable error = new RuntimeException("late");
        observer.onError(error);
        // Only the wrapper passed in onSubscribe was recorded; the three late events were dropped.
        assertEquals(1, events.size());
        assertEquals(1, hookErrors.size());
        // RxJavaPlugins.onError wraps a plain RuntimeException in an UndeliverableException before
        // calling the handler, so the original error is its cause.
        assertSame(error, hookErrors.get(0).getCause());
    }
}
