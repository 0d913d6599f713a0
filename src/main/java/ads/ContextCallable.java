/*
 * Adapts a factory and an Android Context into a Callable: each call asks the factory for its task
 * at that moment and runs it with the stored Context, returning the task's result.
 */
package ads;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
  public final ContextTaskFactory factory;
  public final Context context;

  public ContextCallable(ContextTaskFactory factory, Context context) {
    this.factory = factory;
    this.context = context;
  }

  @Override
  public final Object call() {
    return this.factory.getTask().run(context);
  }
}
