/*
 * Shows a list of supply dishes with a cart total and a place-order button, and forwards user
 * actions to a DishActionListener2 presenter built by createPresenter. onViewCreated looks up the
 * views, reads the IS_WHOLESALE argument and wires the back, search and order clicks. It then asks
 * the presenter to set its loading mode and refresh; onResume reloads the cart. The presenter
 * calls back into the view methods here to fill the adapter with WholesaleDishItem rows, update
 * the cart summary, and show confirm, stock and login flows. View fields are null until
 * onViewCreated, so each use checks them, and dialog actions look up the presenter when clicked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class SupplyDishFragment2 extends BaseCollectionFragment<DishActionListener2> implements CartView, DishActionListener, View.OnClickListener {

    /**
     * Read from the IS_WHOLESALE argument in onViewCreated and passed to the presenter's
     * setLoading; false when that argument is absent.
     */
    public boolean isWholesale;

    /**
     * These view references are looked up in onViewCreated and are null before that, or when the
     * layout lacks the id.
     */
    public ActionBarMerchant actionBar;

    public TextViewEx placeOrderButton;

    public TextViewEx searchView;

    public TextViewEx cartPriceView;

    public LinearLayout totalPriceLayout;

    /**
     * Holds newInstance, through which callers create this fragment with its argument bundle.
     */
    public static final Factory Companion = new Factory(null);

    // Gives the callback classes access to the presenter.
    public static final DishActionListener2 getPresenterOf(SupplyDishFragment2 fragment) {
        return fragment.presenter;
    }

    /**
     * Runs from the Runnable posted by addDishDelayed and inserts a row carrying the given
     * quantity at position.
     */
    public static final void insertDishAt(SupplyDishFragment2 fragment, int position, DishModel dishModel, int quantity) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dishModel, "$dishModel");
        fragment.adapter.insertItemAt(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), position, new WholesaleDishItem(dishModel, quantity, fragment));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply_dish;
    }

    @Override
    public void onSelectDish(DishModel dishModel) {
        Intrinsics.checkNotNullParameter(dishModel, "dish");
        DishActionListener2 presenter = this.presenter;
        if (presenter != null) {
            presenter.onDishDetail(dishModel);
        }
    }

    @Override
    public void showDifferentSupplierDialog(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        // When the fragment is not resumed, the call returns without a dialog, so the request is
        // dropped rather than queued.
        if (isResumed()) {
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            dialog.setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des));
            String title = ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.search_dialog_dif_supplier_title)");
            dialog.setTitle(title);
            String positiveText = ResourceUtils2.getString(R.string.search_dialog_btn_positive);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.search_dialog_btn_positive)");

            // Local callback capturing dish and dialog; on confirm it calls the presenter's
            // onDishEdit and then dismisses the dialog.
            class ConfirmSupplierAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    DishActionListener2 presenter = SupplyDishFragment2.getPresenterOf(SupplyDishFragment2.this);
                    if (presenter != null) {
                        presenter.onDishEdit(dish);
                    }
                    dialog.dismiss();
                }

                public ConfirmSupplierAction() {
                    super(0);
                }
            }

            dialog.setPositiveButton(positiveText, new ConfirmSupplierAction());
            dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative), new SupplierDialogNegativeAction(dialog));
            // Without a FragmentManager the configured dialog is discarded unshown.
            FragmentManager manager = getFragmentManager();
            if (manager == null) {
                return;
            }
            dialog.show(manager, getTag());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DishActionListener2 presenter = this.presenter;
        if (presenter != null) {
            presenter.reloadCart();
        }
    }

    @Override
    public void updateDishQuantity(DishModel dish, int position, int quantity) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        // Replaces the row at position with a new item carrying the new quantity instead of
        // changing the existing item.
        this.adapter.setItemAt(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), position, new WholesaleDishItem(dish, quantity, this));
    }

    @Override
    public void onRecommendDishClick(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        // With no host activity the recommendation screen is not opened.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        startActivity(LoSupplyRecommendActivity.createItemDetailsIntent(activity, dish));
    }

    @Override
    public void showDifferentSupplierPromotionDialog(DishModel dish, PromotionCampaigns promotion) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        // Same dialog as showDifferentSupplierDialog, but it is shown without the isResumed check
        // and its confirm also moves the promotion.
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        dialog.setMessage(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des));
        String title = ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.search_dialog_dif_supplier_title)");
        dialog.setTitle(title);
        String positiveText = ResourceUtils2.getString(R.string.search_dialog_btn_positive);
        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.search_dialog_btn_positive)");

        class ConfirmPromotionSupplierAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            /**
             * On confirm the order is onDishEdit, then onDishPromotionRemoved, then
             * onDishPromotionSelected, then dismiss; the presenter is looked up again before each
             * call.
             */
            public final void run() {
                DishActionListener2 editPresenter = SupplyDishFragment2.getPresenterOf(SupplyDishFragment2.this);
                if (editPresenter != null) {
                    editPresenter.onDishEdit(dish);
                }
                DishActionListener2 removePresenter = SupplyDishFragment2.getPresenterOf(SupplyDishFragment2.this);
                if (removePresenter != null) {
                    removePresenter.onDishPromotionRemoved(dish, promotion);
                }
                DishActionListener2 selectPresenter = SupplyDishFragment2.getPresenterOf(SupplyDishFragment2.this);
                if (selectPresenter != null) {
                    selectPresenter.onDishPromotionSelected(dish, promotion);
                }
                dialog.dismiss();
            }

            public ConfirmPromotionSupplierAction() {
                super(0);
            }
        }

        dialog.setPositiveButton(positiveText, new ConfirmPromotionSupplierAction());
        dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative), new SupplierDialogNegativeAlternateAction(dialog));
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        dialog.show(manager, getTag());
    }

    @Override
    public void showDishes(List<? extends DishModel> dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        // Rows are replaced or appended position by position; addDishItems decides what happens to
        // rows past the new list's end.
        addDishItems(buildDishItems(dish));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first, then the views are looked up, and the presenter is called last, so its
        // callbacks find the view fields assigned.
        super.onViewCreated(view, savedInstanceState);

        this.actionBar = (ActionBarMerchant) view.findViewById(R.id.actionBar);
        this.placeOrderButton = (TextViewEx) view.findViewById(R.id.tv_place_order);
        this.searchView = (TextViewEx) view.findViewById(R.id.tvSearchView);
        this.cartPriceView = (TextViewEx) view.findViewById(R.id.tvCartPrice);
        this.totalPriceLayout = (LinearLayout) view.findViewById(R.id.rll_total_price);
        Bundle bundle = getArguments();
        boolean wholesale = false;
        if (bundle != null) {
            // Defaults to false both when there is no argument bundle and when the key is missing.
            wholesale = bundle.getBoolean("IS_WHOLESALE", false);
        }
        isWholesale = wholesale;
        ActionBarMerchant actionBar = this.actionBar;
        if (actionBar != null) {
            // The title text depends on the wholesale flag.
            actionBar.setTitle(getString(wholesale ? R.string.title_losupply_wholesale : R.string.title_recommend_list_losupply_item));

            // The back action finishes the host activity when one exists.
            class FinishAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    Activity activity = SupplyDishFragment2.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                public FinishAction() {
                    super(0);
                }
            }

            actionBar.setBackListener(new FinishAction());
        }
        TextView placeOrderButton = this.placeOrderButton;
        if (placeOrderButton != null) {
            // This fragment's onClick handles the place-order id.
            placeOrderButton.setOnClickListener(this);
        }

        TextViewEx searchView = this.searchView;
        if (searchView != null) {

            // A click on the search field calls the presenter's onClear.
            class SearchAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    DishActionListener2 presenter = SupplyDishFragment2.getPresenterOf(SupplyDishFragment2.this);
                    if (presenter != null) {
                        presenter.onClear();
                    }
                }

                public SearchAction() {
                    super(0);
                }
            }

            // setOnSafeClick receives ViewUtils.SAFE_CLICK_INTERVAL together with the action.
            ViewUtils.setOnSafeClick(searchView, ViewUtils.SAFE_CLICK_INTERVAL, new SearchAction());
        }
        DishActionListener2 presenter = this.presenter;
        if (presenter != null) {
            // The loading mode is set before onRefresh, so the refresh runs with it.
            presenter.setLoading(isWholesale);
            presenter.onRefresh();
        }
    }

    @Override
    public void openSearch(int quantity) {
        // getActivity is read twice; checkNotNull on the second read throws if that read returns
        // null after the first did not.
        Activity activity = getActivity();
        if (activity != null) {
            SearchDishActivity.Companion serviceCompanion = SearchDishActivity.Companion;
            FragmentActivity fragmentActivity = getActivity();
            Intrinsics.checkNotNull(fragmentActivity);
            Intent serviceIntent = serviceCompanion.createIntent(fragmentActivity, quantity);
            activity.startActivity(serviceIntent);
        }
    }

    public void showNoCodeError() {
        // Shows the no-code error as a toast.
        String string = getString(R.string.error_not_support_without_code);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_not_support_without_code)");
        showToast(string);
    }

    @Override
    public void initAdapter() {
        // Registers WholesaleDishItem as the item type; every adapter call in this class uses that
        // same class as its key.
        addItem(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class));
    }

    @Override
    public void showMaxStockDialog(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        String title = ResourceUtils2.getString(R.string.dialog_max_stock_title);
        String description = ResourceUtils2.getString(R.string.dialog_max_stock_description);
        String positiveText = ResourceUtils2.getString(R.string.general_action_understand_1);
        // The description is wrapped in a SpannableStringBuilder because setSpannedDescription
        // takes spanned text.
        SpannableStringBuilder builder = new SpannableStringBuilder(description);
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        Intrinsics.checkNotNullExpressionValue(title, "title");
        dialog.setTitle(title);
        dialog.setSpannedDescription(builder);
        Intrinsics.checkNotNullExpressionValue(positiveText, "positiveText");
        dialog.setPositiveButton(positiveText, MaxStockDismissAction.INSTANCE);
        FragmentManager manager = getFragmentManager();
        // Unlike the other dialogs here, a missing FragmentManager makes checkNotNull throw
        // instead of skipping the dialog; the dialog tag is TAG_MAX_STOCK_COUNT.
        Intrinsics.checkNotNull(manager);
        dialog.show(manager, "TAG_MAX_STOCK_COUNT");
    }

    @Override
    public void showMaxStockQuantityDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            dialog.setMessage(ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity));
            String positiveText = ResourceUtils2.getString(R.string.general_action_understand_1);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.general_action_understand_1)");
            dialog.setPositiveButton(positiveText, UnderstandDismissAction.INSTANCE);
            // The dialog tag is ConfirmDialog's simple class name.
            dialog.show(fragmentManager, Reflection.getOrCreateKotlinClass(ConfirmDialog.class).getSimpleName());
        }
    }

    @Override
    public void updateCart(CartModel model) {
        LinearLayout totalPriceLayout = this.totalPriceLayout;
        if (totalPriceLayout != null) {
            Boolean isEmpty;
            Collection dishes;
            if (model != null && (dishes = model.getDishes()) != null) {
                isEmpty = dishes.isEmpty();
            } else {
                isEmpty = null;
            }
            // isEmpty stays null for a null model or a null dish list, and areEqual with FALSE is
            // then false, so the total layout shows only for a non-empty list.
            ViewUtils.setVisible(totalPriceLayout, Intrinsics.areEqual(isEmpty, Boolean.FALSE), 0, 2, null);
        }
        if (model != null && model.getDishes() != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(CurrencyFormatter.formatPrice(model.getDishesTotal())).append(" ").append(ResourceUtils2.getString(R.string.general_currency));
            TextView cartPriceView = this.cartPriceView;
            if (cartPriceView != null) {
                cartPriceView.setText(spannableStringBuilder);
            }
            // Only a non-empty dish list gives the button its red background.
            updatePlaceOrderBackground(model.getDishes().size() > 0);
        } else {
            updatePlaceOrderBackground(false);
        }
    }

    @Override
    public void onDishRemoved(final DishModel mDishModel) {
        Intrinsics.checkNotNullParameter(mDishModel, "mDishModel");
        DishActionListener2 presenter = this.presenter;
        if (presenter != null) {
            presenter.onDishSelected(mDishModel);
        }
    }

    @Override
    public void onRemoveDish(final DishModel dish) {
        String name;
        // A null dish or name becomes an empty title; the dish itself, even when null, is captured
        // for the confirm action.
        if (dish == null || (name = dish.getName()) == null) {
            name = "";
        }

        class AddToCartAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                DishActionListener2 presenter = SupplyDishFragment2.getPresenterOf(SupplyDishFragment2.this);
                if (presenter != null) {
                    presenter.onDishAddToCart(dish);
                }
            }

            public AddToCartAction() {
                super(0);
            }
        }

        // The confirm action calls the presenter's onDishAddToCart with the captured dish.
        DishDialogsKt.showConfirmDialog(this, name, null, new AddToCartAction());
    }

    @Override
    public void showDeleteConfirm(final DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        String name = dish.getName();

        class DeleteConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String dishName;
                if (dish == null || (dishName = dish.getName()) == null) {
                    dishName = "";
                }
                DishDialogsKt.showConfirmDialog(SupplyDishFragment2.this, dishName, null, new ShowDishDetailAction(SupplyDishFragment2.this, dish));
            }

            public DeleteConfirmAction() {
                super(0);
            }
        }

        DishDialogsKt.showActionSheet(this, (name == null ? "" : name), new DeleteConfirmAction());
    }

    @Override
    public void showComingSoonDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            dialog.setMessage(ResourceUtils2.getString(R.string.dialog_on_coming));
            String positiveText = ResourceUtils2.getString(R.string.general_action_understand_1);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.general_action_understand_1)");
            // The positive button uses the shared empty action.
            dialog.setPositiveButton(positiveText, ComingSoonDismissAction.INSTANCE);
            dialog.show(fragmentManager, Reflection.getOrCreateKotlinClass(ConfirmDialog.class).getSimpleName());
        }
    }

    @Override
    public void onLoginRequired(int repcode, int incrian) {
        // Delegates to openLoginScreen with the same two codes.
        openLoginScreen(repcode, incrian);
    }

    @Override
    public DishActionListener2 createPresenter() {
        // Returns a new DishCartPresenter2 with this fragment as its view.
        return new DishCartPresenter2(this);
    }

    @Override
    public void addDishDelayed(DishModel dishModel, int position, int quantity) {
        Intrinsics.checkNotNullParameter(dishModel, "dishModel");
        SupplyDishFragment2 fragment = this;
        // post queues the insertion on the UI thread, so it runs after the current call returns
        // rather than during it; position and quantity are captured now.
        recyclerView.post(() -> insertDishAt(fragment, position, dishModel, quantity));
    }

    @Override
    public void onPromotionApplied(DishModel dishModel, PromotionCampaigns promotion) {
        Intrinsics.checkNotNullParameter(dishModel, "dish");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        DishActionListener2 presenter = this.presenter;
        if (presenter != null) {
            presenter.onDishPromotionRemoved(dishModel, promotion);
        }
        DishActionListener2 presenter1 = this.presenter;
        if (presenter1 != null) {
            presenter1.onDishPromotionSelected(dishModel, promotion);
        }
    }

    @Override
    public void onDishUpdated(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        DishActionListener2 presenter = this.presenter;
        if (presenter != null) {
            presenter.onDishRemove(dish);
        }
    }

    /**
     * Builds one row per dish in list order, each without a quantity; an empty list gives an empty
     * result.
     */
    public final ArrayList<AdapterItem<?>> buildDishItems(List<? extends DishModel> list) {
        ArrayList result = new ArrayList<>();
        for (DishModel dishModel : list) {
            result.add(new WholesaleDishItem(dishModel, this));
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the place-order button is handled: it logs the order-review event and then opens
        // the order process screen with the current activity, which may be null.
        if (v.getId() == R.id.tv_place_order) {
            AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.LoSupplyDishScreen().onClickShowOrderReview());
            startActivity(LoSupplyOrderProcessActivity.createNoGroupDishIntent(getActivity()));
        }
    }

    /**
     * Creates the fragment with the given bundle as its arguments; onViewCreated reads
     * IS_WHOLESALE from that bundle.
     */
    public static final class Factory {
        public Factory() {
        }

        public final SupplyDishFragment2 newInstance(Bundle args) {
            Intrinsics.checkNotNullParameter(args, "args");
            SupplyDishFragment2 fragment = new SupplyDishFragment2();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Delegates to the no-argument constructor; the Companion field is built through it.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void openLoginScreen(int repcode, int incrian) {
        Activity activity = getActivity();
        if (activity != null) {
            // RedirectInfo carries repcode, incrian and the WHOLE_SALE screen; the slide
            // transition is applied after the start.
            activity.startActivity(LoginActivity.createIntent(activity, new RedirectInfo(repcode, incrian, RedirectLosupplyScreen.WHOLE_SALE)));
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Red background when order is true, gray otherwise; nothing changes if the button was not
     * found.
     */
    public final void updatePlaceOrderBackground(boolean order) {
        if (order) {
            AppCompatTextView button = this.placeOrderButton;
            if (button != null) {
                button.setBackgroundResource(R.drawable.sl_red_radius);
            }
        } else {
            AppCompatTextView button = this.placeOrderButton;
            if (button != null) {
                button.setBackgroundResource(R.drawable.bg_gray_eb_radius);
            }
        }
    }

    // Replaces items already at a position and appends the rest.
    public final void addDishItems(ArrayList<AdapterItem<?>> dishItems) {
        // len is the last index and the loop includes it; an empty list gives -1 and no
        // iterations. Example: with 5 rows present, 3 new items overwrite rows 0 to 2 and leave
        // rows 3 and 4, since nothing is removed here.
        int len = dishItems.size() - 1;
        for (int index = 0; index <= len; index++) {
            if (this.adapter.hasItemAt(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), index)) {
                this.adapter.setItemAt(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), index, dishItems.get(index));
            } else {
                this.adapter.appendItem(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), dishItems.get(index));
            }
        }
    }
}
