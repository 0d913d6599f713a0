/*
 * Abstract list iterator with one cursor over indices 0 to size. Subclasses supply only get(int),
 * and every move checks the bounds first.
 */
package ads;

import com.google.android.gms.internal.ads.w5_2;

import java.util.NoSuchElementException;

public abstract class BoundedListIterator<E> extends ReadOnlyListIterator<E> {

  public final int size;
  public int position;

  public BoundedListIterator(int i, int i2) {
    w5_2.f(i2, i, "index");
    this.size = i;
    this.position = i2;
  }

  /**
   * Called only with an index in [0, size) by next and previous.
   */
  public abstract E get(int i);

  @Override
  public final boolean hasNext() {
    return this.position < this.size;
  }

  @Override
  public final boolean hasPrevious() {
    return this.position > 0;
  }

  @Override
  public final E next() {
    // Returns the element at the cursor and then advances it. For example, with size 3 and
    // position 3, hasNext is false and the call throws.
    if (hasNext()) {
      int i = this.position;
      this.position = i + 1;
      return get(i);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int nextIndex() {
    return this.position;
  }

  @Override
  public final E previous() {
    if (hasPrevious()) {
      // Decrements first, so next() followed by previous() returns the same element; previousIndex
      // is -1 at position 0.
      int i = this.position - 1;
      this.position = i;
      return get(i);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int previousIndex() {
    return this.position - 1;
  }
}
