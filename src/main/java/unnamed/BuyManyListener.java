package unnamed;

/**
 * The see-all link of the "buy many" row (BuyManyAdapter): the wholesale list.
 */
public interface BuyManyListener {
    void onViewAllClicked();
}
