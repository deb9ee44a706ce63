// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// an immutable byte string (shaded protobuf ByteString).
package com.google.android.gms.internal.firebase_auth_api;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class t6_2 {

    private final byte[] bytes;

    public t6_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** The size in bytes. */
    public int i() {
        return this.bytes.length;
    }

    /** The bytes decoded with the charset. */
    public String p(Charset charset) {
        return new String(this.bytes, charset);
    }

    /** True when the bytes are valid UTF-8. */
    public boolean s() {
        return o_2.a.b(this.bytes, 0, this.bytes.length);
    }

    /**
     * Reads the bytes as a protobuf message whose field n has the wire type wireTypes[n-1] ('0' a
     * varint, read as Integer; '2' length-delimited, read as t6_2). Slot n of the result holds field
     * n (0 or empty when absent); other field numbers are skipped.
     */
    Object[] fields(String wireTypes) throws zzaae {
        Object[] out = new Object[wireTypes.length() + 1];
        for (int n = 1; n < out.length; n++) {
            out[n] = wireTypes.charAt(n - 1) == '0' ? (Object) 0 : new t6_2(new byte[0]);
        }
        int[] pos = {0};
        while (pos[0] < this.bytes.length) {
            int tag = varint(pos);
            int n = tag >>> 3;
            Object value;
            if ((tag & 7) == 0) {
                value = varint(pos);
            } else if ((tag & 7) == 2) {
                int length = varint(pos);
                if (length < 0 || length > this.bytes.length - pos[0]) throw new zzaae("Truncated message.");
                value = new t6_2(Arrays.copyOfRange(this.bytes, pos[0], pos[0] + length));
                pos[0] += length;
            } else {
                throw new zzaae("Unsupported wire type " + (tag & 7) + ".");
            }
            if (n >= 1 && n < out.length) {
                if (wireTypes.charAt(n - 1) - '0' != (tag & 7)) throw new zzaae("Wrong wire type for field " + n + ".");
                out[n] = value;
            }
        }
        return out;
    }

    private int varint(int[] pos) throws zzaae {
        int result = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            if (pos[0] >= this.bytes.length) throw new zzaae("Truncated message.");
            byte b = this.bytes[pos[0]++];
            result |= (b & 0x7f) << shift;
            if (b >= 0) return result;
        }
        throw new zzaae("Malformed varint.");
    }
}
