package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls onCanSelect with the presenter's bankId and cityId, in that order. The value passed to dispatchBankAndCity()
 * is not used. Both ids are read from the presenter at call time.
 */
public final class SelectBankAndCityCallback extends Lambda<Unit> implements
        Function1<Integer, Unit> {
    public final Function2<Integer, Integer, Unit> callback;
    public final BankAccountFormPresenter presenter;

    @Override
    public Unit invoke(Integer value) {
        this.dispatchBankAndCity(value.intValue());
        return Unit.INSTANCE;
    }

    public final void dispatchBankAndCity(int cityId_) {
        Function2<Integer, Integer, Unit> onCanSelect = this.callback;
        Integer cityId = BankAccountFormPresenter.getCityId(this.presenter);
        Intrinsics.checkNotNull(cityId);
        Integer bankId = BankAccountFormPresenter.getBankId(this.presenter);
        Intrinsics.checkNotNull(bankId);
        onCanSelect.invoke(bankId, cityId);
    }

    public SelectBankAndCityCallback(Function2<? super Integer, ? super Integer, Unit> onCanSelect,
                                     BankAccountFormPresenter presenter) {
        super(1);
        this.callback = (Function2<Integer, Integer, Unit>) onCanSelect;
        this.presenter = presenter;
    }
}
