package app.ads;

/**
 * Told of a message from a script.
 */
public interface ScriptMessageListener {

    void onMessageReceived(String message);
}
