package app.loader;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Hands every call to androidx.loader's LoaderManager for the owner, which keeps the loaders in the
 * owner's ViewModelStore.
 */
class LoaderManagerImpl extends LoaderManager {
  public final androidx.loader.app.LoaderManager loaderManager;

  <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManagerImpl(T owner, ViewModelStore viewModelStore) {
    // androidx.loader reads the same store from the owner.
    this.loaderManager = androidx.loader.app.LoaderManager.getInstance(owner);
  }

  @Override
  public void destroyLoader(int id) {
    loaderManager.destroyLoader(id);
  }

  @Override
  public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
    loaderManager.dump(prefix, fileDescriptor, writer, args);
  }

  @Override
  public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
    return loaderManager.initLoader(id, args, callbacks);
  }

  /**
   * The loaders live in the owner's ViewModelStore, which already outlasts a configuration change.
   */
  @Override
  public void retainLoaders() {
  }
}
