package ads;

import android.view.View;

/**
 * Sessions are only created through createSession, which requires OM SDK activation first.
 */
public abstract class ViewabilitySession {

    /**
     * Creates a session for the given configuration and context.
     *
     * @throws IllegalStateException if OM SDK has not been activated.
     */
    public static ViewabilitySession createSession(SessionConfig configuration, SessionContext context) {
        // Activation is checked on every call, so a session can't be made before activation even
        // if one was made earlier.
        boolean active = OmActivation.isActive();
        if (active) {
            return new ViewabilitySessionImpl(configuration, context);
        } else {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
    }

    /**
     * Registers a view that covers part of the ad.
     *
     * @param view the obstructing view.
     * @param purpose the obstruction purpose.
     */
    public abstract void addObstruction(View view,
                                        com.google.android.gms.internal.ads.m5_2 purpose,
                                        String reason);

    /**
     * Registers the view that shows the ad.
     *
     * @param view view to be tracked.
     */
    public abstract void registerAdView(View view);

    /**
     * Call after the ad view is registered.
     */
    public abstract void start();

    /**
     * Ends the session. Start is expected to have been called first.
     */
    public abstract void finish();
}
