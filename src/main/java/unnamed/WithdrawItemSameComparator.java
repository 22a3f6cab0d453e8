/*
 * A two-argument predicate that treats two withdraw models as the same item when their getId
 * values are equal under ==. WithdrawAdapter's list delegate passes INSTANCE as the first
 * comparator to dispatchUpdates.
 */
package unnamed;

import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class WithdrawItemSameComparator extends Lambda<Boolean> implements Function2<EateryWithdrawModel, EateryWithdrawModel, Boolean>
{
    public static final WithdrawItemSameComparator INSTANCE;
    
    static {
        INSTANCE = new WithdrawItemSameComparator();
    }
    
    @Override
    public Boolean invoke(final EateryWithdrawModel oldItem, final EateryWithdrawModel newItem) {
        return this.areItemsTheSame(oldItem, newItem);
    }
    
    public final boolean areItemsTheSame(final EateryWithdrawModel oldItem, final EateryWithdrawModel newItem) {
        return oldItem.getId() == newItem.getId();
    }
    
    public WithdrawItemSameComparator() {
        super(2);
    }
}
