package app.article;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for the audiobook list. Method, URL and both listeners go straight to StringRequest.
 */
public class AudiobookRequest extends StringRequest {
    public AudiobookRequest(final AudiobookFragment.FetchAudiobooksTask task, int RequestMethodValue, String URL, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(RequestMethodValue, URL, stringListener, errorListener);
    }

    /**
     * Empty map, so no form fields are sent. With method 0 no body is written.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return new HashMap<>();
    }
}
