/*
 * A two-argument predicate that returns true when two withdraw models differ in their selected or
 * submitted flag; no other field is compared. WithdrawAdapter's list delegate passes INSTANCE as
 * the second comparator to dispatchUpdates.
 */
package unnamed;

import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class WithdrawContentsComparator extends Lambda<Boolean> implements Function2<EateryWithdrawModel, EateryWithdrawModel, Boolean>
{
    public static final WithdrawContentsComparator INSTANCE;
    
    static {
        INSTANCE = new WithdrawContentsComparator();
    }
    
    @Override
    public Boolean invoke(final EateryWithdrawModel oldItem, final EateryWithdrawModel newItem) {
        return this.contentsDiffer(oldItem, newItem);
    }
    
    public final boolean contentsDiffer(final EateryWithdrawModel oldItem, final EateryWithdrawModel newItem) {
        // For example, two models that are both selected but where only one is submitted give
        // true; if both flags match, the result is false.
        return oldItem.isSelected() != newItem.isSelected() || oldItem.isSubmited() != newItem.isSubmited();
    }
    
    public WithdrawContentsComparator() {
        super(2);
    }
}
