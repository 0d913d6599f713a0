/*
 * An HttpCallback whose success and error handlers both do nothing.
 */
package common;

import network.HttpCallback;

public class EmptyCallback implements HttpCallback {
    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onError(int code, String msg) {
    }
}
