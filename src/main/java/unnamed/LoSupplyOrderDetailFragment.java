/*
 * Shows one supply order as a list of adapter rows, plus a fixed area holding the action bar,
 * totals, payment status and reorder button. The arguments carry the eatery and order ids;
 * onViewCreated reads the order id and passes it to an OrderDetailPresenter3, which calls back the
 * view methods here. Most of those callbacks replace a single row keyed by its adapter class,
 * while a few update the fixed views or show toasts. Other callbacks leave the screen: the dialer,
 * rating, web page, share chooser, and the host activity's reorder flow.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EstimateOrderFee;
import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.models.ads.ShipperModel;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.screens.user_rating.UserRatingActivity;
import lozi.loship_merchant.screens.web.WebPageActivity;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.ship.model.ExtraFeesModel;

public class LoSupplyOrderDetailFragment extends BaseCollectionFragment<PromotionListView>
        implements OrderView2, ActionbarUser.BackClickListener, ActionbarUser.DoneClickListener, ShipperInfoAdapter.PhoneCallListener, OrderDetailListener {
    public ActionbarUser actionBar;
    public TextView totalMoneyView;
    public TextView totalMoneyBeforeView;
    public TextView statusView;
    public ConstraintLayout reorderButton;
    /**
     * Filled in onViewCreated from the ORDER_ID argument; done clicks pass it to the presenter.
     */
    public String orderId;

    /**
     * The keys must match the ones read in onViewReady and onViewCreated; this fragment never
     * reads EATERY_ID itself.
     */
    public static LoSupplyOrderDetailFragment newInstance(int eateryId, String orderId) {
        LoSupplyOrderDetailFragment fragment = new LoSupplyOrderDetailFragment();
        Bundle args = new Bundle();
        args.putInt("EATERY_ID", eateryId);
        args.putString("ORDER_ID", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any non-null value under OPEN_ACTIVITY_FROM_NOTI makes onViewCreated call
     * presenter.hideProgress().
     */
    public static LoSupplyOrderDetailFragment newInstanceWithNotification(int eateryId, String orderId, String openActivityFromNoti) {
        LoSupplyOrderDetailFragment fragment = new LoSupplyOrderDetailFragment();
        Bundle args = new Bundle();
        args.putInt("EATERY_ID", eateryId);
        args.putString("ORDER_ID", orderId);
        args.putString("OPEN_ACTIVITY_FROM_NOTI", openActivityFromNoti);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lo_supply_order_detail_layout;
    }

    @Override
    public PromotionListView createPresenter() {
        return new OrderDetailPresenter3(this);
    }

    @Override
    public void dialPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intentCall);
    }

    @Override
    public void initAdapter() {
        // Registers every row class the callbacks key rows by; the OrderRefundItem slot is later
        // also filled by a SpacingAdapter in showRetry.
        addItem(OrderSupplyAdapter.class);
        addItem(OrderRatingAdapter.class);
        addItem(DoneTimeEstimateAdapter.class);
        addItem(ShipperInfoAdapter.class);
        addItem(OrderRefundItem.class);
        addItem(OrderInfoItem.class);
        addItem(SupplyOrderDetailAdapter.class);
        addItem(EstimateFeeItem.class);
        addItem(ExtraFeeHeaderItem.class);
        addItem(ExtraFeeBase.class);
        addItem(DiscountItem.class);
        addItem(PromotionDiscountItem.class);
        addItem(FeeBreakdownItem.class);
        addItem(PaymentMethodAdapter.class);
        addItem(ContactInfoDelegate.class);
    }

    @Override
    public void onViewReady(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewReady(rootView, container, savedInstanceState);
        actionBar = rootView.findViewById(R.id.action_bar);
        // The order-code label and the id are joined with no separator, so the label string
        // supplies any spacing.
        actionBar.setTitle(getContext().getResources().getString(R.string.item_code_order) + getArguments().getString("ORDER_ID"));
        // The done button stays hidden until setCancelable shows it.
        actionBar.setVisibleTitleDone(false);
        actionBar.setBackListener(this);
        actionBar.setDoneListener(this);
        totalMoneyView = rootView.findViewById(R.id.tv_total_money);
        totalMoneyBeforeView = rootView.findViewById(R.id.tv_total_money_before);
        statusView = rootView.findViewById(R.id.status);
        reorderButton = rootView.findViewById(R.id.btnReorder);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the presenter call below, which needs it.
        orderId = getArguments().getString("ORDER_ID");
        String fromNoti = getArguments().getString("OPEN_ACTIVITY_FROM_NOTI");
        if (fromNoti != null) {
            presenter.hideProgress();
        }
        // Runs on every view creation, whether or not the fragment was opened from a notification.
        presenter.showSuccessMessage(orderId);
    }

    @Override
    public void onDoneClicked() {
        // setCancelable labels this button with the cancel text, and its click hands orderId to
        // the presenter.
        presenter.showErrorMessage(orderId);
    }

    @Override
    public void onBackClicked() {
        // Back only finishes a LoSupplyOrderDetailActivity host; under any other host, or with no
        // activity, it does nothing.
        if (getActivity() != null) {
            if (getActivity() instanceof LoSupplyOrderDetailActivity)
                getActivity().finish();
        }
    }

    @Override
    public void showOrderTime(OrderModel order) {
        adapter.setItem(OrderInfoItem.class, new OrderInfoItem(order));
    }

    @Override
    public void showDistance(double distance) {
        adapter.setItem(DiscountItem.class, new DiscountItem(distance));
    }

    @Override
    public void showOrderDetail(OrderDetailModel order) {
        // The row gets two callbacks that open UserRatingActivity for this order, in post and view
        // mode.
        adapter.insertItem(OrderRatingAdapter.class, new OrderRatingAdapter(
                order,
                () -> createPostRatingAction(order),
                () -> createViewRatingAction(order)
        ));
    }

    private Unit createPostRatingAction(OrderDetailModel order) {
        return openRating(order, RatingType.POST_RATING);
    }

    private Unit createViewRatingAction(OrderDetailModel order) {
        return openRating(order, RatingType.VIEW_RATING);
    }

    /**
     * Returns Unit so it can serve as the body of the rating callbacks. Nothing opens when getActivity()
     * returns null.
     */
    public final Unit openRating(OrderDetailModel order, RatingType type) {
        // No activity means no rating screen, but Unit is still returned to the row's callback.
        if (getActivity() != null) {
            startActivity(UserRatingActivity.createIntent(getActivity(), order, type));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void showOrderItems(OrderModel order) {
        adapter.setItem(OrderRefundItem.class, new OrderRefundItem(order, this));
        adapter.setItem(OrderInfoItem.class, new OrderInfoItem(order));
    }

    @Override
    public void showExtraFees(List<ExtraFeesModel> extraFees) {
        // Replaces the whole ExtraFeeBase group; an empty list leaves no fee rows.
        adapter.setItems(ExtraFeeBase.class, toFeeItems(extraFees));
    }

    public final List<AdapterItem> toFeeItems(List<ExtraFeesModel> extraFees) {
        List<AdapterItem> items = new ArrayList<>();
        // One ExtraFeeItem per fee, in list order; e.g. two fees give two rows.
        for (int i = 0; i < extraFees.size(); i++) {
            ExtraFeeItem item = new ExtraFeeItem(extraFees.get(i));
            items.add(item);
        }
        return items;
    }

    @Override
    public void showOrderHeader(final OrderModel order) {
        adapter.setItem(OrderSupplyAdapter.class, new OrderSupplyAdapter(order, getContext()));
    }

    @Override
    public void assignShipper(final OrderModel orderModel, ShipperModel shipperModel) {
        adapter.setItem(ShipperInfoAdapter.class, new ShipperInfoAdapter(shipperModel, this, orderModel));
    }

    @Override
    public void showOrderStatus(OrderModel order) {
        adapter.setItem(SupplyOrderDetailAdapter.class, new SupplyOrderDetailAdapter(order, getContext()));
    }

    @Override
    public void showOrderActions(OrderModel order) {
        // The payment row's confirm and cancel callbacks do nothing.
        adapter.setItem(PaymentMethodAdapter.class, new PaymentMethodAdapter(getContext(), order, new ActionCallback2() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }));
        // Hidden first, so it stays hidden when the COD check below returns early.
        statusView.setVisibility(View.GONE);
        // The payment status only applies to non-cash orders with a known status
        if(order.getPaymentMethod() == PaymentMethodName.COD || order.getPaymentStatus() == null) { return; }
        String status = "";
        // Each listed status sets its own text and color; a status not listed here leaves the text
        // empty while the view is still made visible.
        switch (order.getPaymentStatus()) {
            case PAID:
                status = getString(R.string.item_payment_status_paid);
                // The colors are read through getActivity(), so this runs only while attached.
                statusView.setTextColor(getActivity().getResources().getColor(R.color.green_1b));
                break;
            case REFUNDED:
                status = getString(R.string.item_payment_status_refunded);
                statusView.setTextColor(getActivity().getResources().getColor(R.color.red_9e));
                break;
            case REFUNDING:
                status = getString(R.string.item_payment_status_refunding);
                statusView.setTextColor(getActivity().getResources().getColor(R.color.gray_4A));
                break;
            case REFUNDFAIL:
                status = getString(R.string.item_payment_status_refundfail);
                statusView.setTextColor(getActivity().getResources().getColor(R.color.gray_4A));
                break;
            case UNPAID:
                status = getString(R.string.item_payment_status_unpaid);
                statusView.setTextColor(getActivity().getResources().getColor(R.color.gray_4A));
                break;
        }
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(status);
    }

    @Override
    public void showEstimate(EstimateOrderFee data) {
        adapter.setItem(EstimateFeeItem.class, new EstimateFeeItem(data));
    }

    @Override
    public void showPromotion(PromotionModel promotion, double total) {
        adapter.setItem(PromotionDiscountItem.class, new PromotionDiscountItem(promotion, total, null));
    }

    @Override
    public void showTotal(double total) {
        // The number, a space and the currency label are joined; e.g. 150000 becomes the formatted
        // number followed by " " and the currency string.
        SpannableStringBuilder builder = SpanBuilder.build(
                "" + CurrencyFormatter.formatNumber(total), " ",
                getResources().getString(R.string.general_currency));
        totalMoneyView.setText(builder);
    }

    @Override
    public void showFeeBreakdown(double orderFee, double shippingFee, double discountFee) {
        FeeBreakdownItem breakDownItem = new FeeBreakdownItem(orderFee, shippingFee, discountFee);
        this.adapter.setItem(FeeBreakdownItem.class, breakDownItem);
    }

    @Override
    public void showOrderNotes(OrderModel order) {
        // The click reaches showReorder only when the host is LoSupplyOrderDetailActivity.
        reorderButton.setVisibility(View.VISIBLE);
        reorderButton.setOnClickListener(v -> onOrderClicked(order, v));
    }

    @Override
    public void showEmptyState() {
        Toast.makeText(getContext(), getResources().getString(R.string.message_error_cancel), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRetry() {
        // Puts a zero-height white spacer into the OrderRefundItem slot, replacing the refund row.
        adapter.setItem(OrderRefundItem.class, new SpacingAdapter(CurrencyFormatter.dpToPx(0), ResourceUtils2.getColor(R.color.white)));
    }

    @Override
    public void showProgress(int totalFirst) {
        // The first total plus the currency label is filled into text_total_user_fee_first and
        // drawn struck through; OR-ing keeps the view's existing paint flags.
        this.totalMoneyBeforeView.setText(getString(R.string.text_total_user_fee_first, CurrencyFormatter.formatNumber(totalFirst) + " " + getResources().getString(R.string.general_currency)));
        totalMoneyBeforeView.setVisibility(View.VISIBLE);
        totalMoneyBeforeView.setPaintFlags(totalMoneyBeforeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public void showEmptyOrders() {
        adapter.setItem(ContactInfoDelegate.class, new ContactInfoDelegate(this));
    }

    @Override
    public void hideLoading() {
        Toast.makeText(getContext(), getResources().getString(R.string.message_error_system), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message, String url) {
        startActivity(WebPageActivity.newIntent(getActivity(), message, url));
    }

    @Override
    public void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is fixed text; only EXTRA_TEXT carries the order content.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.item_sharing)));
    }

    @Override
    public void shareOrderText(String message) {
        // Behaves exactly like shareText.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.item_sharing)));
    }

    @Override
    public void setCancelable(boolean isShowFindAgain) {
        // The flag only controls visibility; the label is always set to the cancel text.
        actionBar.setVisibleTitleDone(isShowFindAgain);
        actionBar.setTitleDone(getResources().getString(R.string.actionbar_back_cancel));
    }

    @Override
    public void dialPhone2(String phoneNumber) {
        Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intentCall);
    }

    @Override
    public void showCount2(int commentPostType) {
        // The argument is used as the adapter position to scroll to, and the recycler must already
        // have a layout manager.
        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, commentPostType);
    }

    private void onOrderClicked(OrderModel order, View v) {
        if (getActivity() instanceof LoSupplyOrderDetailActivity) {
            ((LoSupplyOrderDetailActivity)getActivity()).showReorder(order);
        }
    }

    @Override
    public void hideProgress() {
        // Only stops the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
    }
}
