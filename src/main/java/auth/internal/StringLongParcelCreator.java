/*
 * Reads a v5_2 from a safe-parcel: fields 1 to 3 are strings and field 4 is a long. Absent strings
 * stay null and an absent long stays 0. Unknown field ids are skipped, and a repeated id keeps its
 * last value. The four values are passed to the v5_2 constructor in field order.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.v5_2;

public final class StringLongParcelCreator implements Parcelable.Creator 
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        String a1 = null;
        String a2 = null;
        String a3 = null;
        long currentPos = 0;
        while (parcel.dataPosition() < n) {
            int temp = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(temp)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, temp);
                    break;
                case 4:
                    currentPos = SafeParcelReader.readLong(parcel, temp);
                    break;
                case 3:
                    a3 = SafeParcelReader.createString(parcel, temp);
                    break;
                case 2:
                    a2 = SafeParcelReader.createString(parcel, temp);
                    break;
                case 1:
                    a1 = SafeParcelReader.createString(parcel, temp);
                    break;

            }
        }
        // Fails if reading stopped at any position other than the end offset read from the header.
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new v5_2(a1, a2, a3, currentPos);
    }

    @Override
    public final Object[] newArray(int n) {
        return new v5_2[n];
    }
}
