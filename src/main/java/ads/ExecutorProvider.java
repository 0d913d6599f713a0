/*
 * On each get call, pairs the LoadListener from its provider with the shared background executor
 * in a new ListenerPair. The null check fails if that executor has not been set.
 */
package ads;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements InstanceFactory {

    public final InstanceProvider<LoadListener> provider;
    public final InstanceProvider<Executor> executor;

    public ExecutorProvider(InstanceProvider<LoadListener> provider, InstanceProvider<Executor> executor) {
        this.provider = provider;
        this.executor = executor;
    }

    @Override
    public final Object get() {
        LoadListener listener = this.provider.get();
        AsyncExecutor background = AdExecutors.background;
        Checks.checkNotNull(background);
        return new ListenerPair<>(listener, background);
    }
}
