/*
 * The presenter is made in onCreate and released in onDestroy. load runs once the view exists and
 * again on each swipe refresh, and it reads the eatery id and code that the Companion stores in
 * the arguments. The presenter answers through the IPromotionCodeView methods: the promotion and
 * its unsupported dishes fill two sections of one adapter, and errors open PopupErrorDialog. Taps
 * on the promotion row come back through PromotionActionListener. Choosing the row and the submit
 * button both run proceedWithPromotion. Removing the promotion clears the one held by OrderUseCase
 * and posts an event.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Collections;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.PromotionUnsupportedModel;
import lozi.loship_merchant.models.coupon.CouponMapperKt;
import lozi.loship_merchant.models.events.ValueEvent;

/**
 * A LoSupply promotion's detail (PromotionLosupplyDetailActivity): the promotion by its code, the
 * dishes it does not cover, and its apply button. Applying it through PromotionCodePresenter
 * closes the screen with RESULT_OK, which also closes the picker that opened it.
 */
public final class PromotionLosupplyDetailFragment extends Fragment implements IPromotionCodeView, PromotionActionListener {
    public static final PromotionLosupplyDetailFragment.Companion Companion = new PromotionLosupplyDetailFragment.Companion();

    /**
     * Key of the unsupported-dish section of the adapter; the promotion row's section is keyed by
     * PromotionItemDelegate.class.
     */
    private static final String UNSUPPORTED_DISHES = "UNSUPPORTED_DISHES";

    public PromotionLosupplyDetailBinding binding;
    public PromotionCodePresenter presenter;
    public final ItemAdapter<Object> adapter = new ItemAdapter<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PromotionCodePresenter(this);
        // Both sections are registered here, before onCreateView attaches the adapter to the list.
        adapter.register(PromotionItemDelegate.class);
        adapter.register(UNSUPPORTED_DISHES);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PromotionLosupplyDetailBinding.inflate(inflater, container, false);
        // A grid with a span count of 1 lays out one row per line, like a vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.recyclerView.setAdapter(adapter.getModelAdapter());
        // A pull-down repeats the same lookup from the arguments.
        binding.swipeRefresh.setOnRefreshListener(this::load);
        binding.imgBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.tvSubmit.setOnClickListener(v -> presenter.proceedWithPromotion());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    private void load() {
        // Missing arguments are read as an empty bundle. Then no code is found, and the spinner is
        // stopped instead of a lookup starting. A missing eatery id is sent as 0.
        Bundle args = getArguments() == null ? Bundle.EMPTY : getArguments();
        String code = args.getString("PROMOTION_CODE");
        if (code != null) {
            presenter.startWithCode(args.getInt("EATERY_ID", 0), code);
        } else {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // binding is null until onCreateView has run, so a callback that arrives earlier leaves
        // the spinner alone.
        if (binding != null) binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (binding != null) binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showPromotion(PromotionModel promotion) {
        // The row is shown selected only when OrderUseCase holds a promotion with the same id.
        // When it holds none, the row is unselected.
        PromotionModel applied = OrderUseCase.Companion.getInstance().getPromotion();
        boolean selected = applied != null && applied.getId() == promotion.getId();
        adapter.setItems(PromotionItemDelegate.class, Collections.singletonList(new PromotionItemDelegate(promotion, selected, this)));
    }

    @Override
    public void showUnsupportedDishes(List<PromotionUnsupportedModel> dishes) {
        // Each unsupported dish is turned into a row by the coupon mapper.
        adapter.setItems(UNSUPPORTED_DISHES, CouponMapperKt.toPromotionUnsupportedRecycleItems(dishes));
    }

    @Override
    public void onPromotionApplied() {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, and then nothing is set or closed.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void showPromotionUsageExceeded() {
        // getString and the child fragment manager need the fragment to be attached, so a late
        // callback is dropped.
        if (!isAdded()) return;
        PopupErrorDialog.newInstanceWithTitle(getString(R.string.text_promotion_popup_error_title),
                getString(R.string.text_promotion_popup_error_content)).show(getChildFragmentManager(), PopupErrorDialog.class.getSimpleName());
    }

    @Override
    public void showPromotionError(int message, int errorType, String promotionCode, String phone) {
        if (!isAdded()) return;
        PopupErrorDialog.newInstance(getString(message), errorType, phone, promotionCode)
                .show(getChildFragmentManager(), PopupErrorDialog.class.getSimpleName());
    }

    /** The row's detail tap: this screen is the detail already. */
    @Override
    public void returnPromotionResult(PromotionModel model) {
    }

    @Override
    public void selectPromotion(PromotionModel model) {
        // Choosing the row goes the same way as the submit button.
        presenter.proceedWithPromotion();
    }

    /** The applied promotion is taken off the checkout and its rows drop their selection. */
    @Override
    public void postPromotionRemoved(PromotionModel model) {
        // The promotion is cleared before the event is posted, so a listener that reads
        // OrderUseCase when the event arrives already finds none.
        OrderUseCase.Companion.getInstance().clearPromotion();
        EventBus.events().onNext(new ValueEvent<>("PROMOTION_IS_REMOVED", model.getId()));
    }

    @Override
    public void showErrorDialog() {
        // The generic error shows the same usage-exceeded popup.
        showPromotionUsageExceeded();
    }

    public static final class Companion {
        /**
         * These keys must match the ones load reads.
         */
        public PromotionLosupplyDetailFragment newInstance(int eateryId, String promotionCode) {
            Bundle bundle = new Bundle();
            bundle.putInt("EATERY_ID", eateryId);
            bundle.putString("PROMOTION_CODE", promotionCode);
            return fromBundle(bundle);
        }

        /**
         * The bundle is used as given. Without PROMOTION_CODE, the screen only stops its spinner.
         */
        public PromotionLosupplyDetailFragment fromBundle(Bundle bundle) {
            PromotionLosupplyDetailFragment fragment = new PromotionLosupplyDetailFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
