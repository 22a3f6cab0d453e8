package unnamed;

import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Diff check for identity: two rows are the same item when their ids match.
 */
public final class WithdrawItemSameComparator extends Lambda<Boolean> implements Function2<EateryWithdrawModel, EateryWithdrawModel, Boolean>
{
    public static final WithdrawItemSameComparator INSTANCE;
    
    static {
        INSTANCE = new WithdrawItemSameComparator();
    }
    
    @Override
    public Boolean invoke(final EateryWithdrawModel eateryWithdrawModel, final EateryWithdrawModel eateryWithdrawModel2) {
        return this.areItemsTheSame(eateryWithdrawModel, eateryWithdrawModel2);
    }
    
    public final boolean areItemsTheSame(final EateryWithdrawModel eateryWithdrawModel, final EateryWithdrawModel eateryWithdrawModel2) {
        // Only the id is compared. Name, balances and statuses play no part in this check.
        return eateryWithdrawModel.getId() == eateryWithdrawModel2.getId();
    }
    
    public WithdrawItemSameComparator() {
        super(2);
    }
}
