/*
 * Consumer whose accept casts its input to LoadResult, so any other type fails there.
 */
package ads;

public final class ResultHandler implements ValueConsumer {

  public ResultHandler(LoadTask loadTask, Exception exception) {
  }

  @Override
  public final void accept(Object obj) {
    LoadResult result = (LoadResult) obj;
  }
}
