/*
 * Serves Glide requests for local URIs. Each nested factory is both the ModelLoaderFactory that
 * Glide calls and the UriFetcherFactory the loader uses. It passes itself into a new UriLoader, so
 * the requested data type decides which local fetcher reads the URI. That type is a
 * ParcelFileDescriptor, an AssetFileDescriptor or an InputStream, and the fetcher reads through
 * the factory's ContentResolver. Glide first asks handles, then calls buildLoadData for the URIs
 * that were accepted.
 */
package app.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;
import app.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Loads data for {@link Uri}s with file, android.resource and content schemes. */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * The set is unmodifiable, so code sharing this static field cannot change which schemes are
   * accepted.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
          ContentResolver.SCHEME_CONTENT)));

  /**
   * Fixes the data type this loader produces; the same factory is reused for every URI the loader
   * handles.
   */
  public final UriFetcherFactory<Data> fetcherFactory;

  /** Factory for producing DataFetchers of a particular type given a {@link Uri}. */
  public interface UriFetcherFactory<Data> {
    /**
     * Called by buildLoadData for each load, and returns a fetcher bound to that one URI.
     */
    DataFetcher<Data> buildFetcher(Uri uri);
  }

  public UriLoader(UriFetcherFactory<Data> fetcherFactory) {
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height,
      Options options) {
    // Width, height and options are not used: the fetcher reads the source as it is, and the cache
    // key is built from the URI alone.
    return new LoadData<>(new ObjectKey(uri), fetcherFactory.buildFetcher(uri));
  }

  @Override
  public boolean handles(Uri uri) {
    // A URI with no scheme gives null, which the set does not contain, so such URIs are left to
    // other loaders.
    return SCHEMES.contains(uri.getScheme());
  }

  /** Factory for loading {@link ParcelFileDescriptor}s from {@link Uri}s. */
  public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri,
      ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {

    public final ContentResolver resolver;

    public ParcelFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      // The factory passes itself as the fetcher factory, so the loader's fetchers use this
      // factory's resolver; multiFactory is not needed because no other loader is wrapped.
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // The factory holds nothing to release.
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      // The fetcher opens a ParcelFileDescriptor for the URI through the resolver when Glide
      // starts the load.
      return new FileDescriptorLocalUriFetcher(resolver, uri);
    }
  }

  /** Factory for loading {@link AssetFileDescriptor}s from {@link Uri}s. */
  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri,
      AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {

    public final ContentResolver resolver;

    public AssetFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // The factory holds nothing to release.
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      // This follows the same pattern, but the fetcher yields an AssetFileDescriptor, which can
      // describe one section of a larger file.
      return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
    }
  }

  /**
   * Builds loaders whose data is an InputStream opened on the URI through the resolver.
   */
  public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>,
      UriFetcherFactory<InputStream> {
    /**
     * Every loader and fetcher this factory builds shares this one resolver.
     */
    public final ContentResolver resolver;

    public StreamFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // The factory holds nothing to release.
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new StreamLocalUriFetcher(resolver, uri);
    }
  }
}
