/*
 * Fragment that shows a merchant's promotions and campaigns in one adapter section and implements
 * PromotionsView with methods that fill, update or remove rows, show filter state and open confirm
 * or error dialogs. Launch arguments are read lazily from the argument bundle. In initData they
 * may push a create or detail screen into R.id.fragment_container before the presenter's onInit
 * and onReset run. Dialog positive buttons send the chosen model's id to presenter methods, and
 * negative buttons use shared no-op callbacks. Detail, create and select screens go through the
 * parent fragment manager, while dialogs and sheets use the child fragment manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.promotion.FilterType;
import lozi.loship_merchant.models.promotion.ModeType;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.screens.promotions.activity.EditPromotionActivity;
import lozi.loship_merchant.widget.ActionbarUser;

public final class PromotionListFragment extends BaseCollectionFragment<FilterListener> implements PromotionsView {
    /**
     * newInstance attaches a bundle that the lazy fields read by the keys EATERY_ID,
     * PROMOTION_CODE, PROMOTION_ID and NAVIGATE_TO_CREATE_PROMOTION. createInstance sets no
     * arguments, so the code reads as "" and the other values come from the orZero and orFalse
     * helpers given null.
     */
    public static final PromotionListFragmentFactory factory = new PromotionListFragmentFactory(null);
    /**
     * Resolved once, on the first getListBinding call, and then cached by the Kotlin lazy
     * delegate. The cast matches the inflater returned by getBindingInflater.
     */
    public final Lazy binding = LazyKt.lazy(() -> (FragmentListPromotionBinding) getBindingFromFragment(this));
    /**
     * Like the other argument fields, this is read once and cached, so arguments replaced after
     * the first read are not seen.
     */
    public final Lazy eateryId = LazyKt.lazy(() -> {
        Bundle bundle = getArguments();
        // Bundle.getInt yields 0 when the key is absent, so a bundle without EATERY_ID gives 0.
        return NumberUtils.orZero(bundle == null ? null : Integer.valueOf(bundle.getInt("EATERY_ID")));
    });
    public final Lazy promotionCode = LazyKt.lazy(() -> {
        Bundle bundle = getArguments();
        String code;
        if (bundle == null) {
            code = null;
        } else {
            code = bundle.getString("PROMOTION_CODE");
        }
        // A missing bundle or key gives "", which initData treats as "no code" through its length
        // check.
        return code == null ? "" : code;
    });
    public final Lazy promotionId = LazyKt.lazy(() -> {
        Bundle bundle = getArguments();
        // 0 means no id; initData opens a detail screen by id only when this value is nonzero.
        return NumberUtils.orZero(bundle == null ? null : Integer.valueOf(bundle.getInt("PROMOTION_ID")));
    });
    public final Lazy navigateToCreatePromotion = LazyKt.lazy(() -> {
        Bundle bundle = getArguments();
        // Bundle.getBoolean yields false when the key is absent, so the create screen opens only
        // when the flag is set to true.
        return BooleanHelper.INSTANCE.orFalse(bundle == null ? null : Boolean.valueOf(bundle.getBoolean("NAVIGATE_TO_CREATE_PROMOTION")));
    });

    /**
     * Action bar back handler. It finishes the hosting activity, and does nothing when the
     * fragment has no activity.
     */
    public static final void onBackClicked(PromotionListFragment this$0) {
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    public final FragmentListPromotionBinding getListBinding() {
        // The first call here triggers the binding lazy; later calls return the cached binding.
        return (FragmentListPromotionBinding) this.binding.getValue();
    }

    public static final class PromotionListFragmentFactory {
        public PromotionListFragmentFactory() {
        }

        public final PromotionListFragment createInstance() {
            return new PromotionListFragment();
        }

        public final PromotionListFragment newInstance(Bundle args) {
            PromotionListFragment fragment = new PromotionListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public PromotionListFragmentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public PromotionListFragment() {
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public PromotionsPresenter createPresenter() {
        // The presenter is given this fragment as its view.
        return new PromotionsPresenter(this);
    }

    @Override
    public void showEmptyState() {
        // Passes a single EmptyPromotionItem for the PromotionItem2 section key.
        this.adapter.setItem(Reflection.getOrCreateKotlinClass(PromotionItem2.class), new EmptyPromotionItem());
    }

    @Override
    public void initAdapter() {
        // Registers the section keyed by the PromotionItem2 Kotlin class. Every adapter call in
        // this fragment (set, add, update, remove) uses that same key.
        this.addItem(Reflection.getOrCreateKotlinClass(PromotionItem2.class));
    }

    // Opens the create or detail screen requested by the arguments, then loads the list.
    @Override
    public void initData() {
        // Order decides which screen opens. The flag opens the create screen (with the code, if
        // any). Otherwise a code beats an id. For example, code "A" with id 5 opens detail by
        // code, and id 5 is ignored.
        if (this.isNavigateToCreatePromotion()) {
            FragmentNavigator3.addFragmentWithTag(this.getParentFragmentManager(), CreatePromotionFragment.newInstanceWithCode(this.getEateryId(), this.getPromotionCode()), R.id.fragment_container, CreatePromotionFragment.class.getSimpleName());
        } else if (this.getPromotionCode().length() > 0) {
            FragmentNavigator3.addFragmentWithTag(this.getParentFragmentManager(), PromotionDetailFragment.Companion.createWithCode(this.getPromotionCode(), this.getEateryId()), R.id.fragment_container, PromotionListFragment.class.getSimpleName());
        } else if (this.getPromotionId() != 0) {
            FragmentNavigator3.addFragmentWithTag(this.getParentFragmentManager(), PromotionDetailFragment.Companion.createWithIds(this.getPromotionId(), this.getEateryId()), R.id.fragment_container, PromotionListFragment.class.getSimpleName());
        }
        // The presenter always runs onInit then onReset, even when a create or detail screen was
        // just added above the list.
        FilterListener presenter = this.presenter;
        presenter.onInit();
        presenter.onReset();
    }

    @Override
    public void initObservers() {
        ActionbarUser actionBar = this.getListBinding().actionBar;
        // The back listener routes through the static onBackClicked and the done listener through
        // onDoneClicked, each passing this fragment.
        actionBar.setBackListener(() -> {
            onBackClicked(PromotionListFragment.this);

        });
        actionBar.setDoneListener(() -> {
            onDoneClicked(PromotionListFragment.this);

        });
    }

    @Override
    public void initViewModel() {
        ActionbarUser actionBar = this.getListBinding().actionBar;
        // Sets the list title and the label of the done button, which onDoneClicked uses to open
        // the create-select screen.
        actionBar.setTitle(this.getString(R.string.fragment_merchant_manage_list_code));
        actionBar.setTitleDone(this.getString(R.string.promotion_code_create_title));
    }

    @Override
    public void showHelpDialog() {
        HelpDialogFragment helpDialog = HelpDialogFragment.newInstance();
        helpDialog.setText2(this.getString(R.string.help_discount));
        // Shown through the child manager, so the dialog belongs to this fragment.
        helpDialog.show(this.getChildFragmentManager(), HelpDialogFragment.class.getSimpleName());
    }

    @Override
    public void updatePromotionItem(int position, AdapterItem<?> recycleItem) {
        // position is an index within the PromotionItem2 section, not within the whole adapter.
        this.adapter.updateItem(Reflection.getOrCreateKotlinClass(PromotionItem2.class), position, recycleItem);
    }

    @Override
    public void appendPromotions(List<? extends AdapterItem<?>> recycleItems) {
        // Appends to the section, while showPromotions replaces it. The raw List cast fits the
        // item list to the adapter's parameter type.
        this.adapter.addItems(Reflection.getOrCreateKotlinClass(PromotionItem2.class), (List) recycleItems);
    }

    @Override
    public void showPromotions(List<? extends AdapterItem<?>> recycleItems) {
        this.adapter.setItems(Reflection.getOrCreateKotlinClass(PromotionItem2.class), (List) recycleItems);
    }

    @Override
    public void applyFilter(final FilterType filterType) {
        // Only updates the filter view's displayed type; no presenter call is made here.
        this.getListBinding().filterView.setFilterType(filterType);
    }

    @Override
    public void showModeSelector(final FilterType filterType, final ModeType modeType, final Function0<Unit> onClickFilter, final Function1<? super ModeType, Unit> onSelectMode) {
        // The filter view gets the caller's click and mode callbacks, so its taps go straight back
        // to the caller.
        this.getListBinding().filterView.bind(filterType, modeType, onClickFilter, onSelectMode);
    }

    @Override
    public void trackCampaignView(int promotionId, int eateryId) {
        // Adds the campaign detail screen via createCampaign, tagged with
        // PromotionDetailFragment's simple name.
        FragmentNavigator3.addFragmentWithTag(this.getParentFragmentManager(), PromotionDetailFragment.Companion.createCampaign(promotionId, eateryId), R.id.fragment_container, PromotionDetailFragment.class.getSimpleName());
    }

    @Override
    public void trackPromotionImpression(int promotionId) {
        // Opens EditPromotionActivity with PROMOTION_ID as the only extra. Compare
        // trackCampaignImpression, which also sets IS_CAMPAIGN.
        Intent intent = new Intent(this.getActivity(), EditPromotionActivity.class);
        intent.putExtra("PROMOTION_ID", promotionId);
        this.startActivity(intent);
        Activity activity = this.getActivity();
        if (activity != null) {
            // overridePendingTransition is called right after startActivity so that this launch
            // gets the slide animation; it is skipped when detached.
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void trackPromotionView(int promotionId, int eateryId) {
        // Adds a detail screen built from the two ids, tagged with PromotionDetailFragment's
        // simple name.
        FragmentNavigator3.addFragmentWithTag(this.getParentFragmentManager(), PromotionDetailFragment.Companion.createWithIds(promotionId, eateryId), R.id.fragment_container, PromotionDetailFragment.class.getSimpleName());
    }

    @Override
    public void applyPromotionCode(final String promotionCode, final int type) {
        ConfirmDialog dialog = ConfirmDialog.Companion.create();
        String label = this.getString(R.string.promotion_reject_confirm_title);
        // The title format gets the code as its single argument; for example, code "ABC" fills the
        // title's placeholder. Arrays.copyOf only builds the one-element varargs array.
        label = String.format(label, Arrays.copyOf(new Object[]{promotionCode}, 1));
        dialog.setTitle(label);
        dialog.setMessage(this.getString(R.string.promotion_reject_confirm_content));
        label = this.getString(R.string.general_action_reject_promotion);
        dialog.setPositiveButton(label, () -> {
            // The lambda captures type, so confirming passes the same value to onTypeChanged that
            // this method received.
            getPresenter(this).onTypeChanged(type);
            return Unit.INSTANCE;
        });
        dialog.setNegativeButton(this.getString(R.string.general_action_later), LaterClickAction.INSTANCE);
        dialog.show(this.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    @Override
    public void refreshList() {
        // Only shows a success toast; this method does not touch the list or the presenter.
        String message = this.getString(R.string.promotion_reject_success_title);
        this.showToast(message);
    }

    @Override
    public void showPromotionDetail(final Object promotion) {
        String label;
        // Builds a confirm dialog per model type; an object that is neither PromotionModel nor
        // PromotionCampaignModel shows nothing.
        if (promotion instanceof PromotionModel) {
            SpannableStringBuilder message = new SpannableStringBuilder(this.getString(R.string.promotion_dialog_delete_confirm));
            // The builder wraps message itself, so after build() the same message holds the base
            // text followed by the code in red_f7 with the given alignment.
            SpanBuilder codeSpan = SpanBuilder.create(message);
            codeSpan.appendFormat("%s", ((PromotionModel) promotion).getCode());
            codeSpan.setColor(ResourceUtils2.getColor(R.color.red_f7));
            codeSpan.setAlignment(SpanAlignment.alignment);
            codeSpan.build();
            ConfirmDialog dialog = ConfirmDialog.Companion.create();
            dialog.setSpannableMessage(message);
            label = this.getString(R.string.promotion_dialog_delete_code);
            dialog.setPositiveButton(label, () -> {
                FilterListener presenter = getPresenter(this);
                if (presenter != null) {
                    // Confirming sends the promotion's id to onDaysChanged, skipped if the
                    // presenter is null.
                    presenter.onDaysChanged(((PromotionModel) promotion).getId());
                }
                return Unit.INSTANCE;
            });
            dialog.setNegativeButton(this.getString(R.string.confirm_dialog_label_title), DeleteConfirmBackAction.INSTANCE);
            dialog.show(this.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
        } else if (promotion instanceof PromotionCampaignModel) {
            ConfirmDialog dialog = ConfirmDialog.Companion.create();
            dialog.setMessage(this.getString(R.string.item_promotion_campaign_details_delete_campaign_title));
            label = this.getString(R.string.general_action_remove_now);
            dialog.setPositiveButton(label, () -> {
                // Confirming sends the campaign's id to onPageChanged.
                getPresenter(this).onPageChanged(((PromotionCampaignModel) promotion).getId());
                return Unit.INSTANCE;
            });
            dialog.setNegativeButton(this.getString(R.string.general_action_back), DeleteCampaignBackAction.INSTANCE);
            dialog.show(this.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
        }

    }

    @Override
    public void notifyItemRemoved(int position) {
        this.adapter.removeItem(Reflection.getOrCreateKotlinClass(PromotionItem2.class), position);
    }

    @Override
    public void showPromotionStats(final Object promotion) {
        String label;
        // Same branching as showPromotionDetail, but with activation texts and the presenter's
        // onStatusChanged and onSortChanged.
        if (promotion instanceof PromotionModel) {
            SpannableStringBuilder message = new SpannableStringBuilder(this.getString(R.string.promotion_detail_active_confirm));
            SpanBuilder codeSpan = SpanBuilder.create(message);
            codeSpan.appendFormat("%s", ((PromotionModel) promotion).getCode());
            codeSpan.setColor(ResourceUtils2.getColor(R.color.red_f7));
            codeSpan.setAlignment(SpanAlignment.alignment);
            codeSpan.build();
            // A second builder on the same message appends today's date after the red code in
            // default styling, so the code span must be built first. For example, the result is
            // the confirm text, then the code, then the date.
            SpanBuilder dateSpan = SpanBuilder.create(message);
            dateSpan.appendFormat("%s", DateUtils.getTodayString());
            dateSpan.build();
            ConfirmDialog dialog = ConfirmDialog.Companion.create();
            dialog.setSpannableMessage(message);
            label = this.getString(R.string.confirm_dialog_button_title);
            dialog.setPositiveButton(label, () -> {
                // Confirming sends the promotion's id to onStatusChanged.
                getPresenter(this).onStatusChanged(((PromotionModel) promotion).getId());
                return Unit.INSTANCE;
            });
            dialog.setNegativeButton(this.getString(R.string.confirm_dialog_label_title), ConfirmLabelClickAction.INSTANCE);
            dialog.show(this.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
        } else if (promotion instanceof PromotionCampaignModel) {
            ConfirmDialog dialog = ConfirmDialog.Companion.create();
            label = this.getString(R.string.item_promotion_campaign_details_active_campaign_title);
            dialog.setTitle(label);
            dialog.setMessage(this.getString(R.string.item_promotion_campaign_details_active_campaign_warning));
            label = this.getString(R.string.general_action_active);
            dialog.setPositiveButton(label, () -> {
                FilterListener presenter = getPresenter(this);
                if (presenter != null) {
                    // Confirming sends the campaign's id to onSortChanged, skipped if the
                    // presenter is null.
                    presenter.onSortChanged(((PromotionCampaignModel) promotion).getId());
                }
                return Unit.INSTANCE;
            });
            dialog.setNegativeButton(this.getString(R.string.general_action_back), ActiveCampaignBackAction.INSTANCE);
            dialog.show(this.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
        }

    }

    @Override
    public void trackCampaignImpression(int promotionId) {
        Intent intent = new Intent(this.getActivity(), EditPromotionActivity.class);
        intent.putExtra("PROMOTION_ID", promotionId);
        // IS_CAMPAIGN true sets the campaign flag on the same screen used by
        // trackPromotionImpression.
        intent.putExtra("IS_CAMPAIGN", true);
        this.startActivity(intent);
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void showErrorMessage(int errorRes) {
        ConfirmDialog dialog = ConfirmDialog.Companion.create();
        // errorRes is mapped through getCampaignErrorRes before lookup; the dialog has only a back
        // button.
        dialog.setMessage(this.getString(PromotionErrorMapper.getCampaignErrorRes(errorRes)));
        dialog.setNegativeButton(this.getString(R.string.general_action_back), ErrorBackAction.INSTANCE);
        dialog.show(this.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    @Override
    public void showErrorCode(int errorRes) {
        ConfirmDialog dialog = ConfirmDialog.Companion.create();
        // Same dialog as showErrorMessage, but mapped through getPromotionErrorRes and closed by
        // ServerErrorBackAction.
        dialog.setMessage(this.getString(PromotionErrorMapper.getPromotionErrorRes(errorRes)));
        dialog.setNegativeButton(this.getString(R.string.general_action_back), ServerErrorBackAction.INSTANCE);
        dialog.show(this.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    @Override
    public void showCampaignDeleteError(int errorCode) {
        ConfirmDialog dialog = ConfirmDialog.Companion.create();
        String title = this.getString(R.string.fragment_active_promotion_campaign_popup_error_title);
        dialog.setTitle(title);
        // Adds a title over the campaign-mapped message; the only button is back.
        dialog.setMessage(this.getString(PromotionErrorMapper.getCampaignErrorRes(errorCode)));
        dialog.setNegativeButton(this.getString(R.string.general_action_back), CampaignErrorBackAction.INSTANCE);
        dialog.show(this.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    @Override
    public void showFilterSheet(final FilterType filterType) {
        BaseBottomSheetDialog sheet = FilterDialog.Companion.newInstance(filterType, it -> {
            // The sheet's selection callback forwards the chosen filter type to
            // onFilterTypeSelected.
            getPresenter(this).onFilterTypeSelected(it);
            return Unit.INSTANCE;
        });
        FragmentManager manager = this.getChildFragmentManager();
        sheet.show(manager, FilterDialog.class.getSimpleName());
    }

    @Override
    public void showErrorText(final String errorCode) {
        String message;
        // A switch on a String throws NullPointerException for a null errorCode. Listed codes pick
        // a fixed message, and any other code goes into the generic format; for example, "999"
        // becomes that format's single argument.
        switch (errorCode) {
            case "400300":
                message = this.getString(R.string.promotion_claim_error_by_promotion_expired);
                break;
            case "400301":
                message = this.getString(R.string.promotion_claim_error_by_eatery_claimed);
                break;
            case "400302":
                message = this.getString(R.string.promotion_claim_error_by_eatery_running_fixed_price_promotion);
                break;
            case "400303":
                message = this.getString(R.string.promotion_claim_error_by_eatery_is_not_considerated);
                break;
            case "400304":
                message = this.getString(R.string.promotion_claim_error_by_eatery_pay_later_unavailable);
                break;
            case "400305":
                message = this.getString(R.string.promotion_claim_error_by_different_between_service);
                break;
            default: {
                String format = this.getString(R.string.promotion_claim_error_by_magic);
                message = String.format(format, Arrays.copyOf(new Object[]{errorCode}, 1));
                break;
            }
        }

        ConfirmDialog dialog = ConfirmDialog.Companion.create();
        String label = this.getString(R.string.promotion_claim_error_title);
        dialog.setTitle(label);
        dialog.setMessage(message);
        label = this.getString(R.string.general_action_understand);
        // The dialog has only a positive button, and it does nothing beyond closing.
        dialog.setPositiveButton(label, UnderstandClickAction.INSTANCE);
        dialog.show(this.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    public final boolean isNavigateToCreatePromotion() {
        // The cached value is unboxed here.
        return (Boolean) this.navigateToCreatePromotion.getValue();
    }

    public final int getEateryId() {
        return ((Number) this.eateryId.getValue()).intValue();
    }

    public final int getPromotionId() {
        return ((Number) this.promotionId.getValue()).intValue();
    }

    public final String getPromotionCode() {
        return (String) this.promotionCode.getValue();
    }

    @Override
    public void onPromotionCountUpdated(int count) {
        // Forwards the count unchanged to the presenter's onCountChanged.
        this.presenter.onCountChanged(count);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The base refresh runs first, then the presenter is reset.
        this.presenter.onReset();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // The cast widens the binding result to ViewBinding, as the base class expects.
        return (Function3) BindingInflaterFunction.INSTANCE;
    }

    public static final void showAdvertisementDelayed(AdvertisementModel $adsPackage) {
        // Opens the ads promotion select screen for the package, with the flag set to true.
        AdsNavigator.openAdsPromotionSelect($adsPackage, true);
    }

    @Override
    public void showAdsPackage(AdvertisementModel adsPackage) {
        // Opens the review-order screen with null, then posts the select screen to the main looper
        // after 100 ms so that it runs as a later step. The posted lambda captures only
        // adsPackage, not the fragment.
        AdsNavigator.openMerchantAdsReviewOrder(null);
        (new Handler(Looper.getMainLooper())).postDelayed(() -> {
            showAdvertisementDelayed(adsPackage);
        }, 100L);
    }

    // Accessor used by the lazy binding delegate.
    public static final RootProvider getBindingFromFragment(PromotionListFragment fragment) {
        // Casts the base class's binding to RootProvider; the lazy field then casts it again to
        // FragmentListPromotionBinding.
        return (RootProvider) fragment.getBinding();
    }

    // Accessor used by the dialog callbacks.
    public static final FilterListener getPresenter(PromotionListFragment fragment) {
        // Returns the base class's presenter field as it is, without a null check; some dialog
        // callbacks check for null and others do not.
        return fragment.presenter;
    }

    public static final void onDoneClicked(PromotionListFragment this$0) {
        // The done button adds the create-select screen to R.id.fragment_container through the
        // parent manager.
        FragmentNavigator3.addFragmentWithTag(this$0.getParentFragmentManager(), CreatePromotionSelectFragment.Companion.newInstance(), R.id.fragment_container, CreatePromotionSelectFragment.class.getSimpleName());
    }
}
