/*
 * Fragment that lists wholesale dishes, sends user actions to a presenter and draws what the
 * presenter reports back: the cart total, the place-order button style, inserted or replaced dish
 * rows, and a set of confirmation dialogs. The presenter comes from createPresenter, which builds
 * a CartDishPresenter around this fragment. Three boolean launch arguments are read in
 * onViewCreated. They choose the action bar title and are passed on to the presenter;
 * isNewLosupply is also kept so that openLogin can pick a redirect screen. Dialog buttons run
 * small Function0 classes that hold the fragment, reach its presenter through accessPresenter and
 * skip the call when the presenter is null.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.fcm.tracking.event.screen.Screen;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen;
import lozi.loship_merchant.screens.lo_supply_order_process.activity.LoSupplyOrderProcessActivity;
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity;
import lozi.loship_merchant.screens.login.activity.LoginActivity;
import lozi.loship_merchant.screens.search_dish.SearchDishActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class LoSupplyDishFragment extends BaseCollectionFragment<DishPromotionView> implements CartView2, DishActionListener, View.OnClickListener {
    /**
     * Singleton holder for the factory method; the marker constructor lets this field be built
     * with a null argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * False until onViewCreated copies IS_NEW_LOSUPPLY from the arguments; openLogin reads it
     * later to pick NEW or MAIN as the redirect screen.
     */
    public boolean isNewLosupply;

    // Lets the nested callback classes reach the presenter.
    public static final DishPromotionView accessPresenter(LoSupplyDishFragment fragment) {
        return fragment.presenter;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Null args are rejected with an exception. The bundle becomes the fragment arguments, and
         * onViewCreated reads its IS_RECOMMEND_PURCHASED, IS_NEW_LOSUPPLY and IS_UPCOMING_LOSUPPLY
         * flags.
         */
        public final LoSupplyDishFragment newInstance(Bundle args) {
            Intrinsics.checkNotNullParameter(args, "args");
            LoSupplyDishFragment fragment = new LoSupplyDishFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Delegates to the no-arg constructor and ignores the marker value.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onDishUpdated(DishModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public void onCartUpdated(CartModel cart) {
        View view = getView();
        View totalPriceLayout = view == null ? null : view.findViewById(R.id.rll_total_price);
        // Throws when the fragment has no view or the layout has no rll_total_price, so this
        // callback must arrive after the view exists.
        Intrinsics.checkNotNullExpressionValue(totalPriceLayout, "rll_total_price");
        Boolean isEmpty;
        Collection dishes;
        if (cart != null && (dishes = cart.getDishes()) != null) {
            isEmpty = dishes.isEmpty();
        } else {
            isEmpty = null;
        }
        ViewUtils.setVisible(totalPriceLayout, Intrinsics.areEqual(isEmpty, Boolean.FALSE), 0, 2, null);
        // Visibility has already been set when this check runs; a null cart throws here instead of
        // reaching the price text.
        Intrinsics.checkNotNull(cart);
        if (cart.getDishes() != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The text is the formatted dish total, a single space, then the currency string from
            // resources.
            builder.append((CharSequence) CurrencyFormatter.formatNumber(cart.getDishesTotal())).append((CharSequence) " ").append((CharSequence) ResourceUtils2.getString(R.string.general_currency));
            View view2 = getView();
            TextView totalPriceText = (TextViewEx) (view2 == null ? null : view2.findViewById(R.id.tvCartPrice));
            if (totalPriceText != null) {
                totalPriceText.setText(builder);
            }
            // A non-null but empty dish list still takes this branch and gets the disabled style,
            // because size() > 0 is false.
            setSubmitEnabled(cart.getDishes().size() > 0);
            return;
        }
        // Reached only when the cart has no dish list at all.
        setSubmitEnabled(false);
    }

    @Override
    public void onDishNameClick(DishModel dish) {
        String name;
        if (dish == null || (name = dish.getName()) == null) {
            name = "";
        }
        DishDialogsKt.showConfirmDialog(this, name, null, new DishNameAction(this, dish));
    }

    @Override
    public void onDishInserted(DishModel dishModel, int position, int total) {
        Intrinsics.checkNotNullParameter(dishModel, "dishModel");
        adapter.insertItem(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), position, new WholesaleDishItem(dishModel, total, this));
    }

    @Override
    public void onDishQuantityChanged(DishModel dish, int position, int total) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        adapter.replace(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), position, new WholesaleDishItem(dish, total, this));
    }

    @Override
    public void onDishRemoved(DishModel dish) {
        DishPromotionView dishPromotionView = this.presenter;
        if (dishPromotionView == null) {
            return;
        }
        dishPromotionView.onDishSelected(dish);
    }

    @Override
    public void onSelectDish(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        AnalyticsTracker2 tracker2 = AnalyticsTracker2.INSTANCE;
        AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.LoSupplyDishScreen().onSelectingDish(dish.getId()));
        DishPromotionView dishPromotionView = this.presenter;
        if (dishPromotionView == null) {
            return;
        }
        dishPromotionView.onDishAdded(dish);
    }

    @Override
    public void onRecommendDishClick(DishModel dishModel) {
        Intrinsics.checkNotNullParameter(dishModel, "dish");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        startActivity(LoSupplyRecommendActivity.createItemDetailsIntent(activity, dishModel));
    }

    @Override
    public void onRemoveDish(DishModel dish) {
        String name;
        if (dish == null || (name = dish.getName()) == null) {
            name = "";
        }
        DishDialogsKt.showConfirmDialog(this, name, null, new RemoveAction(this, dish));
    }

    @Override
    public void showDifferentSupplierDialog(DishModel dish) {
        if (isResumed()) {
            ConfirmDialog dialog = ConfirmDialog.Companion.create();
            dialog.setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des));
            String title = ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.search_dialog_dif_supplier_title)");
            dialog.setTitle(title);
            String positiveText = ResourceUtils2.getString(R.string.search_dialog_btn_positive);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.search_dialog_btn_positive)");
            dialog.setPositiveButton(positiveText, new PositiveAction(this, dish, dialog));
            dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative), new DifferentSupplierDismissAction(dialog));
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            dialog.show(fragmentManager, getTag());
        }
    }

    @Override
    public void showDifferentSupplierPromotionDialog(DishModel dish, PromotionCampaigns promotion) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        ConfirmDialog dialog = ConfirmDialog.Companion.create();
        dialog.setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des));
        String title = ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.search_dialog_dif_supplier_title)");
        dialog.setTitle(title);
        String positiveText = ResourceUtils2.getString(R.string.search_dialog_btn_positive);
        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.search_dialog_btn_positive)");
        dialog.setPositiveButton(positiveText, new PromotionPositiveAction(this, dish, dialog, promotion));
        dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative), new PromotionDismissAction(dialog));
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        dialog.show(fragmentManager, getTag());
    }

    @Override
    public void onLoginRequired(int supplierId, int supplyId) {
        openLogin(supplierId, supplyId);
    }

    @Override
    public void onPromotionApplied(DishModel dish, PromotionCampaigns promotion) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        DishPromotionView dishPromotionView = this.presenter;
        if (dishPromotionView == null) {
            return;
        }
        dishPromotionView.showPromotion(dish, promotion);
    }

    @Override
    public void openSearchDish(int supplyId) {
        Activity activity = getActivity();
        if (activity != null) {
            SearchDishActivity.Companion companion = SearchDishActivity.Companion;
            FragmentActivity activity2 = getActivity();
            Intrinsics.checkNotNull(activity2);
            activity.startActivity(companion.createIntent(activity2, supplyId));
        }
    }

    @Override
    public void showComingSoonDialog() {
        FragmentManager it = getFragmentManager();
        if (it != null) {
            ConfirmDialog dialog = ConfirmDialog.Companion.create();
            dialog.setMessage(ResourceUtils2.getString(R.string.dialog_on_coming));
            String string = ResourceUtils2.getString(R.string.general_action_understand_1);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.general_action_understand_1)");
            dialog.setPositiveButton(string, ComingSoonDismissAction.INSTANCE);
            dialog.show(it, Reflection.getOrCreateKotlinClass(ConfirmDialog.class).getSimpleName());
        }
    }

    @Override
    public void showDishes(List<? extends DishModel> dishs) {
        Intrinsics.checkNotNullParameter(dishs, "dishs");
        bindAdapterItems(createAdapterItems(dishs));
    }

    @Override
    public DishPromotionView createPresenter() {
        return new CartDishPresenter(this);
    }

    @Override
    public void initAdapter() {
        addItem(Reflection.getOrCreateKotlinClass(HeaderSingleActionItem.class));
        addItem(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class));
    }

    @Override
    public void showMaxStockDialog(DishModel dishModel) {
        Intrinsics.checkNotNullParameter(dishModel, "dish");
        String heading = ResourceUtils2.getString(R.string.dialog_max_stock_title);
        String description = ResourceUtils2.getString(R.string.dialog_max_stock_description);
        String positiveText = ResourceUtils2.getString(R.string.general_action_understand_1);
        SpannableStringBuilder spannable = new SpannableStringBuilder(description);
        ConfirmDialog dialog = ConfirmDialog.Companion.create();
        Intrinsics.checkNotNullExpressionValue(heading, "title");
        dialog.setTitle(heading);
        dialog.setSpannedDescription(spannable);
        Intrinsics.checkNotNullExpressionValue(positiveText, "positiveText");
        dialog.setPositiveButton(positiveText, MaxStockDismissAction.INSTANCE);
        FragmentManager fragmentManager = getFragmentManager();
        Intrinsics.checkNotNull(fragmentManager);
        dialog.show(fragmentManager, "TAG_MAX_STOCK_COUNT");
    }

    @Override
    public void showMaxStockQuantityDialog() {
        FragmentManager it = getFragmentManager();
        if (it != null) {
            ConfirmDialog dialog = ConfirmDialog.Companion.create();
            dialog.setMessage(ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity));
            String string = ResourceUtils2.getString(R.string.general_action_understand_1);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.general_action_understand_1)");
            dialog.setPositiveButton(string, MaxStockQuantityDismissAction.INSTANCE);
            dialog.show(it, Reflection.getOrCreateKotlinClass(ConfirmDialog.class).getSimpleName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply_dish;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        boolean isUpcoming = false;
        boolean isRecommendPurchased = arguments == null ? false : arguments.getBoolean("IS_RECOMMEND_PURCHASED", false);
        Bundle arguments2 = getArguments();
        this.isNewLosupply = arguments2 == null ? false : arguments2.getBoolean("IS_NEW_LOSUPPLY", false);
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            isUpcoming = arguments3.getBoolean("IS_UPCOMING_LOSUPPLY", false);
        }
        View view2 = getView();
        ((ActionBarMerchant) (view2 == null ? null : view2.findViewById(R.id.actionBar))).setTitle(isRecommendPurchased ? getString(R.string.title_recommend_purchased_list_losupply_item) : this.isNewLosupply ? getString(R.string.new_lo_supply_title) : isUpcoming ? getString(R.string.upcoming_lo_supply_title) : getString(R.string.title_recommend_list_losupply_item));
        View view3 = getView();
        ((ActionBarMerchant) (view3 == null ? null : view3.findViewById(R.id.actionBar))).setBackListener(new BackAction(this));
        View view4 = getView();
        ((TextViewEx) (view4 == null ? null : view4.findViewById(R.id.tv_place_order))).setOnClickListener(this);
        View view5 = getView();
        TextViewEx textViewEx = null;
        if (view5 != null) {
            textViewEx = (TextViewEx) view5.findViewById(R.id.tvSearchView);
        }
        if (textViewEx != null) {
            // Tapping the search view runs EmptyStateAction, which calls presenter.showEmptyState.
            ViewUtils.setClickAction(textViewEx, new EmptyStateAction(this));
        }
        DishPromotionView dishPromotionView = this.presenter;
        if (dishPromotionView != null) {
            // The presenter receives the same three flags that chose the title, so its button
            // state matches the screen variant.
            dishPromotionView.updateButtonsState(isRecommendPurchased, this.isNewLosupply, isUpcoming);
        }
        DishPromotionView dishPromotionView2 = this.presenter;
        if (dishPromotionView2 != null) {
            dishPromotionView2.hideLoading();
        }
    }

    /**
     * Runs invokeAction and returns Unit, so it fits the action bar's Kotlin back-listener type.
     */
    private static final class BackAction extends Lambda<Unit> implements Function0<Unit> {
        private final LoSupplyDishFragment fragment;

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public BackAction(LoSupplyDishFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        public final void invokeAction() {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Calls presenter.showEmptyState when the presenter exists.
     */
    private static final class EmptyStateAction extends Lambda<Unit> implements Function0<Unit> {
        private final LoSupplyDishFragment fragment;

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public EmptyStateAction(LoSupplyDishFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        public final void invokeAction() {
            DishPromotionView dishPromotionView = LoSupplyDishFragment.accessPresenter(this.fragment);
            if (dishPromotionView != null) {
                dishPromotionView.showEmptyState();
            }
        }
    }

    /**
     * Shared no-op button action for the coming-soon dialog.
     */
    public static final class ComingSoonDismissAction extends Lambda<Unit> implements Function0<Unit> {
        public static final ComingSoonDismissAction INSTANCE = new ComingSoonDismissAction();

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public ComingSoonDismissAction() {
            super(0);
        }

        public final void invokeAction() {
        }
    }

    /**
     * Keeps the fragment and the dish taken at dialog time so that confirming removes that dish.
     */
    private static final class RemoveAction extends Lambda<Unit> implements Function0<Unit> {
        private final DishModel dish;
        private final LoSupplyDishFragment fragment;

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public RemoveAction(LoSupplyDishFragment fragment, DishModel dish) {
            super(0);
            this.fragment = fragment;
            this.dish = dish;
        }

        public final void invokeAction() {
            DishPromotionView dishPromotionView = LoSupplyDishFragment.accessPresenter(this.fragment);
            if (dishPromotionView != null) {
                dishPromotionView.onDishRemoved(this.dish);
            }
        }
    }

    /**
     * Positive button for the different-supplier dialog: calls presenter.showDish and then
     * dismisses. The dismiss runs even while the presenter is null.
     */
    private static final class PositiveAction extends Lambda<Unit> implements Function0<Unit> {
        private final ConfirmDialog dialog;
        private final DishModel dish;
        private final LoSupplyDishFragment fragment;

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public PositiveAction(LoSupplyDishFragment fragment, DishModel dish, ConfirmDialog dialog) {
            super(0);
            this.fragment = fragment;
            this.dish = dish;
            this.dialog = dialog;
        }

        public final void invokeAction() {
            DishPromotionView dishPromotionView = LoSupplyDishFragment.accessPresenter(this.fragment);
            if (dishPromotionView != null) {
                dishPromotionView.showDish(this.dish);
            }
            this.dialog.dismiss();
        }
    }

    /**
     * Fetches the presenter separately for showDish and then showPromotion, then dismisses whether
     * or not the presenter existed.
     */
    private static final class PromotionPositiveAction extends Lambda<Unit> implements Function0<Unit> {
        private final ConfirmDialog dialog;
        private final DishModel dish;
        private final LoSupplyDishFragment fragment;
        private final PromotionCampaigns promotion;

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public PromotionPositiveAction(LoSupplyDishFragment fragment, DishModel dish, ConfirmDialog dialog, PromotionCampaigns promotion) {
            super(0);
            this.fragment = fragment;
            this.dish = dish;
            this.dialog = dialog;
            this.promotion = promotion;
        }

        public final void invokeAction() {
            DishPromotionView dishPromotionView = LoSupplyDishFragment.accessPresenter(this.fragment);
            if (dishPromotionView != null) {
                dishPromotionView.showDish(this.dish);
            }
            DishPromotionView dishPromotionView2 = LoSupplyDishFragment.accessPresenter(this.fragment);
            if (dishPromotionView2 != null) {
                dishPromotionView2.showPromotion(this.dish, this.promotion);
            }
            this.dialog.dismiss();
        }
    }

    /**
     * First-step action in the dish-name flow. It opens a second confirmation with the same name
     * fallback, whose confirm runs DishCallbackAction.
     */
    private static final class DishNameAction extends Lambda<Unit> implements Function0<Unit> {
        private final DishModel dish;
        private final LoSupplyDishFragment fragment;

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public DishNameAction(LoSupplyDishFragment fragment, DishModel dish) {
            super(0);
            this.fragment = fragment;
            this.dish = dish;
        }

        public final void invokeAction() {
            LoSupplyDishFragment loSupplyDishFragment = this.fragment;
            DishModel dishModel = this.dish;
            String name;
            if (dishModel == null || (name = dishModel.getName()) == null) {
                name = "";
            }
            DishDialogsKt.showConfirmDialog(loSupplyDishFragment, name, null, new DishCallbackAction(this.fragment, this.dish));
        }
    }

    /**
     * Second-step action: calls presenter.onDishUnselected with the stored dish.
     */
    public static final class DishCallbackAction extends Lambda<Unit> implements Function0<Unit> {
        public final DishModel dish;
        public final LoSupplyDishFragment fragment;

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public DishCallbackAction(LoSupplyDishFragment fragment, DishModel dish) {
            super(0);
            this.fragment = fragment;
            this.dish = dish;
        }

        public final void invokeAction() {
            DishPromotionView dishPromotionView = LoSupplyDishFragment.accessPresenter(this.fragment);
            if (dishPromotionView != null) {
                dishPromotionView.onDishUnselected(this.dish);
            }
        }
    }

    /**
     * Negative button of the different-supplier dialog; only dismisses it.
     */
    public static final class DifferentSupplierDismissAction extends Lambda<Unit> implements Function0<Unit> {
        public final ConfirmDialog dialog;

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public DifferentSupplierDismissAction(ConfirmDialog dialog) {
            super(0);
            this.dialog = dialog;
        }

        public final void invokeAction() {
            this.dialog.dismiss();
        }
    }

    /**
     * Negative button of the promotion dialog; only dismisses it.
     */
    public static final class PromotionDismissAction extends Lambda<Unit> implements Function0<Unit> {
        public final ConfirmDialog dialog;

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public PromotionDismissAction(ConfirmDialog dialog) {
            super(0);
            this.dialog = dialog;
        }

        public final void invokeAction() {
            this.dialog.dismiss();
        }
    }

    /**
     * Shared no-op used as the max-stock dialog's button action.
     */
    public static final class MaxStockDismissAction extends Lambda<Unit> implements Function0<Unit> {
        public static final MaxStockDismissAction INSTANCE = new MaxStockDismissAction();

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public MaxStockDismissAction() {
            super(0);
        }

        public final void invokeAction() {
        }
    }

    /**
     * Shared no-op used as the max-stock-quantity dialog's button action.
     */
    public static final class MaxStockQuantityDismissAction extends Lambda<Unit> implements Function0<Unit> {
        public static final MaxStockQuantityDismissAction INSTANCE = new MaxStockQuantityDismissAction();

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public MaxStockQuantityDismissAction() {
            super(0);
        }

        public final void invokeAction() {
        }
    }

    /**
     * Only the background drawable changes, red when enabled and gray when not. The click listener
     * set in onViewCreated stays attached in both cases.
     */
    public final void setSubmitEnabled(boolean isEnabled) {
        View view;
        View view2;
        if (isEnabled) {
            View view3 = getView();
            if (view3 != null) {
                view2 = view3.findViewById(R.id.tv_place_order);
            } else {
                view2 = null;
            }
            ((TextViewEx) view2).setBackgroundResource(R.drawable.sl_red_radius);
            return;
        }
        View view4 = getView();
        if (view4 != null) {
            view = view4.findViewById(R.id.tv_place_order);
        } else {
            view = null;
        }
        ((TextViewEx) view).setBackgroundResource(R.drawable.bg_gray_eb_radius);
    }

    @Override
    public void onResume() {
        super.onResume();
        DishPromotionView dishPromotionView = this.presenter;
        if (dishPromotionView != null) {
            dishPromotionView.onCartChanged();
        }
    }

    /**
     * The RedirectInfo carries both ids and NEW or MAIN, chosen by isNewLosupply. A slide
     * transition is applied to the launch. Nothing happens when the fragment is detached.
     */
    public final void openLogin(int supplierId, int supplyId) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(LoginActivity.createIntent(activity, new RedirectInfo(supplierId, supplyId, this.isNewLosupply ? RedirectLosupplyScreen.NEW : RedirectLosupplyScreen.MAIN)));
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.tv_place_order) {
            AnalyticsTracker2 tracker2 = AnalyticsTracker2.INSTANCE;
            AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.LoSupplyDishScreen().onClickShowOrderReview());
            startActivity(LoSupplyOrderProcessActivity.createNoGroupDishIntent(getActivity()));
        }
    }

    @Override
    public void showNotSupportedError() {
        String string = getString(R.string.error_not_support_without_code);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_not_support_without_code)");
        showToast(string);
    }

    /**
     * Walks indexes 0 to size-1. Where a WholesaleDishItem row already sits at that index it is
     * replaced, and where none does the item is appended. For example, 2 existing rows and 3 new
     * items give replace 0, replace 1, append 2. An empty list leaves lastIndex at -1, so the loop
     * never runs.
     */
    public final void bindAdapterItems(ArrayList<AdapterItem<?>> adapterItems) {
        int lastIndex = adapterItems.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                if (adapter.hasItemAt(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), i)) {
                    adapter.replace(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), i, adapterItems.get(i));
                } else {
                    adapter.appendItem(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), adapterItems.get(i));
                }
                if (next > lastIndex) {
                    return;
                }
                i = next;
            }
        }
    }

    /**
     * Uses the two-argument WholesaleDishItem constructor, without the total count that the insert
     * and quantity callbacks pass.
     */
    public final ArrayList<AdapterItem<?>> createAdapterItems(List<? extends DishModel> dishes) {
        ArrayList<AdapterItem<?>> adapterItems = new ArrayList<>();
        for (DishModel dish : dishes) {
            adapterItems.add(new WholesaleDishItem(dish, this));
        }
        return adapterItems;
    }
}
