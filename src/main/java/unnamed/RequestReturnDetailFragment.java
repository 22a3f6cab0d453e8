/*
 * Shows one return request as three kinds of rows: the request itself, an action row while the
 * return is not done, and one row for each return line. The id comes from the arguments that
 * newInstance sets. Once the activity is created, the presenter loads the request and calls
 * showRequest, or showRequestNotFound if the load fails. showRequest replaces each kind's rows in
 * full, so it can run again whenever the presenter pushes a changed request.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.returns.RequestReturnModel;
import lozi.loship_merchant.models.returns.ReturnLineModel;
import lozi.loship_merchant.screens.manage.order_return.details.return_tools.ReturnToolActivity;

/**
 * One return request: its code and state, the button that opens the return tool while goods are
 * still to come back, and its lines.
 */
public final class RequestReturnDetailFragment extends BaseCollectionFragment<RequestReturnDetailPresenter> implements ReturnRequestView {
    public static final Companion companion = new Companion();
    /**
     * The bundle key of the request id. newInstance writes it and onActivityCreated reads it with
     * getInt, which gives 0 when the key is absent.
     */
    private static final String ARG_REQUEST_ID = "REQUEST_RETURN_ORDER_CODE";

    @Override
    public RequestReturnDetailPresenter createPresenter() {
        return new RequestReturnDetailPresenter(this);
    }

    @Override
    public void initAdapter() {
        // The three row kinds that showRequest later fills by class.
        addItem(Reflection.getOrCreateKotlinClass(RequestReturnItem.class));
        addItem(Reflection.getOrCreateKotlinClass(ReturnActionItem.class));
        addItem(Reflection.getOrCreateKotlinClass(ReturnLineItem.class));
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.load(requireArguments().getInt(ARG_REQUEST_ID));
    }

    @Override
    public void showRequest(RequestReturnModel request) {
        adapter.setItem(Reflection.getOrCreateKotlinClass(RequestReturnItem.class), new RequestReturnItem(request, shown -> Unit.INSTANCE));
        if (request.isReturnDone()) {
            // A finished return gets an empty list of action rows, which removes any button left
            // from an earlier, unfinished state of the request.
            adapter.setItems(Reflection.getOrCreateKotlinClass(ReturnActionItem.class), Collections.emptyList());
        } else {
            adapter.setItem(Reflection.getOrCreateKotlinClass(ReturnActionItem.class), new ReturnActionItem(request, this::openReturnTool));
        }
        List<ReturnLineItem> lines = new ArrayList<>();
        // A null lines list leaves the line section empty instead of failing.
        if (request.getLines() != null) {
            for (ReturnLineModel line : request.getLines()) {
                lines.add(new ReturnLineItem(line));
            }
        }
        adapter.setItems(Reflection.getOrCreateKotlinClass(ReturnLineItem.class), lines);
    }

    /**
     * Returns Unit because it is passed as a Kotlin Function1; with no activity attached, the tap
     * does nothing.
     */
    private Unit openReturnTool(RequestReturnModel request) {
        Activity activity = getActivity();
        if (activity != null) {
            startActivity(ReturnToolActivity.Companion.createIntent(activity, request));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void showRequestNotFound() {
        Toast.makeText(getContext(), R.string.return_request_not_found, Toast.LENGTH_SHORT).show();
        Activity activity = getActivity();
        if (activity != null) {
            // The screen closes after the toast, since there is no request to show.
            activity.finish();
        }
    }

    public static final class Companion {
        public final Fragment newInstance(int requestId) {
            RequestReturnDetailFragment fragment = new RequestReturnDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_REQUEST_ID, requestId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
