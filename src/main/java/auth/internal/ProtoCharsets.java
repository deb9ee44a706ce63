package auth.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that protobuf strings are encoded in.
 */
public final class ProtoCharsets {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private ProtoCharsets() {
    }
}
