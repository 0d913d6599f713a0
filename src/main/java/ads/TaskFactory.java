/*
 * Factory that builds a new ServiceTask on each get from the holder's current service, the
 * listener and a listening executor.
 */
package ads;

import java.util.concurrent.Executor;

public final class TaskFactory implements ProviderFactory {
  public final ValueProvider<ServiceHolder> holderProvider;
  public final ValueProvider<ServiceListener> listenerProvider;
  public final ValueProvider<Executor> executorProvider;

  public TaskFactory(ValueProvider<ServiceHolder> holderProvider, ValueProvider<ServiceListener> listenerProvider,
      ValueProvider<Executor> executorProvider) {
    this.holderProvider = holderProvider;
    this.listenerProvider = listenerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    ServiceHolder holder = this.holderProvider.get();
    ServiceListener listener = this.listenerProvider.get();
    // The executor comes from ExecutorSource.get(), not from the stored executor provider.
    ListeningExecutor executor = ExecutorSource.get();
    Checks.checkNotNull(executor);
    // holder.service() is read on every get, so each task uses whatever service the holder has at
    // that moment.
    return new ServiceTask(holder.service(), listener, executor);
  }
}
