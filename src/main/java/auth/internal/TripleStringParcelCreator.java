/*
 * Rebuilds a TripleStringParcel from the safe-parcel written by its writeToParcel. Fields 1 to 3
 * map to the first, second and third constructor arguments. Unknown ids are skipped, and a missing
 * field leaves that string null.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TripleStringParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        String a1 = null;
        String a2 = null;
        String a3 = null;
        // Fields may arrive in any order because each is matched by id; a repeated id keeps its
        // last value.
        while (parcel.dataPosition() < n) {
            int temp = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(temp)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, temp);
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
        // Fails if the loop ended anywhere other than the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new TripleStringParcel(a1, a2, a3);
    }

    @Override
    public final Object[] newArray(int n) {
        return new TripleStringParcel[n];
    }
}
