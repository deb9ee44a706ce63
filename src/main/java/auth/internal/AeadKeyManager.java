/*
 * Handles two kinds of key, chosen by the constructor's kind argument: kind 0 the symmetric key
 * class b2_2 and kind 1 the public key class w2_2. The constructor passes the matching key class
 * and a PrimitiveFactory to the superclass. Each overridden method switches on the same kind to
 * choose the parsing call, the validation steps, the key material type and the type URL string.
 * The static createKeyTemplate builds a combined key format from a nested part and an HMAC part
 * and pairs it with a prefix type.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.a3_2;
import com.google.android.gms.internal.firebase_auth_api.b2_2;
import com.google.android.gms.internal.firebase_auth_api.c2_2;
import com.google.android.gms.internal.firebase_auth_api.c3_2;
import com.google.android.gms.internal.firebase_auth_api.d3_2;
import com.google.android.gms.internal.firebase_auth_api.e2_2;
import com.google.android.gms.internal.firebase_auth_api.e3_2;
import com.google.android.gms.internal.firebase_auth_api.e7_2;
import com.google.android.gms.internal.firebase_auth_api.f2_2;
import com.google.android.gms.internal.firebase_auth_api.m1_2;
import com.google.android.gms.internal.firebase_auth_api.r0_2;
import com.google.android.gms.internal.firebase_auth_api.r4_2;
import com.google.android.gms.internal.firebase_auth_api.r_2;
import com.google.android.gms.internal.firebase_auth_api.t6_2;
import com.google.android.gms.internal.firebase_auth_api.w0_2;
import com.google.android.gms.internal.firebase_auth_api.w2_2;
import com.google.android.gms.internal.firebase_auth_api.x_2;
import com.google.android.gms.internal.firebase_auth_api.z_2;
import com.google.android.gms.internal.firebase_auth_api.zzaae;

import java.security.GeneralSecurityException;

public final class AeadKeyManager extends z_2 {

    /**
     * Chooses the branch in every method; case 0 picks the symmetric branch and any other value
     * the public key branch.
     */
    public final int kind;

    /**
     * The constructor tests kind against 1, while the overridden methods test it against 0, so the
     * two choices agree only for kind 0 and kind 1. With kind 1 the superclass gets w2_2 and a
     * PrimitiveFactory over PublicKeyEncrypter with second argument 1; otherwise b2_2 and r_2 with
     * 0.
     */
    public AeadKeyManager(int kind) {
        super(kind != 1 ? b2_2.class : w2_2.class, new PrimitiveFactory(kind != 1 ? r_2.class : PublicKeyEncrypter.class, kind != 1 ? 0 : 1));
        this.kind = kind;
    }

    /**
     * Built in three steps: an inner format holding params and n1, an HMAC format holding hashType
     * and tagSize with its key size set to 32, then a c2_2 holding both. Each write through a
     * static setter is preceded by the check on the builder's s flag and a call to d(). The result
     * is paired with prefixType.
     */
    public static KeyFormatHolder createKeyTemplate(int n1, int n2, int keySize, int tagSize, a3_2 hashType, int prefixType) {
        e7_2 keyFormatBuilder = e2_2.t();
        e7_2 paramsBuilder = f2_2.t();
        if (paramsBuilder.s) {
            paramsBuilder.d();
            paramsBuilder.s = false;
        }
        f2_2.w((f2_2) paramsBuilder.r);
        f2_2 params = (f2_2) paramsBuilder.b();
        if (keyFormatBuilder.s) {
            keyFormatBuilder.d();
            keyFormatBuilder.s = false;
        }
        e2_2.y((e2_2) keyFormatBuilder.r, params);
        if (keyFormatBuilder.s) {
            keyFormatBuilder.d();
            keyFormatBuilder.s = false;
        }
        e2_2.z((e2_2) keyFormatBuilder.r, n1);
        e2_2 key = (e2_2) keyFormatBuilder.b();

        HmacParamsBuilder hmacParamsBuilder = c3_2.t();
        HmacKeyFormatBuilder hmacKeyFormatBuilder = d3_2.u();
        hmacKeyFormatBuilder.setHashType(hashType);
        hmacKeyFormatBuilder.setTagSize(tagSize);
        hmacParamsBuilder.setParams(hmacKeyFormatBuilder.b());
        hmacParamsBuilder.setKeySize(32);
        c3_2 hmacParams = hmacParamsBuilder.b();

        e7_2 resultBuilder = c2_2.s();
        if (resultBuilder.s) {
            resultBuilder.d();
            resultBuilder.s = false;
        }
        c2_2.x((c2_2) resultBuilder.r, key);
        if (resultBuilder.s) {
            resultBuilder.d();
            resultBuilder.s = false;
        }
        c2_2.y((c2_2) resultBuilder.r, hmacParams);
        c2_2 result = (c2_2) resultBuilder.b();

        return new KeyFormatHolder<>(result, prefixType);
    }

    /**
     * Only kind 0 returns a factory, an AeadKeyFactory over c2_2. Other kinds call super.a(), and
     * if that returns, throw null raises a NullPointerException.
     */
    @Override
    public x_2 a() {
        switch (this.kind) {
            case 0:
                return new AeadKeyFactory(this, c2_2.class);
            default:
                super.a();
                throw null;
        }
    }

    /**
     * Hands someData and the registry from ExtensionRegistryProvider.get() to b2_2.v for kind 0 or
     * to w2_2.x otherwise, and returns the result. A zzaae from that call propagates.
     */
    @Override
    public final ProtoMessage c(t6_2 someData) throws zzaae {
        switch (this.kind) {
            case 0:
                return b2_2.v(someData, ExtensionRegistryProvider.get());
            default:
                return w2_2.x(someData, ExtensionRegistryProvider.get());
        }
    }

    /**
     * The casts throw ClassCastException if the message does not match kind. The checks run in the
     * order written, and the method returns normally only when none of them throws.
     */
    @Override
    public final void g(ProtoMessage someKeyFormat) throws GeneralSecurityException {
        switch (this.kind) {
            case 0:
                b2_2 aesCtrHmacAeadKey = (b2_2) someKeyFormat;
                r4_2.c(aesCtrHmacAeadKey.s(), 0);
                new r0_2().h(aesCtrHmacAeadKey.w());
                new w0_2(2).j(aesCtrHmacAeadKey.x());
                return;
            default:
                w2_2 publicKey = (w2_2) someKeyFormat;
                r4_2.c(publicKey.s(), 0);
                m1_2.b(publicKey.t());
                return;
        }
    }

    /**
     * Reports the key material type: symmetric for kind 0, public asymmetric for any other kind.
     */
    @Override
    public final e3_2 b() {
        switch (this.kind) {
            case 0:
                return e3_2.SYMMETRIC;
            default:
                return e3_2.ASYMMETRIC_PUBLIC;
        }
    }

    /**
     * Returns the type URL that matches the key class chosen for this kind.
     */
    @Override
    public final String e() {
        switch (this.kind) {
            case 0:
                return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
            default:
                return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
        }
    }
}
