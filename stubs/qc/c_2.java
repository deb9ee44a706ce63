// Stand-in for the Firebase Dynamic Links check under the shortened name the app's code writes
// (qc.c_2.b): a link's settings must name its domain URI prefix, an https URI.
package qc;

import android.net.Uri;
import android.os.Bundle;

public class c_2 {
    public static void b(Bundle parameters) {
        String prefix = parameters.getString("domainUriPrefix");
        if (prefix == null || !"https".equals(Uri.parse(prefix).getScheme())) {
            throw new IllegalArgumentException("The dynamic link's domainUriPrefix must be an https URI: " + prefix);
        }
    }
}
