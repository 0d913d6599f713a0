/*
 * Shared transform that turns an ExecutionException into a failed result carrying the exception's
 * cause.
 */
package ads;

import java.util.concurrent.ExecutionException;

public final class ExecutionUnwrapper implements AsyncTransform {
  public static final AsyncTransform INSTANCE = new ExecutionUnwrapper();

  @Override
  public final ListenableResult apply(Object exception) {
    return FutureUtil.failed(((ExecutionException) exception).getCause());
  }
}
