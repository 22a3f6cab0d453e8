package unnamed;

/**
 * Receives the item of a row that was selected (SelectableItem's model).
 */
public interface OnItemSelectedListener<T> {
    void onItemSelected(T model);
}
