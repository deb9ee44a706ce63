/*
 * Reads field headers until the end position given by the object header. The last value seen for
 * id 1 or id 2 is kept, and any other id is skipped. A field that was never written stays null in
 * the TwoStringParcel built at the end.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a TwoStringParcel from string fields 1 and 2.
 */
public final class TwoStringParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        String a1 = null;
        String a2 = null;
        while (parcel.dataPosition() < n) {
            int temp = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(temp)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, temp);
                    break;
                case 2:
                    a2 = SafeParcelReader.createString(parcel, temp);
                    break;
                case 1:
                    a1 = SafeParcelReader.createString(parcel, temp);
                    break;
            }
        }
        // Throws SafeParcelReader.ParseException if reading did not stop exactly at the end the
        // header gave.
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new TwoStringParcel(a1, a2);
    }

    @Override
    public final Object[] newArray(int n) {
        // Every slot of the new array starts out null.
        return new TwoStringParcel[n];
    }
}
