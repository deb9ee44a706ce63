/*
 * Parcelable holding three strings written as safe-parcel fields 1, 2 and 3 in that order.
 * TripleStringParcelCreator reads them back by field id, and CREATOR exposes it.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TripleStringParcel extends AbstractSafeParcelable {

    public final String first;

    public final String second;

    public final String third;

    public TripleStringParcel(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header offset must be passed to finishObjectHeader after the fields so the object's
        // total length can be recorded.
        int startIdx = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flag means a null string is left out rather than written as an empty field, so
        // the reader sees it as null.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.writeString(parcel, 3, this.third, false);
        SafeParcelWriter.finishObjectHeader(parcel, startIdx);
    }

    public static final Parcelable.Creator<TripleStringParcel> CREATOR = new TripleStringParcelCreator();
}
