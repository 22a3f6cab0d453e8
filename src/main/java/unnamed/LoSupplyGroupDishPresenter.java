package unnamed;

/**
 * Presenter of LoSupplyGroupDishRedirectActivity. The activity only hosts the group's
 * SupplyDishFragment, which loads and edits the items itself, so nothing is asked of it beyond the
 * activity-result and destroy calls every presenter takes.
 */
public interface LoSupplyGroupDishPresenter extends BasePresenter2 {
}
