package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * RedirectActivity's presenter: the trampoline has no work of its own for it.
 */
public final class OrderDetailPresenter4 extends BasePresenter<ListItemMarker> implements ItemView {
    /**
     * The null check runs after the superclass constructor has already received view.
     */
    public OrderDetailPresenter4(ListItemMarker view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
