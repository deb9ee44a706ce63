/*
 * A Volley StringRequest that returns a fresh empty map from getParams, so it reports no request
 * parameters. The method, URL and both listeners pass straight to StringRequest.
 */
package app.article;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class EmptyParamsRequest extends StringRequest {

    public EmptyParamsRequest(ArticleListFragment.FetchArticlesTask task,int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method,url,listener,errorListener);
    }
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return new HashMap<>();
    }
}
