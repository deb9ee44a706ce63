/*
 * A vk_2 subclass that hands its string to the superclass and does nothing with buffers passed to
 * f.
 */
package app.ads;

import com.google.android.gms.internal.ads.vk_2;

import java.nio.ByteBuffer;

public final class ByteBufferSink extends vk_2 {

    public ByteBufferSink(String str) {
        super(str);
    }

    @Override
    public final void f(ByteBuffer writtenBuffer) {
    }

}
