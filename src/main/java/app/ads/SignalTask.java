/*
 * Each call reads the package name of the loader's context at that moment and wraps it in a new
 * Signal.
 */
package app.ads;

import java.util.concurrent.Callable;

/**
 * Reads the signal of a SignalLoader's context.
 */
public final class SignalTask implements Callable<Signal> {

    private final SignalLoader loader;

    public SignalTask(SignalLoader loader) {
        this.loader = loader;
    }

    @Override
    public Signal call() {
        return new Signal(this.loader.context.getPackageName());
    }
}
