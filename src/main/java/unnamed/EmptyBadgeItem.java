package unnamed;

/**
 * The cart-count row's place when the cart is empty: a spacer of the given height and colour.
 */
public final class EmptyBadgeItem extends SpacingAdapter {
    public EmptyBadgeItem(int height, int color) {
        super(height, color);
    }
}
