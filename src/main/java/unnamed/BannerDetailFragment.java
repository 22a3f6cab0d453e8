/*
 * Shows a banner's or an event's dishes on a collection screen and passes each user action to the
 * presenter built in createPresenter. initData reads the Bundle arguments set by the Factory and
 * asks the presenter to load an event, a banner or both. The presenter then calls the show and
 * update methods here to fill the adapter, set the action bar title and toggle the cart bar. Dish
 * taps and dialog buttons reach the same presenter through small Function0 actions that go through
 * getPresenterFrom. The typed view binding is resolved once, on the first getBinding2 call, and
 * then cached by the Lazy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.databinding.DetailBannerFragmentBinding;
import lozi.loship_merchant.fcm.tracking.event.screen.Screen;
import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen;
import lozi.loship_merchant.screens.banner.copy.CopyLinkBannerActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.activity.LoSupplyOrderProcessActivity;
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity;
import lozi.loship_merchant.screens.login.activity.LoginActivity;
import lozi.loship_merchant.widget.ActionbarUser;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.LazyKt;

/**
 * The presenter drives this class as a DishListView, and each WholesaleDishItem built below
 * reports to it as a DishActionListener. The generic parameter fixes the presenter type to
 * DishActionCallback.
 */
public final class BannerDetailFragment extends BaseCollectionFragment<DishActionCallback> implements DishListView, DishActionListener {
    /**
     * Shared factory. Its two methods are the only code shown that puts EVENT_ID or BANNER into
     * the arguments that initData reads.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Last title passed to showMessage, starting as an empty string. showErrorMessage reuses this
     * stored value as the banner name for the copy-link screen.
     */
    public String title;
    /**
     * Holds the typed binding. The Lazy runs BindingSupplier once and returns that same instance
     * on every later call.
     */
    public final Lazy binding2$delegate;

    public BannerDetailFragment() {
        // Casts the base class's generic ViewBinding to the layout's own type, which matches the
        // type BindingInflater produces.
        final class BindingSupplier extends Lambda<DetailBannerFragmentBinding> implements Function0<DetailBannerFragmentBinding> {
            @Override
            public final DetailBannerFragmentBinding invoke() {
                return (DetailBannerFragmentBinding) BannerDetailFragment.getBindingFrom(BannerDetailFragment.this);
            }

            BindingSupplier() {
                super(0);
            }
        }
        // Only the supplier is stored at construction time; the binding itself is fetched on the
        // first getBinding2 call.
        binding2$delegate = LazyKt.lazy(new BindingSupplier());
        title = "";
    }

    @Override
    public void onRemoveDish(final DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        String name = dish.getName();
        // A null name becomes an empty string, so the dialog always receives text.
        if (name == null) {
            name = "";
        }
        // Passed to showConfirmDialog as its last argument. When invoked, it hands the same dish
        // to the presenter's onDishEdited.
        final class EditDishAction extends Lambda<Unit> implements Function0<Unit> {
            public final void perform() {
                BannerDetailFragment.getPresenterFrom(BannerDetailFragment.this).onDishEdited(dish);
            }

            EditDishAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        DishDialogsKt.showConfirmDialog(this, name, null, new EditDishAction());
    }

    @Override
    public void addDishToCart(final DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        String name = dish.getName();
        // Same shape as EditDishAction in onRemoveDish, but it forwards the dish to onDishUpdated
        // instead.
        final class DishNoticeAction extends Lambda<Unit> implements Function0<Unit> {
            public final void perform() {
                BannerDetailFragment.getPresenterFrom(BannerDetailFragment.this).onDishUpdated(dish);
            }

            DishNoticeAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        // Applies the same null-to-empty rule for the name as onRemoveDish, written inline.
        DishDialogsKt.showConfirmDialog(this, name == null ? "" : name, null, new DishNoticeAction());
    }

    /**
     * Shows the total row only when the cart has at least one dish. The total text and the bottom
     * bar are updated only when the dish list is non-null; a null list hides the bar and leaves
     * the total text as it was.
     */
    @Override
    public void showCart(CartModel cart) {
        Intrinsics.checkNotNullParameter(cart, "cart");
        LinearLayout linearLayout = getBinding2().rllTotalPrice;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.rllTotalPrice");
        Collection dishes = cart.getDishes();
        // The row is visible only for a non-null, non-empty list. For example, 3 dishes show it,
        // while null or 0 dishes hide it.
        ViewUtils.setVisible(linearLayout, !(dishes == null || dishes.isEmpty()), 0, 2, null);
        if (cart.getDishes() != null) {
            // The dishes total is formatted as a number and then inserted into the currency string
            // resource.
            getBinding2().tvTotalPrice.setText(ResourceUtils2.getFormattedString(R.string.general_currency_new, CurrencyFormatter.formatNumber(cart.getDishesTotal())));
            // An empty but non-null list also reaches this line; 0 > 0 is false, so the bar is
            // hidden.
            setBottomBarVisible(cart.getDishes().size() > 0);
            return;
        }
        setBottomBarVisible(false);
    }

    @Override
    public DishActionCallback createPresenter() {
        return new BannerDishesPresenter(this);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // Returns the shared inflater so the base class builds a DetailBannerFragmentBinding. The
        // cast only widens the return type.
        return (Function3) BindingInflater.INSTANCE;
    }

    /**
     * Each class registered here is later addressed by class: BannerEvent in showBanner,
     * TitleHeaderItem in showRecommendedDishes, and WholesaleDishItem in showDishes and the update
     * methods.
     */
    @Override
    public void initAdapter() {
        registerItemType(BannerEvent.class);
        addItem(Reflection.getOrCreateKotlinClass(TitleHeaderItem.class));
        addItem(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class));
    }

    /**
     * Both arguments are optional. An EVENT_ID of 0, which is also what getInt returns for a
     * missing key, counts as no event. A BANNER that is missing or is not a BannerModel is
     * ignored. When both are present, both presenter calls run, event first.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle eventArguments = getArguments();
        if (eventArguments != null) {
            int eventId = eventArguments.getInt("EVENT_ID");
            if (eventId != 0) {
                // The event id is passed to onDishRemovedAt unchanged.
                presenter.onDishRemovedAt(eventId);
            }
        }
        Bundle arguments = getArguments();
        BannerModel it = null;
        Serializable serializable = arguments == null ? null : arguments.getSerializable("BANNER");
        // instanceof is false for null, so this one test covers both a missing key and a value of
        // the wrong type.
        if (serializable instanceof BannerModel) {
            it = (BannerModel) serializable;
        }
        if (it != null) {
            presenter.onBannerClicked(it);
        }
    }

    /**
     * Asks the presenter for the cart on every resume, including the first, so showCart runs again
     * whenever the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onRefreshCart();
    }

    /**
     * Static accessor that BindingSupplier uses to reach the base class's binding from the nested
     * class.
     */
    public static final ViewBinding getBindingFrom(BannerDetailFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Starts the presenter's subscriptions first, then wires the action bar and the bottom
     * buttons. If no activity is attached at this point, none of the listeners is set.
     */
    @Override
    public void initObservers() {
        super.initObservers();
        presenter.subscribeEvents();
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            DetailBannerFragmentBinding binding2 = getBinding2();
            binding2.actionbar.setBackListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Back finishes the hosting activity as a whole.
                    activity.finish();
                    return Unit.INSTANCE;
                }
            });
            // Bound to the copy icon in the action bar. Invoking it calls the presenter's
            // onEmptyCart.
            final class EmptyCartAction extends Lambda<Unit> implements Function0<Unit> {
                public final void perform() {
                    BannerDetailFragment.getPresenterFrom(BannerDetailFragment.this).onEmptyCart();
                }

                EmptyCartAction() {
                    super(0);
                }

                @Override
                public final Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }
            binding2.actionbar.setMenuIcon(R.drawable.ic_menu_copy, new EmptyCartAction());
            // Goes through the static onOrderReviewClick, which logs the tap before opening the
            // order screen.
            binding2.btnReviewOrder.setOnClickListener(view -> onOrderReviewClick(this, view));
            ViewUtils.setOnClickAction(binding2.lnlPlaceOrder, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The result 1009 is set before finish, so the caller of this activity
                    // receives it when the activity closes.
                    activity.setResult(1009);
                    activity.finish();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Logs the order-review tap, then starts the intent built by createNoGroupDishIntent from the
     * fragment's activity. The first parameter is the fragment itself.
     */
    public static final void onOrderReviewClick(BannerDetailFragment banner_detail_fragment, View view) {
        Intrinsics.checkNotNullParameter(banner_detail_fragment, "this$0");
        AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.LoSupplyDishScreen().onClickShowOrderReview());
        banner_detail_fragment.startActivity(LoSupplyOrderProcessActivity.createNoGroupDishIntent(banner_detail_fragment.getActivity()));
    }

    /**
     * Shows the place-order row. showEmptyCart does the opposite and hides the same row.
     */
    @Override
    public void hideEmptyState() {
        LinearLayout linearLayout = getBinding2().lnlPlaceOrder;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.lnlPlaceOrder");
        ViewUtils.show(linearLayout);
    }

    /**
     * Wraps each model in a WholesaleDishItem that has this fragment as its listener, then hands
     * the list to replaceItems under the dish class. For example, 4 models produce 4 items.
     */
    @Override
    public void showDishes(List<? extends DishModel> dishModels) {
        Intrinsics.checkNotNullParameter(dishModels, "dishModels");
        ItemAdapter itemAdapter = this.adapter;
        KClass itemType = Reflection.getOrCreateKotlinClass(WholesaleDishItem.class);
        // dishModels is a List, so its size becomes the initial capacity; the value 10 is only the
        // fallback for an Iterable that has no size.
        ArrayList<AdapterItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dishModels, 10));
        for (DishModel model : dishModels) {
            arrayList.add(new WholesaleDishItem(model, this));
        }
        itemAdapter.replaceItems(itemType, arrayList);
    }

    @Override
    public void showEmptyCart() {
        LinearLayout linearLayout = getBinding2().lnlPlaceOrder;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.lnlPlaceOrder");
        ViewUtils.hide(linearLayout);
    }

    /**
     * Stores the title as well as displaying it, because showErrorMessage later reads the stored
     * field.
     */
    @Override
    public void showMessage(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        getBinding2().actionbar.setTitle(title);
    }

    @Override
    public void onDishRemoved(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "mDishModel");
        presenter.onDishAdded(dish);
    }

    /**
     * The selection is logged with the dish id before the presenter handles the dish.
     */
    @Override
    public void onSelectDish(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dishModel");
        AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.LoSupplyDishScreen().onSelectingDish(dish.getId()));
        presenter.onDishSelected(dish);
    }

    /**
     * Returns early when detached, because the detail intent needs the activity as its context.
     */
    @Override
    public void onRecommendDishClick(DishModel dishModel) {
        FragmentActivity activity;
        Intrinsics.checkNotNullParameter(dishModel, "dish");
        if ((activity = getActivity()) == null)
            return;
        startActivity(LoSupplyRecommendActivity.createItemDetailsIntent(activity, dishModel));
    }

    /**
     * Puts the banner into the adapter under the BannerEvent class registered in initAdapter.
     */
    @Override
    public void showBanner(BannerModel bannerModel) {
        Intrinsics.checkNotNullParameter(bannerModel, "bannerModel");
        adapter.setItemOfClass(BannerEvent.class, new BannerEvent(bannerModel));
    }

    /**
     * Opens the copy-link screen for bannerId using the stored title field; the mTitle argument is
     * only checked for null. The slide transition is applied only when an activity is attached.
     */
    @Override
    public void showErrorMessage(int bannerId, String mTitle) {
        Intrinsics.checkNotNullParameter(mTitle, "mTitle");
        Intent newIntent = CopyLinkBannerActivity.newIntent(getContext(), bannerId, title);
        Intrinsics.checkNotNullExpressionValue(newIntent, "newInstance(\n            context, mIdBanner, nameBanner\n        )");
        startActivity(newIntent);
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Loads the not-supported text and shows it through the base class's showError.
     */
    public void showNotSupportedError() {
        String message = getString(R.string.error_not_support_without_code);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_not_support_without_code)");
        showError(message);
    }

    /**
     * Rebuilds the item at position with the new quantity using setItemAt. updateDishOption builds
     * the same item but passes it to changeItemAt instead.
     */
    @Override
    public void updateDishQuantity(DishModel dish, int position, int quantity) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        adapter.setItemAt(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), position, new WholesaleDishItem(dish, quantity, this));
    }

    @Override
    public void updateDishOption(DishModel dishModel, int position, int quantity) {
        Intrinsics.checkNotNullParameter(dishModel, "dishModel");
        adapter.changeItemAt(Reflection.getOrCreateKotlinClass(WholesaleDishItem.class), position, new WholesaleDishItem(dishModel, quantity, this));
    }

    /**
     * The first call runs BindingSupplier; every later call returns the cached binding.
     */
    public final DetailBannerFragmentBinding getBinding2() {
        return (DetailBannerFragmentBinding) this.binding2$delegate.getValue();
    }

    /**
     * Finishes the host activity. Does nothing when the fragment is detached.
     */
    public void closeScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Sets the title header from a resource, then passes the wrapped dishes to addItems, whereas
     * showDishes uses replaceItems.
     */
    @Override
    public void showRecommendedDishes(List<? extends DishModel> dishModels) {
        Intrinsics.checkNotNullParameter(dishModels, "dishModels");
        ItemAdapter itemAdapter = this.adapter;
        KClass headerType = Reflection.getOrCreateKotlinClass(TitleHeaderItem.class);
        String header = ResourceUtils2.getString(R.string.item_detail_banner_title);
        Intrinsics.checkNotNullExpressionValue(header, "getString(R.string.item_detail_banner_title)");
        itemAdapter.setItem(headerType, new TitleHeaderItem(header));
        ItemAdapter itemAdapter2 = this.adapter;
        KClass dishType = Reflection.getOrCreateKotlinClass(WholesaleDishItem.class);
        ArrayList<AdapterItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dishModels, 10));
        for (DishModel model : dishModels) {
            arrayList.add(new WholesaleDishItem(model, this));
        }
        itemAdapter2.addItems(dishType, arrayList);
    }

    /**
     * Show cảnh báo khi đã đạt số currency max trong kho
     */
    @Override
    public void showMaxStockDialog(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        // The dialog is skipped silently unless isAdded() returns true and a FragmentManager is
        // available. The other dialogs follow the same rule.
        if (isAdded()) {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
                String dialogTitle = ResourceUtils2.getString(R.string.dialog_max_stock_title);
                Intrinsics.checkNotNullExpressionValue(dialogTitle, "getString(R.string.dialog_max_stock_title)");
                dialog.setTitle(dialogTitle);
                dialog.setDescription(ResourceUtils2.getString(R.string.dialog_max_stock_description));
                String positiveText = ResourceUtils2.getString(R.string.general_action_understand_1);
                Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.general_action_understand_1)");
                // The positive action is empty; it only returns Unit.
                dialog.setPositiveButton(positiveText, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return Unit.INSTANCE;
                    }
                });
                dialog.show(manager, "MAX_STOCK_COUNT");
            }
        }
    }

    /**
     * Follows the same pattern as showMaxStockDialog, but the dialog has no title and uses the
     * quantity-specific description.
     */
    @Override
    public void showMaxStockQuantityDialog() {
        if (isAdded()) {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
                dialog.setDescription(ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity));
                String positiveText = ResourceUtils2.getString(R.string.general_action_understand_1);

                dialog.setPositiveButton(positiveText, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return Unit.INSTANCE;
                    }
                });
                dialog.show(manager, "MAX_STOCK_WITH_QUANTITY");
            }
        }
    }

    /**
     * Follows the same pattern, showing the coming-soon text under the tag UP_COMING.
     */
    @Override
    public void showComingSoonDialog() {
        if (isAdded()) {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
                dialog.setDescription(ResourceUtils2.getString(R.string.dialog_on_coming));
                String positiveText = ResourceUtils2.getString(R.string.general_action_understand_1);
                Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.general_action_understand_1)");
                dialog.setPositiveButton(positiveText, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return Unit.INSTANCE;
                    }
                });
                dialog.show(manager, "UP_COMING");
            }
        }
    }

    /**
     * Only checks the argument; a tap on a dish name triggers nothing else here.
     */
    @Override
    public void onDishNameClick(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
    }

    /**
     * After the base refresh runs, asks the presenter to show the dish picker.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.showDishPicker();
    }

    /**
     * Hands both values to openLogin, which pairs them with the BANNER screen in a RedirectInfo.
     */
    @Override
    public void onLoginRequired(int mIdRedirect, int mTypeRedirect) {
        openLogin(mIdRedirect, mTypeRedirect);
    }

    @Override
    public void onPromotionApplied(DishModel dish, PromotionCampaigns promotion) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        presenter.onDishPromotion(dish, promotion);
    }

    /**
     * The positive action asks the presenter to delete the dish, and the negative action is empty.
     * Unlike showDifferentSupplierPromotionDialog, neither action calls dismiss itself.
     */
    @Override
    public void showDifferentSupplierDialog(final DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        if (isAdded()) {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
                dialog.setDescription(getString(R.string.search_dialog_dif_supplier_des));
                String dialogTitle = getString(R.string.search_dialog_dif_supplier_title);
                Intrinsics.checkNotNullExpressionValue(dialogTitle, "getString(R.string.search_dialog_dif_supplier_title)");
                dialog.setTitle(dialogTitle);
                String positiveText = getString(R.string.search_dialog_btn_positive);
                Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.search_dialog_btn_positive)");
                // Captures the final dish parameter so the presenter call runs on the dish that
                // opened the dialog.
                final class ChangeCartAction extends Lambda<Unit> implements Function0<Unit> {
                    public final void perform() {
                        BannerDetailFragment.getPresenterFrom(BannerDetailFragment.this).onDishDeleted(dish);
                    }

                    ChangeCartAction() {
                        super(0);
                    }

                    @Override
                    public final Unit invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                dialog.setPositiveButton(positiveText, new ChangeCartAction());
                dialog.setNegativeButton(getString(R.string.search_dialog_btn_negative), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return Unit.INSTANCE;
                    }
                });
                dialog.show(manager, "CONFIRM_CHANGE_CART");
            }
        }
    }

    /**
     * The positive choice removes the dish and then applies the promotion to it, in that order.
     * Both buttons call dialog.dismiss() themselves.
     */
    @Override
    public void showDifferentSupplierPromotionDialog(final DishModel dish, final PromotionCampaigns promotion) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        if (isAdded()) {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                final ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
                dialog.setDescription(ResourceUtils2.getString(R.string.search_dialog_dif_supplier_des));
                String dialogTitle = ResourceUtils2.getString(R.string.search_dialog_dif_supplier_title);
                Intrinsics.checkNotNullExpressionValue(dialogTitle, "getString(R.string.search_dialog_dif_supplier_title)");
                dialog.setTitle(dialogTitle);
                String positiveText = ResourceUtils2.getString(R.string.search_dialog_btn_positive);
                Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.search_dialog_btn_positive)");
                final class ChangeCartWholesaleAction extends Lambda<Unit> implements Function0<Unit> {
                    public final void perform() {
                        BannerDetailFragment.getPresenterFrom(BannerDetailFragment.this).onDishDeleted(dish);
                        BannerDetailFragment.getPresenterFrom(BannerDetailFragment.this).onDishPromotion(dish, promotion);
                        dialog.dismiss();
                    }

                    ChangeCartWholesaleAction() {
                        super(0);
                    }

                    @Override
                    public final Unit invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                dialog.setPositiveButton(positiveText, new ChangeCartWholesaleAction());
                dialog.setNegativeButton(ResourceUtils2.getString(R.string.search_dialog_btn_negative), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    }
                });
                dialog.show(manager, "CONFIRM_CHANGE_CART_BUY_WHOLESALE");
            }
        }
    }

    /**
     * Load-more and refresh are both turned on; a refresh reaches onRefresh above.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Starts login from the host activity with a RedirectInfo that pairs the two ids with the
     * BANNER screen, then applies the slide transition. Does nothing when detached.
     */
    public final void openLogin(int idRedirect, int typeRedirect) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(LoginActivity.createIntent(activity, new RedirectInfo(idRedirect, typeRedirect, RedirectLosupplyScreen.BANNER)));
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Shows or hides the bottom container and, in the same step, switches the review button's
     * background between the red and gray drawables so the two stay in step.
     */
    public final void setBottomBarVisible(boolean visible) {
        DetailBannerFragmentBinding binding = getBinding2();
        if (visible) {
            LinearLayout linearLayout = binding.lnlContainerBottom;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lnlContainerBottom");
            ViewUtils.show(linearLayout);
            binding.btnReviewOrder.setBackgroundResource(R.drawable.sl_red_radius);
            return;
        }
        LinearLayout linearLayout2 = binding.lnlContainerBottom;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "lnlContainerBottom");
        ViewUtils.hide(linearLayout2);
        binding.btnReviewOrder.setBackgroundResource(R.drawable.bg_gray_eb_radius);
    }

    /**
     * Static accessor that the local action classes use to reach the presenter.
     */
    public static final DishActionCallback getPresenterFrom(BannerDetailFragment bannerDetailFragment) {
        return bannerDetailFragment.presenter;
    }

    /**
     * Function object that forwards its three arguments to DetailBannerFragmentBinding.inflate.
     * Its single INSTANCE is what getBindingInflater returns.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        @Override
        public Object invoke(Object inflater, Object group, Object attachToParent) {
            return inflate((LayoutInflater) inflater, (ViewGroup) group, (Boolean) attachToParent);
        }

        public final DetailBannerFragmentBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return DetailBannerFragmentBinding.inflate(inflater, group, attachToParent);
        }

        public BindingInflater() {
            // Describes the referenced method to the function reference: arity 3, its owner class,
            // its name and its JVM signature.
            super(3, DetailBannerFragmentBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/DetailBannerFragmentBinding;",
                    0);
        }
    }

    /**
     * Builds fragments whose arguments contain exactly one of the two keys that initData looks
     * for.
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * An idEvent of 0 is still stored, but initData treats it the same as no event.
         */
        public final BannerDetailFragment newInstanceForEvent(int idEvent) {
            BannerDetailFragment banner_detail_fragment = new BannerDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("EVENT_ID", idEvent);
            Unit instance = Unit.INSTANCE;
            banner_detail_fragment.setArguments(bundle);
            return banner_detail_fragment;
        }

        /**
         * putSerializable relies on BannerModel being Serializable. initData reads the value back
         * under the same BANNER key.
         */
        public final BannerDetailFragment newInstanceForBanner(BannerModel banner) {
            Intrinsics.checkNotNullParameter(banner, "banner");
            BannerDetailFragment banner_detail_fragment = new BannerDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("BANNER", banner);
            banner_detail_fragment.setArguments(bundle);
            return banner_detail_fragment;
        }

        /**
         * Delegates to the no-arg constructor; the marker argument is not used. FACTORY is created
         * through this constructor with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
