package listener;

/**
 * Called after a drag has reordered the list.
 */
public interface OnOrderChangedListener {
    void onOrderChanged();
}
