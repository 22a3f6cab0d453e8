package unnamed;

/**
 * Calls onCanSelect with the presenter's cityId and bankId, in that order. The value passed to d()
 * is not used. Both ids are read from the presenter at call time.
 */
public final class SelectBankAndCityCallback extends cy0 implements
        dx0<Integer, gv0> {
    public final hx0<Integer, Integer, gv0> callback;
    public final BankAccountFormPresenter presenter;

    @Override
    public gv0 d(Integer value) {
        this.dispatchBankAndCity(value.intValue());
        return gv0.a;
    }

    public final void dispatchBankAndCity(int cityId_) {
        hx0<Integer, Integer, gv0> onCanSelect = this.callback;
        Integer cityId = BankAccountFormPresenter.getCityId(this.presenter);
        by0.c(cityId);
        Integer bankId = BankAccountFormPresenter.getBankId(this.presenter);
        by0.c(bankId);
        onCanSelect.e(cityId, bankId);
    }

    public SelectBankAndCityCallback(hx0<? super Integer, ? super Integer, gv0> onCanSelect,
                                     BankAccountFormPresenter presenter) {
        super(1);
        this.callback = (hx0<Integer, Integer, gv0>) onCanSelect;
        this.presenter = presenter;
    }
}
