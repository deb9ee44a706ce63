package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.x_2;

/**
 * The key factory of an AeadKeyManager, for key formats of the given class.
 */
public final class AeadKeyFactory extends x_2 {

    public final AeadKeyManager manager;

    public final Class<?> formatClass;

    public AeadKeyFactory(AeadKeyManager manager, Class<?> formatClass) {
        this.manager = manager;
        this.formatClass = formatClass;
    }
}
