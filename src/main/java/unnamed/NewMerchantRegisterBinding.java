package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;

/**
 * Binding for R.layout.new_merchant_register, the merchant tab's "sell with a shipping partner"
 * card: the partner's icon, register and view-detail buttons.
 */
public final class NewMerchantRegisterBinding implements ViewBinding {
    public final ConstraintLayout ctlContainer;
    public final ImageView ivShipService;
    public final View btnRegister;
    public final View btnViewDetail;

    public NewMerchantRegisterBinding(ConstraintLayout ctlContainer, ImageView ivShipService, View btnRegister, View btnViewDetail) {
        this.ctlContainer = ctlContainer;
        this.ivShipService = ivShipService;
        this.btnRegister = btnRegister;
        this.btnViewDetail = btnViewDetail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return ctlContainer;
    }

    /** rootView is the included layout's root, the container itself. */
    public static NewMerchantRegisterBinding bind(View rootView) {
        return new NewMerchantRegisterBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.ivShipService),
                rootView.findViewById(R.id.btnRegister),
                rootView.findViewById(R.id.btnViewDetail));
    }
}
