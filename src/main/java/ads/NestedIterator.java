/*
 * Flattens the values of owner.W into one iteration. The outer iterator walks those values, and
 * for each one d_5() supplies an inner iterator whose elements are returned in turn.
 */
package ads;

import java.util.Iterator;

public final class NestedIterator extends com.google.android.gms.internal.ads.c8_2 {

  public final com.google.android.gms.internal.ads.h7_2 owner;
  public final Iterator<? extends com.google.android.gms.internal.ads.c7_2> outer;
  public Iterator inner;

  public NestedIterator(com.google.android.gms.internal.ads.h7_2 owner) {
    super();
    this.owner = owner;
    this.outer = ((com.google.android.gms.internal.ads.e7_2) owner.W.values()).listIterator(0);
    this.inner = EmptyIterators.EMPTY;
  }

  @Override
  public final boolean hasNext() {
    return this.inner.hasNext() || this.outer.hasNext();
  }

  @Override
  public final Object next() {
    // Moves to the next outer value only once the current inner iterator is exhausted, so inner
    // iterators are consumed in outer order.
    if (!this.inner.hasNext()) {
      this.inner = this.outer.next().d_5();
    }
    return this.inner.next();
  }
}
