/*
 * Binder interface for ad lifecycle events: loading, failure by code or by ErrorInfo, opening,
 * closing, clicks, impressions and leaving the app.
 */
package ads;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
  void onAdFailedToLoad(int errorCode);

  void onAdClosed();

  void onAdFailedWithError(ErrorInfo errorInfo);

  void onAdLeftApplication();

  void onAdOpened();

  void onAdLoaded();

  void onAdClicked();

  void onAdImpression();
}
