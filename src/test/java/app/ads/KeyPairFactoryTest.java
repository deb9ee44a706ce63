package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.sc_2;

import org.junit.Test;

public class KeyPairFactoryTest {

    static final class PublicKey implements com.google.android.gms.internal.ads.nj_2 {
        public com.google.android.gms.internal.ads.wi_2 i() { return null; }
        public int g() { return 0; }
        public com.google.android.gms.internal.ads.nj_2 getDefaultInstance() { return this; }
    }

    @Test
    public void managesThePrivateKeyTypeWithItsFactories() {
        sc_2<Object, TestMessage> factory = new sc_2<Object, TestMessage>() { };
        KeyPairFactory<TestMessage, PublicKey> keys = new KeyPairFactory<TestMessage, PublicKey>(TestMessage.class, PublicKey.class, factory) { };
        assertSame(TestMessage.class, keys.keyClass);
        assertArrayEquals(new Object[] {factory}, keys.factories);
    }
}
