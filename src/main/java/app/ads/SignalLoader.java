/*
 * Produces a Signal asynchronously: each loadSignal call submits a new SignalTask, built from this
 * loader, to the executor and returns its future.
 */
package app.ads;

import android.content.Context;

public final class SignalLoader implements SignalSource<Signal> {

    public final ListeningExecutor executor;
    public final Context context;

    public SignalLoader(ListeningExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final FutureResult<Signal> loadSignal() {
        return this.executor.submit(new SignalTask(this));
    }
}
