package billing.listener;

/**
 * Told whether billing works on this device, after each billing error state.
 */
public interface SupportStateListener {
    void onError();

    void onNotSupported();

    void onSupported();
}
