/*
 * Inflates dialog_create_promotion_success and keeps its root and three button views, so the
 * dialog can attach a handler to each. The constructor is private, so inflate is the only way to
 * get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import lozi.loship_merchant.R;

/**
 * Binds the views of dialog_create_promotion_success: the three choices offered once a promotion
 * is created (advertise it now, advertise it from the ads list, open its detail).
 */
public final class DialogCreatePromotionSuccessBinding implements RootProvider {
    public final LinearLayout rootView;
    public final TextView startButton;
    public final TextView stopButton;
    public final TextView resetButton;

    private DialogCreatePromotionSuccessBinding(LinearLayout rootView, TextView startButton, TextView stopButton, TextView resetButton) {
        this.rootView = rootView;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.resetButton = resetButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCreatePromotionSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only on request, so getRoot returns the layout
        // itself either way.
        View root = inflater.inflate(R.layout.dialog_create_promotion_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each field takes the view found for its id, with no check, so a missing id leaves that
        // field null. The root must be a LinearLayout for the cast.
        return new DialogCreatePromotionSuccessBinding((LinearLayout) root, root.findViewById(R.id.start_button),
                root.findViewById(R.id.stop_button), root.findViewById(R.id.reset_button));
    }
}
