/*
 * Implements ActionSource by handing out two services that are built lazily on first use; a third,
 * built from the application context, is also held as a Lazy.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public class ServiceProvider4 implements ActionSource {
    public final Lazy firstService;
    public final Lazy contextService;
    public final Lazy secondService;

    @Override
    public PromotionLinkModel getLinks() {
        // Returns the DefaultFirstService held by firstService, cast to PromotionLinkModel.
        return (PromotionLinkModel) firstService.getValue();
    }

    @Override
    public PromotionActionModel getActions() {
        // Same pattern with secondService, cast to PromotionActionModel.
        return (PromotionActionModel) this.secondService.getValue();
    }

    public ServiceProvider4(Context context) {
        // The context must be non-null, and only its application context is used.
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.firstService = LazyUtils.lazy(DefaultFirstServiceFactory.instance);
        // The factory gets the application context, so the caller's context is not kept.
        this.contextService = LazyUtils.lazy(new ContextServiceFactory(applicationContext));
        this.secondService = LazyUtils.lazy(DefaultSecondServiceFactory.instance);
    }
}
