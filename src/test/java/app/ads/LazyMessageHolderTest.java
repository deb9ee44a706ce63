/*
 * Pins down LazyMessageHolder's lazy serialization: an empty holder has size 0 and returns wi_2.r,
 * a set message is serialized at most once, bytes set directly decide the size, setMessageIfAbsent
 * keeps the first message, and equals fills in TestMessage.DEFAULT where a message is missing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.wi_2;

import org.junit.Test;

public class LazyMessageHolderTest {

    @Test
    public void serializesItsMessageOnceAndSizesFromBytesFirst() {
        LazyMessageHolder empty = new LazyMessageHolder();
        assertEquals(0, empty.getSerializedSize());
        assertSame(wi_2.r, empty.getBytes());

        TestMessage message = new TestMessage((byte) 1, (byte) 2, (byte) 3);
        LazyMessageHolder holder = new LazyMessageHolder();
        holder.message = message;
        assertEquals(3, holder.getSerializedSize());
        assertEquals(new wi_2(new byte[] {1, 2, 3}), holder.getBytes());
        // Repeated getBytes calls return one instance; with the serialized count of 1 below, this
        // shows the bytes are cached, not rebuilt.
        assertSame(holder.getBytes(), holder.getBytes());
        assertEquals(1, message.serialized);
        holder.bytes = new wi_2(new byte[5]);
        // The message still serializes to three bytes, yet the size is 5, so the size comes from
        // the stored bytes before the message.
        assertEquals(5, holder.getSerializedSize());
    }

    @Test
    public void installsADefaultMessageOnlyWhenNoneIsSet() {
        LazyMessageHolder holder = new LazyMessageHolder();
        TestMessage first = new TestMessage((byte) 9);
        // setMessageIfAbsent returns the message the holder ends up with: the given one only when
        // none was set.
        assertSame(first, holder.setMessageIfAbsent(first));
        assertSame(first, holder.setMessageIfAbsent(new TestMessage((byte) 8)));
        // A default message goes with the empty bytes.
        assertSame(wi_2.r, holder.getBytes());
    }

    @Test
    public void equalsComparesMessagesFillingInTheDefaultWhenOneIsMissing() {
        assertEquals(new LazyMessageHolder(), new LazyMessageHolder());
        LazyMessageHolder one = new LazyMessageHolder();
        one.message = new TestMessage((byte) 1);
        LazyMessageHolder same = new LazyMessageHolder();
        same.message = new TestMessage((byte) 1);
        assertEquals(one, same);
        LazyMessageHolder missing = new LazyMessageHolder();
        assertNotEquals(one, missing);
        // Comparing against a holder with no message installs TestMessage.DEFAULT in it as a side
        // effect.
        assertSame(TestMessage.DEFAULT, missing.message);
        LazyMessageHolder defaulted = new LazyMessageHolder();
        defaulted.message = TestMessage.DEFAULT;
        assertEquals(new LazyMessageHolder(), defaulted);
    }
}
