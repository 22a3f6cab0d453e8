package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

import lozi.loship_merchant.R;

public final class PreviewPromotionHeaderSecondBinding implements RootProvider {
    public final LinearLayout root;

    public PreviewPromotionHeaderSecondBinding(LinearLayout root) {
        this.root = root;
    }

    public static PreviewPromotionHeaderSecondBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // Casts the whole view to LinearLayout without looking up any children, so a layout whose
        // root is a different type fails here with a ClassCastException.
        return new PreviewPromotionHeaderSecondBinding((LinearLayout) view);
    }

    public static PreviewPromotionHeaderSecondBinding inflate(LayoutInflater inflate, ViewGroup root, boolean z) {
        // Inflating with attachToRoot false means the view is added only when z is true, and then
        // root must not be null.
        View inflate2 = inflate.inflate(R.layout.item_preview_promotion_header_second, root, false);
        if (z) {
            root.addView(inflate2);
        }
        return bind(inflate2);
    }

    @Override // unnamed.RootProvider
    public LinearLayout getRoot() {
        return this.root;
    }
}
