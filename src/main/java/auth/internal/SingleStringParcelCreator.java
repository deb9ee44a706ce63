/*
 * Reads a SingleStringParcel from a safe-parcel: field 1 is read as a string and every other field
 * is skipped. The string stays null when field 1 is absent.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleStringParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        String tempString = null;
        // Reads headers until the end offset from validateObjectHeader; a repeated field 1
        // overwrites the earlier value.
        while (parcel.dataPosition() < n) {
            int temp = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(temp)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, temp);
                    continue;
                case 1:
                    tempString = SafeParcelReader.createString(parcel, temp);
                    break;

            }
        }
        // Fails if reading stopped at any position other than that end offset.
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new SingleStringParcel(tempString);
    }

    @Override
    public final Object[] newArray(int n) {
        return new SingleStringParcel[n];
    }
}
