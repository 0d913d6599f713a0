package app.uri;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A ModelLoader for loading URIs with http/https schemes by delegating to a wrapped ModelLoader
 * that handles GlideUrls.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Compared case-sensitively with Uri.getScheme(), so only lower-case "http" and "https" match.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
  public final ModelLoader<GlideUrl, Data> urlLoader;

  /** A Factory that produces InputStreams for Uris of scheme http/https. */
  public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Fetching is delegated to whichever GlideUrl-to-InputStream loader is registered, so this
      // factory only ever yields InputStreams.
      return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // The factory holds nothing to release.
    }
  }

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height,
      Options options) {
    // The whole URI string is passed on, query and fragment included; width, height and options go
    // to the delegate unchanged.
    GlideUrl glideUrl = new GlideUrl(uri.toString());
    return urlLoader.buildLoadData(glideUrl, width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }
}
