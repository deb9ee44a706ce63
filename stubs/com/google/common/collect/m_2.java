// Stand-in (firebase-auth is not served) for the firebase-auth internal class of this shortened
// name (not Guava): p turns an API error text into a Status.
package com.google.common.collect;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class m_2 {

    public static Status p(String error) {
        return new Status(CommonStatusCodes.ERROR, error);
    }
}
