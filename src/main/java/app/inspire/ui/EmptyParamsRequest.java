/*
 * A Volley string request whose form parameters are always an empty map, so no fields are sent in
 * the body. The method, URL and both listeners are passed straight to StringRequest.
 */
package app.inspire.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class EmptyParamsRequest extends StringRequest {

    public EmptyParamsRequest(HomeFragment.ClearCacheTask holder, int method, String url, Response.Listener listener, Response.ErrorListener error) {
        super(method, url, listener, error);
    }

    @Override
    public Map<String, String> getParams()
            throws AuthFailureError {
        return new HashMap<>();
    }
}
