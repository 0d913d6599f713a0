/*
 * Abstracts where work runs: on the main thread, on a serial background queue, or through a
 * background submission method.
 */
package app.executor;

import java.util.concurrent.Executor;

import app.db.SerialExecutor;

public interface AppExecutors {
    Executor getMainThreadExecutor();

    SerialExecutor getSerialExecutor();

    void executeOnBackground(Runnable executable);
}
