/*
 * Holds schema data for a message: its default nj_2 instance, an info string and an object array,
 * plus a flags value decoded from the start of the string. getSyntax reads bit 0 (set gives 1,
 * clear gives 2) and isMessageSetWireFormat reads bit 1.
 */
package app.ads;

import com.google.android.gms.internal.ads.nj_2;

public final class ProtoInfo implements MessageSchemaInfo {

    public final String info;
    public final Object[] objects;
    public final int flags;
    public final nj_2 defaultInstance;

    public ProtoInfo(nj_2 defaultInstance, String info2, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info2;
        this.objects = objects;
        // Flags are packed into the leading chars, 13 bits per char while the char is >= 0xD800.
        char charAt = info2.charAt(0);
        // A first char below 0xD800 is the whole value; e.g. a char of value 3 gives flags 3,
        // meaning syntax 1 and message-set format.
        if (charAt < 0xD800) {
            this.flags = charAt;
            return;
        }
        // Example: chars 0xD801 then 0x0005 give 1 from the first char, then 1 | (5 << 13) = 40961
        // at the closing char. A string that ends while its chars are still 0xD800 or above throws
        // StringIndexOutOfBoundsException.
        int i = charAt & 0x1FFF;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = info2.charAt(i3);
            if (charAt2 >= 0xD800) {
                i |= (charAt2 & 0x1FFF) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                this.flags = i | (charAt2 << i2);
                return;
            }
        }
    }

    @Override
    public final int getSyntax() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final nj_2 getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }
}
