package unnamed;

/**
 * Calls onCanSelect with the presenter's bankId as read at call time. The value passed to d() is
 * not used.
 */
public final class SelectBankCallback extends cy0 implements dx0<Integer, gv0> {
    public final dx0<Integer, gv0> callback;
    public final BankAccountFormPresenter presenter;

    @Override
    public gv0 d(Integer value) {
        this.dispatchBankId(value.intValue());
        return gv0.a;
    }

    public final void dispatchBankId(int bankId) {
        dx0<Integer, gv0> onCanSelect = this.callback;
        Integer currentBankId = BankAccountFormPresenter.getBankId(this.presenter);
        by0.c(currentBankId);
        onCanSelect.d(currentBankId);
    }

    public SelectBankCallback(dx0<? super Integer, gv0> onCanSelect, BankAccountFormPresenter presenter) {
        super(1);
        this.callback = (dx0<Integer, gv0>) onCanSelect;
        this.presenter = presenter;
    }
}
