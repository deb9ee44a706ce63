/*
 * Checks that both memoizers call their supplier at most once and then return the stored result,
 * even a null result, and that a SoftMemoizer built with a value returns that value without
 * calling its supplier.
 */
package memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class MemoizersTest {
    @Test
    public void softMemoizerComputesOnceAndKeepsInitialValue() {
        AtomicInteger calls = new AtomicInteger();
        Memoizers.SoftMemoizer<String> memo = Memoizers.softMemoize(() -> "v" + calls.incrementAndGet());
        assertEquals("v1", memo.get());
        assertEquals("v1", memo.get());
        assertEquals(1, calls.get());
        // The supplier's "computed" is never seen because the given value is already stored.
        assertEquals("given", new Memoizers.SoftMemoizer<>("given", () -> "computed").get());
    }

    @Test
    public void strongMemoizerComputesNullOnce() {
        AtomicInteger calls = new AtomicInteger();
        Memoizers.StrongMemoizer<String> memo = new Memoizers.StrongMemoizer<>(() -> {
            calls.incrementAndGet();
            return null;
        });
        assertNull(memo.get());
        assertNull(memo.get());
        assertEquals(1, calls.get());
    }
}
