package unnamed;

/**
 * The adapter callback a DishSelectListener is given.
 */
public interface ItemCallback {
}
