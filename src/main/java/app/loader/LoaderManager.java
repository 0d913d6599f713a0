/*
 * Abstract loader manager whose getInstance binds a new LoaderManagerImpl to an owner that is both
 * a lifecycle owner and a view model store owner.
 */
package app.loader;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.loader.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {
  /**
   * The intersection bound lets one argument supply both the owner and its ViewModelStore.
   */
  public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager getInstance(T owner) {
    return new LoaderManagerImpl(owner, owner.getViewModelStore());
  }

  public abstract void destroyLoader(int id);

  @Deprecated

  public abstract void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

  public abstract <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks);

  public abstract void retainLoaders();

  /**
   * Redeclares the androidx callbacks so they can be passed to this manager's initLoader.
   */
  public interface LoaderCallbacks<D> extends androidx.loader.app.LoaderManager.LoaderCallbacks<D> {
    void onLoadFinished(Loader<D> loader, D data);

    void onLoaderReset(Loader<D> loader);

    Loader<D> onCreateLoader(int id, Bundle args);
  }
}
