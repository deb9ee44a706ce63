/*
 * Checks that AesCtrCipherThreadLocal gives each thread an AES/CTR/NoPadding Cipher of its own.
 * Repeated get() on one thread returns the same instance, and a second thread receives a different
 * one.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.crypto.Cipher;

import org.junit.Test;

public class AesCtrCipherThreadLocalTest {

    @Test
    public void eachThreadGetsItsOwnAesCtrCipher() throws Exception {
        AesCtrCipherThreadLocal ciphers = new AesCtrCipherThreadLocal();
        Cipher mine = ciphers.get();
        assertEquals("AES/CTR/NoPadding", mine.getAlgorithm());
        assertSame(mine, ciphers.get());
        // A one-slot array lets the lambda pass its result out. join() makes that write visible to
        // this thread before the asserts read it.
        Object[] other = new Object[1];
        Thread thread = new Thread(() -> other[0] = ciphers.get());
        thread.start();
        thread.join();
        assertNotNull(other[0]);
        assertNotSame(mine, other[0]);
    }
}
