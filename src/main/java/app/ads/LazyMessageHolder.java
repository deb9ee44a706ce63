/*
 * Keeps one message in parsed form (an nj_2) or serialized form (a wi_2) and fills in the missing
 * form on demand. Both fields are volatile and writes use double-checked locking on this, so
 * readers skip the lock once a value is set. equals compares in whichever form both sides share,
 * and hashCode is constant so it agrees with equals whichever form is held.
 */
package app.ads;

import com.google.android.gms.internal.ads.ej_2;
import com.google.android.gms.internal.ads.nj_2;
import com.google.android.gms.internal.ads.wi_2;

public class LazyMessageHolder {

    public volatile nj_2 message;
    public volatile wi_2 bytes;

    static {
        // Runs ej_2.a() once at class initialization, before any holder is used.
        ej_2.a();
    }

    /**
     * The unlocked read is the fast path; the second check under the lock keeps two threads from
     * serializing the message twice. With no message, the constant wi_2.r is cached.
     */
    public final wi_2 getBytes() {
        if (this.bytes != null) {
            return this.bytes;
        }
        synchronized (this) {
            if (this.bytes != null) {
                return this.bytes;
            }
            if (this.message == null) {
                this.bytes = wi_2.r;
            } else {
                this.bytes = this.message.i();
            }
            return this.bytes;
        }
    }

    /**
     * Uses the cached bytes' size first, then asks the message, and reports 0 when neither is set;
     * nothing is cached here.
     */
    public final int getSerializedSize() {
        if (this.bytes != null) {
            return this.bytes.size();
        }
        if (this.message != null) {
            return this.message.g();
        }
        return 0;
    }

    public final nj_2 setMessageIfAbsent(nj_2 defaultMessage) {
        if (this.message == null) {
            synchronized (this) {
                if (this.message == null) {
                    this.message = defaultMessage;
                    // Any bytes cached earlier are replaced by wi_2.r when the message is
                    // installed.
                    this.bytes = wi_2.r;
                }
            }
        }
        return this.message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyMessageHolder)) {
            return false;
        }
        LazyMessageHolder other2 = (LazyMessageHolder) other;
        ProtoMessage message1 = this.message;
        ProtoMessage message2 = other2.message;
        if (message1 == null && message2 == null) {
            return getBytes().equals(other2.getBytes());
        }
        if (message1 != null && message2 != null) {
            return message1.equals(message2);
        }
        // Only one side is parsed, so the other holder gets this side's default instance through
        // setMessageIfAbsent. That call changes the other holder before the messages are compared.
        if (message1 != null) {
            return message1.equals(other2.setMessageIfAbsent(message1.getDefaultInstance()));
        }
        return setMessageIfAbsent(message2.getDefaultInstance()).equals(message2);
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
