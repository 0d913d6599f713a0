/*
 * Backs the executor interface with a main-looper Handler and a SerialExecutor that wraps the
 * executor given to the constructor. The main executor posts each runnable to the main thread's
 * message queue. Background work is serialised, so tasks from executeOnBackground never overlap
 * each other or tasks sent directly to the serial executor.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.db.SerialExecutor;

public class DefaultAppExecutors implements AppExecutors {
    /**
     * The Handler is bound to the main looper, so this object can be built on any thread and still
     * post to the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable executable) {
            postToMainThread(executable);
        }
    };
    public final SerialExecutor serialExecutor;

    public DefaultAppExecutors(Executor executor) {
        this.serialExecutor = new SerialExecutor(executor);
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return this.serialExecutor;
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mainExecutor;
    }

    /**
     * Background work goes to the same SerialExecutor instance that getSerialExecutor returns.
     */
    @Override
    public void executeOnBackground(Runnable executable) {
        this.serialExecutor.execute(executable);
    }

    public void postToMainThread(Runnable runnable) {
        this.mainHandler.post(runnable);
    }
}
