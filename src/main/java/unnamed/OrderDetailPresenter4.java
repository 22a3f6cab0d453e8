/*
 * Adds nothing to BasePresenter except a null check on the view, which runs after the base
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailPresenter4 extends BasePresenter<ListItemMarker> implements ItemView {
    public OrderDetailPresenter4(ListItemMarker view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
