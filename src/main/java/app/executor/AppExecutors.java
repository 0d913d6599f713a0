package app.executor;

import java.util.concurrent.Executor;

import tasks.SequentialExecutor;

/**
 * Supplies executors for main-thread work and for background work.
 */
public interface AppExecutors {
    Executor getMainThreadExecutor();

    SequentialExecutor getSerialExecutor();

    void executeOnBackground(Runnable executable);
}
