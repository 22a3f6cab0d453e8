/*
 * Shows one eatery promotion or promotion campaign in a refreshable list and turns presenter
 * results into dialogs, toasts and navigation. The Companion factories store the ids, a promotion
 * code or a campaign flag in the arguments; onViewCreated reads them back and starts the presenter
 * either by id or by code. The presenter answers through the show methods, which either fill the
 * single adapter slot with a detail or campaign item or open a ConfirmDialog. Row actions such as
 * activate, delete or reject first ask for confirmation, and only the positive button's callback
 * calls the presenter. The presenter is released in onDestroyView.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.promotion.ClaimablePromotion;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.screens.promotions.activity.EditPromotionActivity;
import lozi.loship_merchant.widget.ActionbarUser;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Serves both as the presenter's view and as the listener handed to each detail item, so the
 * item's on callbacks come back into this fragment.
 */
@SuppressWarnings("all")
public final class PromotionDetailFragment extends BaseCollectionFragment<PromotionDetailPresenter> implements PromotionView, FragmentCallbacks {

    /**
     * Holds the factory methods; it is built through the marker constructor with null.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_details;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void initAdapter() {
        // Registers PromotionDetailItem as the adapter's only key, and both detail show methods
        // later set their row under it.
        addItem(Reflection.getOrCreateKotlinClass(PromotionDetailItem.class));
    }

    @Override
    public PromotionDetailPresenter createPresenter() {
        // The presenter receives this fragment as its view, so its results arrive through the show
        // methods below.
        return new EateryPromotionPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        (getView() == null ? null :
                (ActionbarUser) getView().findViewById(R.id.actionbar)).setBackListener(() -> onBackClick(this));
        // When there are no arguments or a key is absent, the value falls back to 0 or false; for
        // example, createWithCode stores no PROMOTION_ID, so promotionId reads as 0.
        int promotionId = getArguments() == null ? 0 : getArguments().getInt("PROMOTION_ID", 0);
        int eateryId = getArguments() == null ? 0 : getArguments().getInt("EATERY_ID", 0);
        boolean isCampaign = getArguments() == null ? false : getArguments().getBoolean("IS_CAMPAIGN", false);
        (getView() == null ? null : (ActionbarUser) getView().findViewById(R.id.actionbar)).setTitle(isCampaign ?
                getString(R.string.text_promotion_campaign_detail_title) :
                getString(R.string.fragment_merchant_promotion_details_actionbar));
        // An id of 0 selects the lookup by code instead of by id.
        if (promotionId == 0) {
            String promotionCode = getArguments() == null ? "" : getArguments().getString("PROMOTION_CODE", "");
            if (promotionCode == null) promotionCode = "";
            // An empty code leaves the presenter unset, so nothing loads for that screen.
            if (promotionCode.length() > 0)
                presenter.setPromotionCode(promotionCode);
        } else {
            // isCampaign is true only for createCampaign, which makes the presenter load a
            // campaign instead of a promotion.
            presenter.setup(promotionId, eateryId, isCampaign);
        }

    }

    @Override
    public void hideProgress() {
        // Hiding progress here shows the reject-success text as a toast.
        showToast(getString(R.string.promotion_reject_success_title));
    }

    @Override
    public void showAdvertisement(AdvertisementModel packageModel) {
        // Opens the review-order screen first, then queues showAdsPackage on the main thread 100
        // ms later, so the package selection opens after that call.
        AdsNavigator.openMerchantAdsReviewOrder(null);
        new Handler(Looper.getMainLooper()).postDelayed(() -> showAdsPackage(packageModel), 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super, this ties the presenter's lifetime to this view.
        presenter.onDestroy();
    }

    @Override
    public void showClaimedPromotion(EaterySojuModel eatery, ClaimablePromotion promotion) {
        // Set under the PromotionDetailItem key, the same slot that showCampaignDetail fills
        // with a campaign item: each reload replaces the row shown.
        adapter.setItem(Reflection.getOrCreateKotlinClass(PromotionDetailItem.class), new PromotionDetailItem(eatery, promotion, this));
    }

    public static PromotionDetailFragment newInstance(int promotionId, int eateryId) {
        // Same as Companion.createWithIds, so the fragment opens as a plain promotion with no
        // campaign flag.
        return PromotionDetailFragment.Companion.createWithIds(promotionId, eateryId);
    }

    @Override
    public void showMessageRes(int errorCode) {
        FragmentActivity activity = getActivity();
        // When the fragment is detached there is no activity, so the error is dropped without a
        // dialog.
        if (activity == null) return;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) return;
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        // PromotionErrorMapper turns the numeric code into a string resource, and the single back
        // button runs ErrorBackAction.
        dialog.setMessage(getString(PromotionErrorMapper.getPromotionErrorRes(errorCode)));
        dialog.setNegativeButton(getString(R.string.general_action_back), ErrorBackAction.INSTANCE);
        dialog.show(fragmentManager, "showErrorMessage");
    }

    @Override
    public void showTitleRes(int errorCode) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) return;
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        // Uses the campaign mapping, and its tag is shared with showCount.
        dialog.setMessage(getString(PromotionErrorMapper.getCampaignErrorRes(errorCode)));
        dialog.setNegativeButton(getString(R.string.general_action_back), CampaignErrorBackAction.INSTANCE);
        dialog.show(fragmentManager, "showErrorMessageCampaign");
    }

    @Override
    public void showCount(int currentActiveCount) {
        FragmentActivity activityCampaign = getActivity();
        if (activityCampaign == null) return;
        FragmentManager fragmentManagerCampaign = activityCampaign.getSupportFragmentManager();
        if (fragmentManagerCampaign == null) return;
        // The code of a refused campaign activation, shown through the campaign error mapping.
        int errorCodeCampaign = currentActiveCount;
        // Unlike showTitleRes, this dialog also carries a title, although the message comes from
        // the same campaign mapping.
        ConfirmDialog dialogCampaign = ConfirmDialog.Companion.newInstance();
        dialogCampaign.setTitle(getString(R.string.fragment_active_promotion_campaign_popup_error_title));
        dialogCampaign.setMessage(getString(PromotionErrorMapper.getCampaignErrorRes(errorCodeCampaign)));
        dialogCampaign.setNegativeButton(getString(R.string.general_action_back), CampaignErrorTitleBackAction.INSTANCE);
        dialogCampaign.show(fragmentManagerCampaign, "showErrorMessageCampaign");
    }

    @Override
    public void onPromotionDetail(Object item) {
    }

    @Override
    public void showClaimError(String code) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) return;
        String errorMessage = code;
        // Known claim codes map to their own messages, and any other code falls to the default
        // case; for example, code "X" is put into the generic template through String.format.
        switch (errorMessage) {
            case ClaimPromotionError.PROMOTION_EXPIRED:
                errorMessage = getString(R.string.promotion_claim_error_by_promotion_expired);
                break;
            case ClaimPromotionError.PROMOTION_BE_CLAIMED:
                errorMessage = getString(R.string.promotion_claim_error_by_eatery_claimed);
                break;
            case ClaimPromotionError.EATERY_RUNNING_FIXED_PRICE_PROMOTION:
                errorMessage = getString(R.string.promotion_claim_error_by_eatery_running_fixed_price_promotion);
                break;
            case ClaimPromotionError.EATERY_IS_NOT_CONSIDERATED:
                errorMessage = getString(R.string.promotion_claim_error_by_eatery_is_not_considerated);
                break;
            case ClaimPromotionError.EATERY_IS_NOT_PAY_LATER:
                errorMessage = getString(R.string.promotion_claim_error_by_eatery_pay_later_unavailable);
                break;
            case ClaimPromotionError.DIFFERENT_BETWEEN_SERVICE_NAME_AND_PROMOTION_CATEGORY:
                errorMessage = getString(R.string.promotion_claim_error_by_different_between_service);
                break;
            default:
                errorMessage = String.format(getString(R.string.promotion_claim_error_by_magic), code);
                break;
        }

        // The dialog has only an acknowledge button, which runs ErrorUnderstandAction.
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        dialog.setTitle(getString(R.string.promotion_claim_error_title));
        dialog.setMessage(errorMessage);
        dialog.setPositiveButton(getString(R.string.general_action_understand), ErrorUnderstandAction.INSTANCE);
        dialog.show(fragmentManager, "showDialogClaimError");
    }

    @Override
    public void onAcceptPromotion(Object item) {
        // The two instanceof checks are independent, so an item that is neither type opens no
        // dialog.
        if (item instanceof PromotionCampaignModel) {
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            dialog.setTitle(getString(R.string.item_promotion_campaign_details_active_campaign_title));
            dialog.setMessage(getString(R.string.item_promotion_campaign_details_active_campaign_warning));
            // This local class captures item, and only the positive button calls the presenter
            // with the campaign's id.
            final class ActivateCampaignAction extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    presenter.loadActivePromotionCampaign(((PromotionCampaignModel) item).getId());
                }

                public ActivateCampaignAction() {
                    super(0);
                }
            }
            dialog.setPositiveButton(getString(R.string.general_action_active), new ActivateCampaignAction());
            dialog.setNegativeButton(getString(R.string.general_action_back), BackAction.INSTANCE);
            // Shown with the child fragment manager, while the error dialogs use the activity's
            // manager.
            dialog.show(getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
        if (item instanceof PromotionModel) {
            // The message is built in order: the base text, then the code appended in red with the
            // custom font, then today's date with no styling.
            SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string.promotion_detail_active_confirm));
            SpanBuilder codeSpan = SpanBuilder.of(spannable);
            codeSpan.appendFormat("%s", ((PromotionModel) item).getCode());
            codeSpan.setColor(ResourceUtils2.getColor(R.color.red_f7));
            codeSpan.setTypeface(KeyboardUtils.INSTANCE.getFont(getContext()));
            codeSpan.apply();
            SpanBuilder dateSpan = SpanBuilder.of(spannable);
            dateSpan.appendFormat("%s", DateUtils.getTodayString());
            dateSpan.apply();
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            dialog.setMessage(spannable);
            final class ActivatePromotionAction extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    presenter.loadActivePromotion(((PromotionModel) item).getId());
                }

                public ActivatePromotionAction() {
                    super(0);
                }
            }
            // Confirming activates the promotion by its id, and cancelling runs CancelAction.
            dialog.setPositiveButton(getString(R.string.confirm_dialog_button_title), new ActivatePromotionAction());
            dialog.setNegativeButton(getString(R.string.confirm_dialog_label_title), CancelAction.INSTANCE);
            dialog.show(getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
    }

    @Override
    public void onEditPromotion(Object item) {
        if (item instanceof PromotionCampaignModel) {
            // A campaign edit passes IS_CAMPAIGN as true, while the promotion branch below leaves
            // it out.
            Intent intent = new Intent(getActivity(), EditPromotionActivity.class);
            intent.putExtra("PROMOTION_ID", ((PromotionCampaignModel) item).getId());
            intent.putExtra("IS_CAMPAIGN", true);
            startActivity(intent);
            if (getActivity() != null) {
                // Called right after startActivity so that the slide animation applies to that
                // launch, and skipped when the fragment has no activity.
                getActivity().overridePendingTransition(R.anim.slide_from_right,
                        R.anim.slide_to_left);
            }
        }
        if (item instanceof PromotionModel) {
            Intent intent = new Intent(getActivity(), EditPromotionActivity.class);
            intent.putExtra("PROMOTION_ID", ((PromotionModel) item).getId());
            startActivity(intent);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_from_right,
                        R.anim.slide_to_left);
            }
        }
    }

    @Override
    public void onCommissionFreeHelp() {
        // Shows the discount help text in a dialog under the child fragment manager.
        HelpDialogFragment dialog = HelpDialogFragment.newInstance();
        dialog.setMessage(getString(R.string.help_discount));
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void onDeletePromotion(Object item) {
        if (item instanceof PromotionCampaignModel) {
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            // A campaign gets a plain message, while a promotion gets a spannable with its code in
            // red.
            dialog.setMessage(getString(R.string.item_promotion_campaign_details_delete_campaign_title));
            final class DeleteCampaignAction extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    presenter.deletePromotionCampaign(((PromotionCampaignModel) item).getId());
                }

                public DeleteCampaignAction() {
                    super(0);
                }
            }
            // Deletion runs only from the positive button, and the back button keeps the campaign
            // through KeepCampaignAction.
            dialog.setPositiveButton(getString(R.string.general_action_remove_now), new DeleteCampaignAction());
            dialog.setNegativeButton(getString(R.string.general_action_back), KeepCampaignAction.INSTANCE);
            dialog.show(getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
        if (item instanceof PromotionModel) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string.promotion_dialog_delete_confirm));
            SpanBuilder codeSpan = SpanBuilder.of(spannable);
            codeSpan.appendFormat("%s", ((PromotionModel) item).getCode());
            codeSpan.setColor(ResourceUtils2.getColor(R.color.red_f7));
            codeSpan.setTypeface(KeyboardUtils.INSTANCE.getFont(getContext()));
            codeSpan.apply();
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            dialog.setMessage(spannable);
            final class DeletePromotionAction extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    presenter.deletePromotion(((PromotionModel) item).getId());
                }

                public DeletePromotionAction() {
                    super(0);
                }
            }
            // Confirming deletes the promotion by its id, and the other button runs
            // KeepPromotionAction.
            dialog.setPositiveButton(getString(R.string.promotion_dialog_delete_code), new DeletePromotionAction());
            dialog.setNegativeButton(getString(R.string.confirm_dialog_label_title), KeepPromotionAction.INSTANCE);
            dialog.show(getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
    }

    @Override
    public void onShowClaimedCode(String code, int id) {
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        // The title resource is formatted with the claimed code, and the rejection uses the id
        // captured by RejectPromotionAction.
        dialog.setTitle(getString(R.string.promotion_reject_confirm_title, code));
        dialog.setMessage(getString(R.string.promotion_reject_confirm_content));
        final class RejectPromotionAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                presenter.rejectPromotion(id);
            }

            public RejectPromotionAction() {
                super(0);
            }
        }
        dialog.setPositiveButton(getString(R.string.general_action_reject_promotion), new RejectPromotionAction());
        // The later button's DismissAction receives this dialog instance.
        dialog.setNegativeButton(getString(R.string.general_action_later), new DismissAction(dialog));
        dialog.show(getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    @Override
    public void onClaimPromotion(int eateryId) {
        // Forwarded unchanged; the presenter claims the promotion for the eatery.
        presenter.claimPromotion(eateryId);
    }

    @Override
    public void showCampaignDetail(EaterySojuModel eatery, PromotionCampaignModel campaign) {
        // Shares the PromotionDetailItem key, so a campaign item replaces the row in that slot.
        adapter.setItem(Reflection.getOrCreateKotlinClass(PromotionDetailItem.class), new PromotionCampaignItem(eatery, campaign, this));
    }

    @Override
    public void onBuyAdsPromotion(AdsPromotion promotion) {
        // Only forwards the promotion, and the presenter loads its packages.
        presenter.loadAdsPackages(promotion);
    }

    @Override
    public void showClaimSuccess(String couponCode) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) return;

        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        // The icon resource is set together with the number given.
        dialog.setIcon(R.drawable.ic_checked_circle_red, 3);
        dialog.setTitle(getString(R.string.promotion_claim_success_title));
        // The coupon code fills the template's placeholder.
        dialog.setMessage(String.format(getString(R.string.promotion_claim_success), couponCode));
        dialog.setPositiveButton(getString(R.string.general_action_understand), SuccessUnderstandAction.INSTANCE);
        // An empty label: the dialog shows no negative button.
        dialog.setNegativeButton("", NoLabelAction.INSTANCE);
        dialog.show(fragmentManager, "showDialogClaimSuccess");
    }

    @Override
    public void showEmptyState() {
        // Leaving through a back press closes this screen, and a detached fragment does nothing.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Matches the null call used for the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores no IS_CAMPAIGN, so onViewCreated reads it as false.
         */
        public final PromotionDetailFragment createWithIds(int promotionId, int eateryId) {
            PromotionDetailFragment fragment = new PromotionDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("PROMOTION_ID", promotionId);
            bundle.putInt("EATERY_ID", eateryId);

            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Stores no PROMOTION_ID, so onViewCreated takes the code path.
         */
        public final PromotionDetailFragment createWithCode(String promotionCode, int eateryId) {
            PromotionDetailFragment fragment = new PromotionDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PROMOTION_CODE", promotionCode);
            bundle.putInt("EATERY_ID", eateryId);

            fragment.setArguments(bundle);
            return fragment;

        }

        /**
         * Same as createWithIds but sets IS_CAMPAIGN, which changes the title and the presenter
         * setup.
         */
        public final PromotionDetailFragment createCampaign(int promotionId, int eateryId) {
            PromotionDetailFragment fragment = new PromotionDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("PROMOTION_ID", promotionId);
            bundle.putInt("EATERY_ID", eateryId);
            bundle.putBoolean("IS_CAMPAIGN", true);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Opens ads promotion selection for the package, and showAdvertisement calls it after its
     * delay.
     */
    public static void showAdsPackage(AdvertisementModel packageModel) {
        AdsNavigator.openAdsPromotionSelect(packageModel, true);
    }

    // Back arrow of the action bar.
    public static void onBackClick(PromotionDetailFragment fragment) {
        // Routes the back arrow through showEmptyState, so both paths leave the screen the same
        // way.
        fragment.showEmptyState();
    }
}
