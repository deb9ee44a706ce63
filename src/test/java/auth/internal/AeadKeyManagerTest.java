/*
 * Tests AeadKeyManager and three key-format builders. createKeyTemplate joins an AES-CTR key
 * format and an HMAC key format into one c2_2, held in a KeyFormatHolder with a prefix type. A
 * manager of kind 0 handles AES-CTR-HMAC AEAD keys as b2_2 and reports them symmetric. A manager
 * of kind 1 handles ECIES public keys as w2_2 and reports them asymmetric public. Keys are built
 * from serialized bytes wrapped in t6_2, and the failure test checks that rejected keys, keys of
 * the wrong class and unreadable bytes each throw their own exception type.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.firebase_auth_api.a3_2;
import com.google.android.gms.internal.firebase_auth_api.b2_2;
import com.google.android.gms.internal.firebase_auth_api.c2_2;
import com.google.android.gms.internal.firebase_auth_api.e3_2;
import com.google.android.gms.internal.firebase_auth_api.o6_2;
import com.google.android.gms.internal.firebase_auth_api.t6_2;
import com.google.android.gms.internal.firebase_auth_api.w2_2;
import com.google.android.gms.internal.firebase_auth_api.zzaae;

import java.security.GeneralSecurityException;

import markers.BuilderMarker;

import org.junit.Test;

public class AeadKeyManagerTest {

    @Test
    public void keyTemplateJoinsAnAesCtrAndA32ByteHmacFormat() {
        a3_2 hashType = new a3_2();
        // The third argument, 64, does not show up as the HMAC key size, which the asserts expect
        // to be 32. The other arguments land where the asserts look: AES key size 32, IV size 16,
        // tag size 10, the hash type object, and prefix type 1.
        KeyFormatHolder<?> template = AeadKeyManager.createKeyTemplate(32, 16, 64, 10, hashType, 1);
        c2_2 format = (c2_2) template.format;
        assertEquals(32, format.aesCtrKeyFormat.keySize);
        assertEquals(16, format.aesCtrKeyFormat.params.ivSize);
        assertEquals(32, format.hmacKeyFormat.keySize);
        // assertSame: the template keeps the very hash-type object passed in.
        assertSame(hashType, format.hmacKeyFormat.params.hashType);
        assertEquals(10, format.hmacKeyFormat.params.tagSize);
        assertEquals(1, template.prefixType);
    }

    @Test
    public void kind0ParsesAndValidatesAesCtrHmacKeys() throws Exception {
        AeadKeyManager manager = new AeadKeyManager(0);
        // With kind 0 these bytes come back as a b2_2. The same key is then handed back to the
        // manager, and no exception may follow.
        b2_2 key = (b2_2) manager.c(new t6_2(new byte[] {0x08, 0x00, 0x12, 0x01, 0x07, 0x1a, 0x01, 0x09}));
        manager.g(key);
        // The key material type and the type URL are what distinguish the kind-0 manager from the
        // kind-1 one below.
        assertEquals(e3_2.SYMMETRIC, manager.b());
        assertEquals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", manager.e());
        assertTrue(manager.a() instanceof AeadKeyFactory);
    }

    @Test
    public void otherKindsParseEciesPublicKeys() throws Exception {
        AeadKeyManager manager = new AeadKeyManager(1);
        // The same leading bytes as the kind-0 key plus one more field; with kind 1 the result is
        // a w2_2 instead of a b2_2.
        w2_2 key = (w2_2) manager.c(new t6_2(new byte[] {0x08, 0x00, 0x12, 0x01, 0x07, 0x1a, 0x01, 0x03, 0x22, 0x01, 0x04}));
        manager.g(key);
        assertEquals(e3_2.ASYMMETRIC_PUBLIC, manager.b());
        assertEquals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey", manager.e());
    }

    @Test
    public void rejectsNewerVersionsOtherKindsAndBrokenBytes() {
        AeadKeyManager manager = new AeadKeyManager(0);
        // Three separate failures. A key built from these two bytes is turned down with
        // GeneralSecurityException. A w2_2 handed to a kind-0 manager fails with
        // ClassCastException. Bytes the manager cannot read throw zzaae while being converted.
        assertThrows(GeneralSecurityException.class, () -> manager.g(manager.c(new t6_2(new byte[] {0x08, 0x01}))));
        assertThrows(ClassCastException.class, () -> manager.g(new w2_2()));
        assertThrows(zzaae.class, () -> manager.c(new t6_2(new byte[] {0x12, 0x05, 0x01})));
    }

    @Test
    public void keyFormatBuildersStartFromAnEmptyMessage() {
        // Both constructor forms of each builder are covered: the no-argument one, and the one
        // taking a BuilderMarker or an o6_2.
        assertNotNull(new AesCtrKeyFormatBuilder().b());
        assertNotNull(new AesCtrKeyFormatBuilder(new BuilderMarker()).b());
        assertNotNull(new EciesKeyFormatBuilder().b());
        assertNotNull(new EciesKeyFormatBuilder(new o6_2()).b());
        assertNotNull(new EciesKeyFormatBuilderB().b());
        assertNotNull(new EciesKeyFormatBuilderB(new o6_2()).b());
    }
}
