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

    public static PreviewPromotionHeaderSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        // Inflating with attachToRoot false means the view is added only when attachToParent is true, and then
        // root must not be null.
        View view = inflater.inflate(R.layout.item_preview_promotion_header_second, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // unnamed.RootProvider
    public LinearLayout getRoot() {
        return this.root;
    }
}
