package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Shows a dish's share text with two actions, copy and share; each hands the fragment manager it
 * is shown in its result (COPY or SHARE, the text under TEXT) and closes the dialog, as does the
 * close button. The text comes from the arguments, so a dialog rebuilt after a rotation or a
 * restore shows it and its results still reach the dish screen.
 */
public final class ShareLinkDialog extends DialogFragment {
    public static final String TEXT = "TEXT";
    public static final String COPY = "ShareLinkDialog.COPY";
    public static final String SHARE = "ShareLinkDialog.SHARE";

    public static ShareLinkDialog newInstance(String text) {
        ShareLinkDialog dialog = new ShareLinkDialog();
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogShareLinkBinding binding = DialogShareLinkBinding.inflate(inflater, container, false);
        binding.tvDescription.setText(requireArguments().getString(TEXT));
        binding.llCopy.setOnClickListener(v -> {
            getParentFragmentManager().setFragmentResult(COPY, requireArguments());
            dismiss();
        });
        binding.llShare.setOnClickListener(v -> {
            getParentFragmentManager().setFragmentResult(SHARE, requireArguments());
            dismiss();
        });
        binding.btnConfirmClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // The window wraps its content by default, which left the text a column a few letters wide.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }
}
