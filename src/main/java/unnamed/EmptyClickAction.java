/*
 * A no-argument callback whose invoke does nothing and returns Unit. WithdrawAdapter attaches it
 * as the click action of rows that cannot be selected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EmptyClickAction extends Lambda<Unit> implements Function0<Unit>
{
    public static final EmptyClickAction INSTANCE;
    
    static {
        INSTANCE = new EmptyClickAction();
    }
    
    @Override
    public Unit invoke() {
        this.ignoreClick();
        return Unit.INSTANCE;
    }
    
    public EmptyClickAction() {
        super(0);
    }
    
    public final void ignoreClick() {
    }
}
