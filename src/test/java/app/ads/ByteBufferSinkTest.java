/*
 * Checks that a ByteBufferSink keeps its name and that passing a buffer to f leaves position 0 and
 * all three bytes remaining.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;

public class ByteBufferSinkTest {

    @Test
    public void namesItselfAndLeavesWrittenBuffersUntouched() {
        ByteBufferSink sink = new ByteBufferSink("ad-video");
        assertEquals("ad-video", sink.name);
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3});
        sink.f(buffer);
        assertEquals(0, buffer.position());
        assertEquals(3, buffer.remaining());
    }
}
