package app.ads;

import org.json.JSONObject;

/**
 * Told of a named JSON message.
 */
public interface JsonMessageListener {

    void onJsonReceived(String eventName, JSONObject json);
}
