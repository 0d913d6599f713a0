/*
 * Runnable that destroys a WebView taken from the session. The view is read from the session when
 * the runnable is created, not when it runs. Android WebView calls are expected on the thread that
 * owns the view, so run this there.
 */
package ads;

import android.webkit.WebView;

public final class WebViewDestroyer implements Runnable {
    public final WebViewSession webView;
    public final WebView innerWebView;

    public WebViewDestroyer(WebViewSession session) {
        this.webView = session;
        this.innerWebView = WebViewSession.getWebView(session);
    }

    @Override
    public final void run() {
        innerWebView.destroy();
    }
}
