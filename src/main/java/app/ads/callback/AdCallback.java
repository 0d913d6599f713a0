package app.ads.callback;

/**
 * The load listener an ad unit reports to: its ad was closed (dismissed after showing) or its load
 * failed. The managers implement it to reload and to retry.
 */
public interface AdCallback {

    void onAdClosed();

    void onAdFailed();
}
