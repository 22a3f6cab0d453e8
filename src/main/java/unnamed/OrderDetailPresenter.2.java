package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailPresenter extends BasePresenter<ListItemMarker> implements ItemView {
    /**
     * The null check runs after the superclass constructor has already received view.
     */
    public OrderDetailPresenter(ListItemMarker view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
