/*
 * Kotlin zero-argument function with an empty body that returns Unit; PaymentMethodsFragment
 * passes its shared INSTANCE as the turn-on-invoice dialog's negative button action.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallbackH extends Lambda<Unit> implements Function0<Unit> {

    public final static NoOpCallbackH INSTANCE = new NoOpCallbackH();

    public NoOpCallbackH() {
        super(0);
    }

    @Override
    public Unit invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {

    }


}
