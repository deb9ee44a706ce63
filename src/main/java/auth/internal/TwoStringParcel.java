/*
 * Parcelable holding two strings written as safe-parcel fields 1 and 2. CREATOR points to
 * TwoStringParcelCreator for reading them back.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TwoStringParcel extends AbstractSafeParcelable
{
    public final String primary;
 
    public final String secondary;

    public TwoStringParcel(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written between the header calls; a null string is omitted because of the
        // false flag.
        int startIdx = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.primary, false);
        SafeParcelWriter.writeString(parcel, 2, this.secondary, false);
        SafeParcelWriter.finishObjectHeader(parcel, startIdx);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TwoStringParcel> CREATOR = new TwoStringParcelCreator();

}
