package unnamed;

import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Second diff check, passed to applyDiff alongside the id check.
 */
public final class WithdrawContentsComparator extends Lambda<Boolean> implements Function2<EateryWithdrawModel, EateryWithdrawModel, Boolean>
{
    public static final WithdrawContentsComparator INSTANCE;
    
    static {
        INSTANCE = new WithdrawContentsComparator();
    }
    
    @Override
    public Boolean invoke(final EateryWithdrawModel eateryWithdrawModel, final EateryWithdrawModel eateryWithdrawModel2) {
        return this.contentsDiffer(eateryWithdrawModel, eateryWithdrawModel2);
    }
    
    public final boolean contentsDiffer(final EateryWithdrawModel eateryWithdrawModel, final EateryWithdrawModel eateryWithdrawModel2) {
        // True when the selected or submitted flag differs. No other field is compared.
        return eateryWithdrawModel.isSelected() != eateryWithdrawModel2.isSelected() || eateryWithdrawModel.isSubmited() != eateryWithdrawModel2.isSubmited();
    }
    
    public WithdrawContentsComparator() {
        super(2);
    }
}
