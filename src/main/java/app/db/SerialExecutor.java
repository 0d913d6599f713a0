/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor. execute
 * queues a wrapper whose finally block calls scheduleNext when the task ends, even if it throws.
 * That call hands the next queued task to the executor, and active is non-null while a task is in
 * flight.
 */
package app.db;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        Runnable next = this.tasks.poll();
        this.active = next;
        if (next != null) {
            this.executor.execute(next);
        }
    }

    @Override
    public synchronized void execute(final Runnable executable) {
        this.tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    executable.run();
                } finally {
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        // A new task starts a chain only when the executor is idle; otherwise the running task's
        // finally block will reach this one later.
        if (this.active == null) {
            scheduleNext();
        }
    }
}
