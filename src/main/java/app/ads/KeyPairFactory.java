/*
 * Abstract base for key managers whose private key proto type is paired with a public key proto
 * type; the private class and format entries go to the qc_2 superclass.
 */
package app.ads;

public abstract class KeyPairFactory<KeyProtoT extends com.google.android.gms.internal.ads.nj_2, PublicKeyProtoT extends com.google.android.gms.internal.ads.nj_2> extends com.google.android.gms.internal.ads.qc_2<KeyProtoT> {

    @SafeVarargs
    public KeyPairFactory(Class<KeyProtoT> privateClass, Class<PublicKeyProtoT> publicClass, com.google.android.gms.internal.ads.sc_2<?, KeyProtoT>... keyFormatClasses) {
        super(privateClass, keyFormatClasses);
    }
}
