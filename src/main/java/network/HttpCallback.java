/*
 * Receives the result of an HttpClient request on the executor's worker thread.
 */
package network;

public interface HttpCallback {
    void onSuccess(String response);

    void onError(int errCode, String message);
}
