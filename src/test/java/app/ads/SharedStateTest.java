package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SharedStateTest {

    @Test
    public void theFirstInstancePublishedIsTheOneShared() {
        SharedInstance first = new SharedInstance();
        try {
            assertTrue(SharedState.instance.compareAndSet(null, first));
            assertFalse(SharedState.instance.compareAndSet(null, new SharedInstance()));
            assertSame(first, SharedState.instance.get());
            assertTrue(SharedState.initialized.compareAndSet(false, true));
        } finally {
            SharedState.instance.set(null);
            SharedState.initialized.set(false);
        }
    }
}
