package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs tasks on an executor and hands back their results as FutureResults.
 */
public final class ListeningExecutor {

    private final Executor executor;

    public ListeningExecutor(Executor executor) {
        this.executor = executor;
    }

    public <T> FutureResult<T> submit(Callable<T> task) {
        FutureResult<T> result = new FutureResult<>(task);
        this.executor.execute(result);
        return result;
    }
}
