/*
 * Volley string request whose getParams returns an empty map, so no form body is built from
 * parameters; the book list sends it as a GET.
 */
package app.inspire.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class BookRequest extends StringRequest {

    public BookRequest(BookFragment.LoadBooksTask holder, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return new HashMap<String, String>();
    }
}
