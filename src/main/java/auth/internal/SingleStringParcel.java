package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseSafeParcelable;
import serialization.ParcelWriter;

/**
 * Parcelable holding one string.
 */
public final class SingleStringParcel extends BaseSafeParcelable {

    public final String value;

    public SingleStringParcel(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field id 1 must match the case in SingleStringParcelCreator.
        int startIdx = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.value, false);
        ParcelWriter.finishHeader(parcel, startIdx);
    }

    public static final Parcelable.Creator<SingleStringParcel> CREATOR = new SingleStringParcelCreator();
}
