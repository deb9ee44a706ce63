package app.ads;

import com.google.android.gms.internal.ads.nj_2;

/**
 * Describes how a message is laid out.
 */
public interface MessageSchemaInfo {

    int getSyntax();

    nj_2 getDefaultInstance();

    boolean isMessageSetWireFormat();
}
