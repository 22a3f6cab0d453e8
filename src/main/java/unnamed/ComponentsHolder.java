/*
 * Forwards both ActionSource getters to the one ActionSource last passed to setComponents. The
 * delegate sits in a static field, so setComponents must run before either getter is called. A
 * later call replaces the delegate for every caller in the process.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentsHolder implements ActionSource
{
    public static final ComponentsHolder INSTANCE;
    public static ActionSource internalComponents;
    
    public final void setComponents(final ActionSource components) {
        ComponentsHolder.internalComponents = components;
    }
    
    @Override
    public PromotionActionModel getActions() {
        final ActionSource internalComponents = ComponentsHolder.internalComponents;
        if (internalComponents != null) {
            return internalComponents.getActions();
        }
        // Throws UninitializedPropertyAccessException when setComponents has not run yet, so the
        // return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("internalComponents");
        return null;
    }
    
    @Override
    public PromotionLinkModel getLinks() {
        final ActionSource internalComponents = ComponentsHolder.internalComponents;
        if (internalComponents != null) {
            return internalComponents.getLinks();
        }
        Intrinsics.throwUninitializedPropertyAccessException("internalComponents");
        return null;
    }
    
    static {
        INSTANCE = new ComponentsHolder();
    }
}
