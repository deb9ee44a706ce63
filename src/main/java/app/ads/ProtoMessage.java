package app.ads;

import com.google.android.gms.internal.ads.nj_2;

/**
 * A protocol-buffer message and its default instance.
 */
public interface ProtoMessage {

    nj_2 getDefaultInstance();
}
