package common;

/**
 * Receives the install referrer Config once the referrer query has finished.
 */
public interface ReferrerCallback {
    void onResult(Config config);
}
