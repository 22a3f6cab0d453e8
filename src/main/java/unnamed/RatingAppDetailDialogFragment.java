/*
 * Dialog that inflates its own layout and wires three buttons, each of which makes one
 * RatingPolicy change and then calls a different listener callback. setListener returns the dialog
 * so it can be chained after construction.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lozi.loship_merchant.R;
import kotlin.Unit;

/**
 * Rating prompt dialog. Each button calls refreshState, updates RatingPolicy, then notifies the
 * optional listener.
 */
public final class RatingAppDetailDialogFragment extends BaseBindingDialog {

    public ItemListener listener;
    public View rootView;

    public final RatingAppDetailDialogFragment setListener(ItemListener mListener) {
        this.listener = mListener;
        return this;
    }


    public void onCancel() {
        RatingPolicy.Companion.markPrompted();
        // Marks the prompt as shown and reloads data. The update button calls this right after
        // refreshState, so initData runs twice on that path.
        initData();
    }

    public void refreshState() {
        initData();
    }

    @Override
    public View createFallbackView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's own root layout parameters are not applied;
        // an empty View is used if inflation returns null.
        rootView = inflater.inflate(R.layout.dialog_rating_app_detail, null);
        View resultView;

        if (rootView == null) {
            resultView = new View(getContext());
        } else {
            resultView = rootView;
        }

        rootView = resultView;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, data and observers are set up again.
        initData();
        initObservers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View view1 = getView();
        View findUpdate = view1 == null ? null : view1.findViewById(R.id.btnUpdate);
        // getView can be null here, in which case setClickAction receives null for that button.
        ViewUtils.setClickAction(findUpdate, () -> {
            refreshState();
            onCancel();
            ItemListener itemListener = listener;
            if (itemListener != null) {
                itemListener.onItemSelected(this);
            }
            return Unit.INSTANCE;
        });

        View view2 = getView();
        View findDelete = view2 == null ? null : view2.findViewById(R.id.btnDelete);
        ViewUtils.setClickAction(findDelete, () -> {
            refreshState();
            // The remove button stamps the prompt time with the current epoch milliseconds, the
            // close button clears the prompt, and the update button marks it as prompted.
            RatingPolicy.Companion.setLastPromptTime(System.currentTimeMillis());
            ItemListener itemListener = listener;
            if (itemListener != null) {
                itemListener.onItemRemoved(this);
            }
            return Unit.INSTANCE;
        });

        View view3 = getView();
        View findClose = view3 == null ? null : view3.findViewById(R.id.btnClose);
        ViewUtils.setClickAction(findClose, () -> {
            refreshState();
            RatingPolicy.Companion.clearPrompt();
            ItemListener itemListener = listener;
            if (itemListener != null) {
                itemListener.onItemUpdated(this);
            }
            return Unit.INSTANCE;
        });
    }

}
