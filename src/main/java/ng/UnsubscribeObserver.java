package ng;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observer wrapper that drops further events once disposed and disposes the upstream
 * on the given scheduler.
 *
 * @param <T> the input value type
 */
public final class UnsubscribeObserver<T> extends AtomicBoolean
implements Observer<T>, Disposable {

    private static final long serialVersionUID = 1015244841293359600L;

    public final Observer<? super T> actual;

    public final Scheduler scheduler;

    public Disposable upstream;

    public UnsubscribeObserver(Observer<? super T> actual, Scheduler scheduler) {
        this.actual = actual;
        this.scheduler = scheduler;
    }

    @Override
    public void onError(Throwable t) {
        // Once disposed, an error is no longer passed downstream but handed to RxJavaPlugins.onError instead.
        if (get()) {
            RxJavaPlugins.onError(t);
            return;
        }

        actual.onError(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // Downstream receives this wrapper, not the upstream, so its dispose call goes through
            // dispose() and the scheduler.
            actual.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (!get()) {
            actual.onComplete();
        }
    }

    @Override
    public void onNext(T t) {
        if (!get()) {
            actual.onNext(t);
        }
    }

    @Override
    public void dispose() {
        // Only the first dispose call wins the flag and schedules one DisposeTask; later calls do
        // nothing.
        if (compareAndSet(false, true)) {
            scheduler.scheduleDirect(new DisposeTask());
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }

    public final class DisposeTask implements Runnable {
        @Override
        public void run() {
            upstream.dispose();
        }
    }
}
