package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.t6_2;

import java.util.List;

/**
 * A list of strings whose raw elements may still be undecoded bytes.
 */
public interface LazyStringSource {

    Object getRaw(int index);

    void addByteString(t6_2 element);

    List<?> getUnmodifiableView();

    LazyStringSource mutableCopy();
}
