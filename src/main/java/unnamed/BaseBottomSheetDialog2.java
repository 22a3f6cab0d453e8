package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose content comes from createContentView (MessageDialogFragment,
 * PasswordFragment); sheets that inflate their own view override onCreateView instead
 * (WithdrawConfirmDialog, WithdrawProgressDialog).
 */
public abstract class BaseBottomSheetDialog2 extends BottomSheetDialogFragment {
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }
}
