/*
 * Declares no members of its own; it only extends BasePresenter2 under a separate type.
 */
package unnamed;

public interface CancelOrderSummaryContract extends BasePresenter2 {
}
