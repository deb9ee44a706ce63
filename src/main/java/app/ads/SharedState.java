/*
 * Process-wide static slots: an atomic reference to a SharedInstance that is empty until set, and
 * a flag that starts false.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SharedState {

    public static final AtomicReference<SharedInstance> instance = new AtomicReference<>();
    public static final AtomicBoolean initialized = new AtomicBoolean();

}
