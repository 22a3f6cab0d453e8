package unnamed;

/**
 * Key of the per-dish report's list section (DishReportFragment); its rows are DishTrendingItems.
 */
public final class DishListItem {
    private DishListItem() {
    }
}
