package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import lozi.loship_merchant.R;

/**
 * What selling with a shipping partner means, from the merchant tab's partner card. Its action
 * withdraws the eatery from the partner list through the target's loadData.
 */
public final class DetailDialog extends DialogFragment {
    private MerchantView2 target;

    public void setTarget(MerchantView2 target) {
        this.target = target;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.partner_detail_title)
                .setMessage(R.string.partner_detail_message)
                .setPositiveButton(R.string.partner_detail_leave, (dialog, which) -> {
                    if (target != null) {
                        target.loadData();
                    }
                })
                .setNegativeButton(R.string.partner_detail_close, null)
                .create();
    }
}
