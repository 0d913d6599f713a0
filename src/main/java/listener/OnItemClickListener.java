package listener;

/**
 * A tap on an item's delete view, with the item's adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
