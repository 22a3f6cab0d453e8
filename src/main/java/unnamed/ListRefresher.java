/*
 * An RxJava mapping function that passes each emitted list of sub plans to PaymentMethodPresenter
 * to mark the selected entry, then emits the same list unchanged.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Function;

public final class ListRefresher implements Function {
    public final PaymentMethodPresenter presenter;

    public ListRefresher(PaymentMethodPresenter paymentMethodPresenter) {
        this.presenter = paymentMethodPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        PaymentMethodPresenter paymentMethodPresenter = this.presenter;
        // A non-list emission throws ClassCastException here.
        List availableSubPlans = (List) obj;
        PaymentMethodPresenter.markSelectedByCurrentList(paymentMethodPresenter, availableSubPlans);
        return availableSubPlans;
    }
}
