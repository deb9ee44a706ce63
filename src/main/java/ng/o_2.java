package ng;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observer wrapper that drops further events once disposed and disposes the upstream
 * on the given scheduler.
 *
 * @param <T> the input value type
 */
public final class o_2<T> extends AtomicBoolean
implements ag.n_2<T>, cg.b_2 {

    private static final long serialVersionUID = 1015244841293359600L;

    public final ag.n_2<? super T> actual;

    public final ag.o_2 scheduler;

    public cg.b_2 upstream;

    public o_2(ag.n_2<? super T> actual, ag.o_2 scheduler) {
        this.actual = actual;
        this.scheduler = scheduler;
    }

    @Override
    public void a(Throwable t) {
        // Once disposed, an error is no longer passed downstream but handed to ug.a_2.c instead.
        if (get()) {
            ug.a_2.c(t);
            return;
        }

        actual.a(t);
    }

    @Override
    public void b(cg.b_2 d) {
        if (fg.b_2.z(this.upstream, d)) {
            this.upstream = d;
            // Downstream receives this wrapper, not the upstream, so its dispose call goes through
            // o() and the scheduler.
            actual.b(this);
        }
    }

    @Override
    public void c() {
        if (!get()) {
            actual.c();
        }
    }

    @Override
    public void d(T t) {
        if (!get()) {
            actual.d(t);
        }
    }

    @Override
    public void o() {
        // Only the first dispose call wins the flag and schedules one DisposeTask; later calls do
        // nothing.
        if (compareAndSet(false, true)) {
            scheduler.b(new DisposeTask());
        }
    }

    public final class DisposeTask implements Runnable {
        @Override
        public void run() {
            upstream.o();
        }
    }
}
