/*
 * Implements MediaResolverFactory by returning a one-element array holding a new la_2 built with 0
 * on every call. The uri and map are unused, and INSTANCE is a shared, field-free singleton.
 */
package ads;

import android.net.Uri;

import java.util.Map;

public final class GmsResolverFactory implements MediaResolverFactory {

  public static final MediaResolverFactory INSTANCE = new GmsResolverFactory();

  @Override
  public final MediaResolver[] createResolvers(Uri uri, Map map) {
    // Reads the resolver's static factory before creating the resolver.
    MediaResolverFactory factory = com.google.android.gms.internal.ads.la_2.m;
    return new MediaResolver[]{new com.google.android.gms.internal.ads.la_2(0)};
  }
}
