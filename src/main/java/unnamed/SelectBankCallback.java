/*
 * Adapts a one-argument Kotlin callback so BankAccountFormPresenter.selectBank() can hand it to
 * ContextUtils.ifNotNull, forwarding the bank id the presenter holds when invoke() runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Calls onCanSelect with the presenter's bankId as read at call time. The value passed to dispatchBankId() is
 * not used.
 */
public final class SelectBankCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Function1<Integer, Unit> callback;
    public final BankAccountFormPresenter presenter;

    @Override
    public Unit invoke(Integer value) {
        // Unboxing with intValue() throws if invoke() is called with null.
        this.dispatchBankId(value.intValue());
        return Unit.INSTANCE;
    }

    public final void dispatchBankId(int bankId) {
        Function1<Integer, Unit> onCanSelect = this.callback;
        Integer currentBankId = BankAccountFormPresenter.getBankId(this.presenter);
        // checkNotNull throws a NullPointerException if the presenter's bankId is null by the time
        // this runs.
        Intrinsics.checkNotNull(currentBankId);
        onCanSelect.invoke(currentBankId);
    }

    public SelectBankCallback(Function1<? super Integer, Unit> onCanSelect, BankAccountFormPresenter presenter) {
        super(1);
        // The wildcard type is narrowed by an unchecked cast; callers pass a function that accepts
        // Integer.
        this.callback = (Function1<Integer, Unit>) onCanSelect;
        this.presenter = presenter;
    }
}
