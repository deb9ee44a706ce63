package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A result its callable computes once, on whichever thread runs it.
 */
public class FutureResult<T> extends FutureTask<T> {

    public FutureResult(Callable<T> callable) {
        super(callable);
    }
}
