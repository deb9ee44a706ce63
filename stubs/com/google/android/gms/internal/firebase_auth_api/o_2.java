// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened name:
// the UTF-8 checker (shaded protobuf).
package com.google.android.gms.internal.firebase_auth_api;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

public final class o_2 {

    public static final o_2 a = new o_2();

    /** True when bytes[index..limit) are well-formed UTF-8. */
    public boolean b(byte[] bytes, int index, int limit) {
        try {
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, index, limit - index));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
