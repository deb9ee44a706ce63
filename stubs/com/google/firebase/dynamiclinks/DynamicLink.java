// Stand-in for a Firebase Dynamic Link (not served): the Builder holds the link's settings in
// bundle builderParameters ("domainUriPrefix", "domain") and the link's own parameters in bundle
// fdlParameters ("link"), which builderParameters carries as "parameters"; new
// DynamicLink(builderParameters).getUri() builds the link: the domain URI prefix with each
// parameter of fdlParameters as a query parameter (https://pulto.page.link?link=...).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public class DynamicLink {
    private final Bundle parameters;

    public DynamicLink(Bundle parameters) {
        this.parameters = parameters;
    }

    public Uri getUri() {
        Uri.Builder uri = Uri.parse(parameters.getString("domainUriPrefix")).buildUpon();
        Bundle link = parameters.getBundle("parameters");
        for (String key : link.keySet()) {
            Object value = link.get(key);
            if (value != null) uri.appendQueryParameter(key, value.toString());
        }
        return uri.build();
    }

    public static class Builder {
        public final Bundle builderParameters = new Bundle();
        public final Bundle fdlParameters = new Bundle();

        Builder() {
            builderParameters.putBundle("parameters", fdlParameters);
        }
    }
}
