/*
 * Passes overlay events on to an optional delegate, checking it for null on every call.
 * Failed-to-load and closed events also notify the controller after the delegate, while loaded and
 * paused events are ignored.
 */
package ads;

import overlay.OverlayListener;

public final class ListenerForwarder implements OverlayListener {
    public final com.google.android.gms.internal.ads.d2_2 adController;
    public final OverlayListener delegate;

    public ListenerForwarder(com.google.android.gms.internal.ads.d2_2 adController, OverlayListener googleListener) {
        this.adController = adController;
        this.delegate = googleListener;
    }

    @Override
    public final void onAdLoaded() {}

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        OverlayListener listener = this.delegate;
        if (listener != null) {
            listener.onAdFailedToLoad(errorCode);
        }
        // The controller is called even when there is no delegate, and it must be non-null, or
        // this throws NullPointerException.
        com.google.android.gms.internal.ads.d2_2 controller = this.adController;
        controller.R();
    }

    @Override
    public final void onAdOpened() {
        OverlayListener listener = this.delegate;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClicked() {
        OverlayListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onOverlayPaused() {}

    @Override
    public final void onAdClosed() {
        OverlayListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClosed();
        }

        // Runs after the delegate's onAdClosed, so the delegate sees the close first.
        this.adController.a0();
    }
}
