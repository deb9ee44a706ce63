package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The base of the app's safe parcelables (play-services' AbstractSafeParcelable: no special
 * contents); each writes its own fields.
 */
public abstract class BaseSafeParcelable extends AbstractSafeParcelable {
}
