/*
 * Turns JavaScript on for the given WebView, writing the setting only when it is off, then passes
 * the view to setWebView.
 */
package ads;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class WebViewJsEnabler extends WebViewConfigurator {
  @SuppressLint("SetJavaScriptEnabled")
  public WebViewJsEnabler(WebView webView) {
    if (!webView.getSettings().getJavaScriptEnabled()) {
      webView.getSettings().setJavaScriptEnabled(true);
    }
    setWebView(webView);
  }
}
