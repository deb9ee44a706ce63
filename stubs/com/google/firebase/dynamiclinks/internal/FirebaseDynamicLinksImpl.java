// Stand-in for the Firebase Dynamic Links check (not served): a link's settings must name its
// domain URI prefix, an https URI.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;

public class FirebaseDynamicLinksImpl {
    public static void verifyDomainUriPrefix(Bundle parameters) {
        String prefix = parameters.getString("domainUriPrefix");
        if (prefix == null || !"https".equals(Uri.parse(prefix).getScheme())) {
            throw new IllegalArgumentException("The dynamic link's domainUriPrefix must be an https URI: " + prefix);
        }
    }
}
