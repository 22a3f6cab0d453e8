/*
 * Serves as a no-op city click handler: invoke does nothing and returns Unit, so a view can call
 * its callback before a real one is set.
 */
package lozi.loship_merchant.widget.eatery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DefaultCityClickAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultCityClickAction INSTANCE = new DefaultCityClickAction();

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public DefaultCityClickAction() {
        super(0);
    }

    public final void doNothing() {

    }
}
