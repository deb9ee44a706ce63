/*
 * Turns an input into a FutureResult by passing it to the ra_2 mapper's d and wrapping the result
 * with fc_2.g.
 */
package app.ads;

public final class ResultMapper implements com.google.android.gms.internal.ads.yb_2 {

	public final com.google.android.gms.internal.ads.ra_2 mapper;
	public final int kind;

	public ResultMapper(com.google.android.gms.internal.ads.ra_2 mapper, int i) {
		this.mapper = mapper;
		this.kind = i;
	}

	@Override
	public final FutureResult a(Object obj) throws Exception {
		switch (this.kind) {
			case 0:
				return com.google.android.gms.internal.ads.fc_2.g(this.mapper.d(obj));
			default:
				// Any kind other than 0 treats the input as a failure; an object that is not a
				// Throwable throws ClassCastException.
				return com.google.android.gms.internal.ads.fc_2.g(this.mapper.d((Throwable) obj));
		}
	}
}
