/*
 * Callbacks for a billing connection being made or being lost.
 */
package billing.listener;

public interface ConnectionListener {
    void onConnected();

    void onDisconnected();
}
