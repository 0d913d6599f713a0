/*
 * Implements MediaResolverFactory by returning a one-element array holding a new
 * DefaultMediaResolver on every call. The uri and header map are unused, and INSTANCE is a shared,
 * field-free singleton.
 */
package ads;

import android.net.Uri;

import java.util.Map;

public final class DefaultResolverFactory implements MediaResolverFactory {
  public static final MediaResolverFactory INSTANCE = new DefaultResolverFactory();

  @Override
  public final MediaResolver[] createResolvers(Uri uri, Map requestHeaders) {
    // Reads the resolver's static factory before creating the resolver.
    MediaResolverFactory factory = DefaultMediaResolver.FACTORY;
    return new MediaResolver[]{new DefaultMediaResolver(0, null)};
  }
}
