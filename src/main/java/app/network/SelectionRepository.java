/*
 * Generic suspend-form contract for saving a list: insert-or-replace resolves to a list of Longs,
 * and update resolves to an Integer.
 */
package app.network;

import java.util.List;

public interface SelectionRepository<T> {
    Object insertOrReplaceAll(List<? extends T> currentList, kotlin.coroutines.Continuation<? super List<Long>> cont);
    Object updateAll(List<? extends T> currentList, kotlin.coroutines.Continuation<? super Integer> cont);
}
