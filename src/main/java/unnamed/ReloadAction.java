/*
 * Stateless shared callback whose invoke calls AdsNavigator.openAdsUpHistory and returns Unit; the
 * fragment's empty state hands INSTANCE to AdsUpOtherItem.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ReloadAction INSTANCE = new ReloadAction();

    public ReloadAction() {
        super(0);
    }

    final public void execute() {
        AdsNavigator instance = AdsNavigator.INSTANCE;
        instance.openAdsUpHistory();
    }

    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
