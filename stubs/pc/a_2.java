// Stand-in for a Firebase Dynamic Link under the shortened names the app's code writes: the
// builder a_3 holds the link's settings in bundle `a` ("domainUriPrefix", "domain") and the link's
// own parameters in bundle `b` ("link"), which `a` carries as "parameters"; new a_2(a).a() builds
// the link: the domain URI prefix with each parameter of `b` as a query parameter
// (https://pulto.page.link?link=...).
package pc;

import android.net.Uri;
import android.os.Bundle;

public class a_2 {
    private final Bundle parameters;

    public a_2(Bundle parameters) {
        this.parameters = parameters;
    }

    public Uri a() {
        Uri.Builder uri = Uri.parse(parameters.getString("domainUriPrefix")).buildUpon();
        Bundle link = parameters.getBundle("parameters");
        for (String key : link.keySet()) {
            Object value = link.get(key);
            if (value != null) uri.appendQueryParameter(key, value.toString());
        }
        return uri.build();
    }

    public static class a_3 {
        public final Bundle a = new Bundle();
        public final Bundle b = new Bundle();

        a_3() {
            a.putBundle("parameters", b);
        }
    }
}
