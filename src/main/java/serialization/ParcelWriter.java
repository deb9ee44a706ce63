package serialization;

import android.os.Parcel;

/**
 * Writes the safe-parcel format that SafeParcelReader reads. A field starts with an int holding its
 * id in the low 16 bits and its size in the high 16; the size 0xFFFF means that the size follows
 * in the next int. An object is a field of id 20293 around its fields.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** Starts field id with its size left open; returns the position where its data starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of what was written since beginHeader in front of it. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes a string field; a null string is left out, or written empty when writeNull is set. */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }
}
