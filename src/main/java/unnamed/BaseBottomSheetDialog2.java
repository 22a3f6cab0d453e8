package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose subclass builds its content, shown over the activity resumed last.
 */
public abstract class BaseBottomSheetDialog2 extends BottomSheetDialogFragment {

    /** Sheets that inflate their own view override onCreateView instead (WithdrawConfirmDialog, WithdrawProgressDialog). */
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    /** Shows the sheet over the activity resumed last; it can be swiped away only when cancelable. */
    public void showDialog(boolean cancelable) {
        Activity activity = ActivityTracker.getResumedActivity();
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        setCancelable(cancelable);
        show(((FragmentActivity) activity).getSupportFragmentManager(), getClass().getSimpleName());
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
