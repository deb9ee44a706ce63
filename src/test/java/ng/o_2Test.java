package ng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class o_2Test {
    private final List<Object> events = new ArrayList<>();
    private final List<Throwable> hookErrors = new ArrayList<>();
    private int disposals;

    private final ag.n_2<String> downstream = new ag.n_2<String>() {
        @Override public void a(Throwable e) { events.add(e); }
        @Override public void b(cg.b_2 d) { events.add(d); }
        @Override public void c() { events.add("complete"); }
        @Override public void d(String t) { events.add(t); }
    };

    private final cg.b_2 upstream = () -> disposals++;

    @After
    public void resetHook() {
        RxJavaPlugins.reset();
    }

    @Test
    public void passesEventsOn() {
        o_2<String> observer = new o_2<>(downstream, new ag.o_2(new TestScheduler()));
        observer.b(upstream);
        observer.d("x");
        observer.c();
        Throwable error = new RuntimeException("boom");
        observer.a(error);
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
        o_2<String> observer = new o_2<>(downstream, new ag.o_2(scheduler));
        observer.b(upstream);
        observer.o();
        observer.o();
        assertEquals(0, disposals);
        scheduler.triggerActions();
        assertEquals(1, disposals);

        observer.d("late");
        observer.c();
        Throwable error = new RuntimeException("late");
        observer.a(error);
        assertEquals(1, events.size());
        assertEquals(1, hookErrors.size());
        assertSame(error, hookErrors.get(0).getCause());
    }
}
