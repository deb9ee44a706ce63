package app.ads;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak map key for a throwable: two keys are equal while they hold the same throwable, so a
 * fresh key finds the stored one. The stored key is queued once its throwable is collected.
 */
public final class ThrowableKey extends WeakReference<Throwable> {

    private final int hash;

    public ThrowableKey(Throwable th, ReferenceQueue<? super Throwable> queue) {
        super(th, queue);
        this.hash = System.identityHashCode(th);
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThrowableKey)) {
            return false;
        }
        Throwable th = get();
        return th != null && th == ((ThrowableKey) other).get();
    }
}
