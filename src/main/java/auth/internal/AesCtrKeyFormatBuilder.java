/*
 * Builder subclass whose every instance starts from the value returned by o2_2.u().
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.e7_2;

import markers.BuilderMarker;

public final class AesCtrKeyFormatBuilder extends e7_2<com.google.android.gms.internal.firebase_auth_api.o2_2, AesCtrKeyFormatBuilder> {

    public AesCtrKeyFormatBuilder() {
        super(com.google.android.gms.internal.firebase_auth_api.o2_2.u());
    }

    /**
     * Both constructors pass the same initial value to the superclass; the marker argument only
     * selects this overload.
     */
    public AesCtrKeyFormatBuilder(BuilderMarker marker) {
        super(com.google.android.gms.internal.firebase_auth_api.o2_2.u());
    }
}
