/*
 * Wraps a pa_2 session for the SessionWrapper interface, and the Constants argument is not stored.
 */
package ads;

public final class SessionHolder implements SessionWrapper {
  public final com.google.android.gms.internal.ads.pa_2 session;

  public SessionHolder(com.google.android.gms.internal.ads.pa_2 session, Constants constants) {
    this.session = session;
  }
}
