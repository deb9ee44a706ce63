/*
 * Writes its one string inside a SafeParcel object header. A reader skips unknown fields and finds
 * the object's end from the size stored in that header.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable holding one string.
 */
public final class SingleStringParcel extends AbstractSafeParcelable {

    public final String value;

    public SingleStringParcel(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field id 1 must match the case in SingleStringParcelCreator.
        int startIdx = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null value writes no field at all, so a reader finds no field 1
        // and its value stays null.
        SafeParcelWriter.writeString(parcel, 1, this.value, false);
        // Fills in the size reserved at startIdx, so it must run after every field has been
        // written.
        SafeParcelWriter.finishObjectHeader(parcel, startIdx);
    }

    public static final Parcelable.Creator<SingleStringParcel> CREATOR = new SingleStringParcelCreator();
}
