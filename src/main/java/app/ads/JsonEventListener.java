/*
 * One listener type that takes plain script messages and named JSON events, and adds a key/value
 * callback.
 */
package app.ads;

import org.json.JSONObject;

public interface JsonEventListener extends ScriptMessageListener, JsonMessageListener {
    @Override
    void onMessageReceived(String message);

    @Override
    void onJsonReceived(String eventName, JSONObject json);

    void onKeyValue(String key, String value);
}
