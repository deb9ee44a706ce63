/*
 * A message backed by a byte array: i wraps the bytes, g reports their length, and two messages
 * are equal when their bytes are equal.
 */
package app.ads;

import com.google.android.gms.internal.ads.nj_2;
import com.google.android.gms.internal.ads.wi_2;

import java.util.Arrays;

/** A message for the tests: its bytes, and how often it was serialized. */
final class TestMessage implements nj_2 {

    /**
     * Shared empty message that getDefaultInstance returns from every instance.
     */
    static final TestMessage DEFAULT = new TestMessage();

    final byte[] data;
    int serialized;

    TestMessage(byte... data) {
        this.data = data;
    }

    @Override
    public wi_2 i() {
        // The counter is bumped before the bytes are wrapped, once per call.
        serialized++;
        return new wi_2(data);
    }

    @Override
    public int g() {
        return data.length;
    }

    @Override
    public nj_2 getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TestMessage && Arrays.equals(data, ((TestMessage) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
