/*
 * Base class for full-screen dialog fragments, where subclasses only supply content through
 * createContentView. This class removes the title, makes the window background transparent,
 * stretches the window to match its parent on start, and skips show once state is saved. When the
 * view is destroyed, it posts a DESTROY_VIEW event carrying the fragment to EventBus before the
 * superclass tears the view down.
 */
package unnamed;

import android.graphics.Color;
import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    public abstract View createContentView(LayoutInflater inflater);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() must be non-null here, so subclasses are meant to be shown as dialogs; the
        // title feature has to be requested before the dialog receives the view this method
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return createContentView(inflater);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        super.onStart();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Once the host has saved its state, the fragment commit inside show would throw
        // IllegalStateException, so the call is dropped silently and no dialog appears.
        if (!isStateSaved()) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the handler is created but not kept
        new Handler();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getInstance().post(new ValueWrapper2<Object>(this) {
            @Override
            public String getKey() {
                return "DESTROY_VIEW";
            }
        });
        super.onDestroyView();
    }
}
