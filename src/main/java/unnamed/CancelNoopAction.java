/*
 * Shared no-argument action that opens the ads-up screen through AdsNavigator when invoked and
 * returns Unit. AdsUpFragment attaches it to its confirm button.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelNoopAction extends Lambda<Unit> implements Function0<Unit> {
    public static final CancelNoopAction INSTANCE = new CancelNoopAction();

    @Override
    public Unit invoke() {
        this.openAdsUpScreen();
        return Unit.INSTANCE;
    }

    public final void openAdsUpScreen() {
        AdsNavigator.openAdsUp();
    }

    public CancelNoopAction() {
        super(0);
    }
}
