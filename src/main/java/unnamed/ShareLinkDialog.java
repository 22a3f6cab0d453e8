package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows a dish's share text with two actions, copy and share; each runs its callback and closes
 * the dialog, as does the close button.
 */
public final class ShareLinkDialog extends DialogFragment {
    public final String text;
    public final Function0<Unit> onCopy;
    public final Function0<Unit> onShare;

    public ShareLinkDialog(String text, Function0<Unit> onCopy, Function0<Unit> onShare) {
        this.text = text;
        this.onCopy = onCopy;
        this.onShare = onShare;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogShareLinkBinding binding = DialogShareLinkBinding.inflate(inflater, container, false);
        binding.tvDescription.setText(text);
        binding.llCopy.setOnClickListener(v -> {
            onCopy.invoke();
            dismiss();
        });
        binding.llShare.setOnClickListener(v -> {
            onShare.invoke();
            dismiss();
        });
        binding.btnConfirmClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
