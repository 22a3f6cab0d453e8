/*
 * Decides which action a promotion or campaign row's status button should offer, and styles that
 * button across several view binding types. getPromotionButtonState and getCampaignButtonState
 * turn model state into an int code from 0 to 7. Callers then style the button with the show,
 * enable, disable and icon methods, passing the binding as Object. Each binding-based styling
 * method first passes the binding through codeRow, so a single-promotion list row is styled as a
 * code row; other bindings are matched by instanceof, and an unmatched binding is left unchanged.
 * The class keeps no state, so every call works only on the views it is given.
 */
package unnamed;

import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;

/**
 * Centralized utility để quản lý trạng thái và styling của action buttons trong promotion/campaign items.
 */
public final class PromotionButtonStyler {
    /**
     * This is the shared object that the styling methods use for their own icon calls, and it is
     * aliased as INSTANCE further down.
     */
    public static final PromotionButtonStyler instance = new PromotionButtonStyler();

    /**
     * Xác định action state từ promotion data
     */
    public final int getPromotionButtonState(PromotionModel promotion, EaterySojuModel eatery) {
        // The claimable flag is checked before the editable flag, so a promotion that has both
        // follows the claimable rules. For example: claimable, status "active", not claimed, and
        // an eatery whose isNiceRaw is true but getStatusModeReceiverMoney is false gives 2. The
        // constant is compared with equals, so a null status matches nothing and falls to each
        // branch's last else.
        if (promotion.isMerchantClaimable()) {
            String status = promotion.getStatus();
            if ("active".equals(status)) {
                // The claimed check comes before the eatery checks, so a claimed code gives 6
                // whatever the eatery's flags are.
                if (promotion.isClaimed()) return 6;
                else if (eatery.isNiceRaw() && eatery.getStatusModeReceiverMoney()) return 1;
                else return 2;
            } else if ("coming".equals(status)) {
                // A "coming" promotion gets exactly the same codes as an "active" one.
                if (promotion.isClaimed()) return 6;
                else if (eatery.isNiceRaw() && eatery.getStatusModeReceiverMoney()) return 1;
                else return 2;
            } else if ("expired".equals(status)) {
                return 0;
            } else {
                // Any other status, null included, gives 4 for a claimable promotion.
                return 4;
            }
        } else if (promotion.isEateryManagerEditable()) {
            String status = promotion.getStatus();
            // For an editable promotion: "active" gives 3, "coming" gives 5, "expired" gives 7,
            // and anything else gives 0.
            if ("active".equals(status)) return 3;
            else if ("coming".equals(status)) return 5;
            else if ("expired".equals(status)) return 7;
            else return 0;
        } else {
            // With neither flag set, "coming" gives 6 and "active" gives 3. "expired" gives 0
            // here, not the 7 an editable promotion gets.
            String status = promotion.getStatus();
            if ("coming".equals(status)) return 6;
            else if ("active".equals(status)) return 3;
            else return 0;
        }
    }

    /**
     * The promotion list's row (item_single_promotion) has the code row's button, its label in
     * rltBtnStatus: it is styled as a code row.
     */
    private static Object codeRow(Object binding) {
        // Other bindings are returned as they are, and so is null, because instanceof is false for
        // null. A null binding then matches no branch in any caller.
        if (!(binding instanceof ItemSinglePromotionBinding)) return binding;
        ItemSinglePromotionBinding row = (ItemSinglePromotionBinding) binding;
        // The new wrapper holds the row's own root, button container and label. Styling it
        // therefore changes the row's views, and the wrapper is not kept.
        return new CodePromotionItemBinding(row.rootView, row.rltBtnStatus, row.tvBtnStatus);
    }

    /**
     * Xác định action state cho campaign
     */
    public final int getCampaignButtonState(PromotionCampaignModel promotion) {
        // A switch on a String throws NullPointerException for a null status, unlike the equals
        // checks in getPromotionButtonState. For example, "coming" gives 5.
        switch (promotion.getStatus()) {
            case "active":
                return 3;
            case "coming":
                return 5;
            case "expired":
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Disable button và apply gray color
     */
    public final void disableButton(Object binding) {
        // Only code and tips bindings are disabled. The two campaign bindings are left as they
        // are, while enableButton handles all four.
        binding = codeRow(binding);
        if (binding instanceof CodePromotionItemBinding) {
            CodePromotionItemBinding codeBinding = (CodePromotionItemBinding) binding;
            // This changes only whether the container is enabled and the label's color. It does
            // not change visibility or text.
            codeBinding.rltBtnStatus.setEnabled(false);
            codeBinding.tvBtnStatus.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
        } else if (binding instanceof TipsPromotionDetailBinding) {
            TipsPromotionDetailBinding tipsBinding = (TipsPromotionDetailBinding) binding;
            tipsBinding.rltBtnStatus.setEnabled(false);
            tipsBinding.tvBtnStatus.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
        }
    }

    /**
     * Enable button và apply red color
     */
    public final void enableButton(Object binding) {
        // This turns the label red and enables the container for all four binding types.
        binding = codeRow(binding);
        if (binding instanceof CodePromotionItemBinding) {
            CodePromotionItemBinding codeBinding = (CodePromotionItemBinding) binding;
            codeBinding.rltBtnStatus.setEnabled(true);
            codeBinding.tvBtnStatus.setTextColor(ResourceUtils2.getColor(R.color.red_f7));
        } else if (binding instanceof TipsPromotionDetailBinding) {
            TipsPromotionDetailBinding tipsBinding = (TipsPromotionDetailBinding) binding;
            tipsBinding.rltBtnStatus.setEnabled(true);
            tipsBinding.tvBtnStatus.setTextColor(ResourceUtils2.getColor(R.color.red_f7));
        } else if (binding instanceof CampaignItemBinding) {
            CampaignItemBinding campaignBinding = (CampaignItemBinding) binding;
            campaignBinding.rltBtnStatus.setEnabled(true);
            campaignBinding.tvBtnStatus.setTextColor(ResourceUtils2.getColor(R.color.red_f7));
        } else if (binding instanceof PromotionCampaignDetailBinding) {
            PromotionCampaignDetailBinding detailBinding = (PromotionCampaignDetailBinding) binding;
            detailBinding.rltBtnStatus.setEnabled(true);
            detailBinding.tvBtnStatus.setTextColor(ResourceUtils2.getColor(R.color.red_f7));
        }
    }

    /**
     * Clear all drawables từ button
     */
    public final void clearDrawables(TextView textView) {
        // Passing 0 for all four positions removes every compound drawable. Each icon helper below
        // also sets all four positions, so applying one icon replaces any earlier one.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Apply green checkmark icon
     */
    public final void applyGreenCheckIcon(TextView textView) {
        // Each icon helper puts its drawable in the start (left) slot only.
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_payment_method_green, 0, 0, 0);
    }

    /**
     * Apply "now" icon
     */
    public final void applyNowIcon(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_now, 0, 0, 0);
    }

    /**
     * Apply date icon
     */
    public final void applyDateIcon(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_noun_date, 0, 0, 0);
    }

    /**
     * Apply error icon
     */
    public final void applyErrorIcon(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error_x, 0, 0, 0);
    }

    /**
     * Show "Accept Now" button với "now" icon
     */
    public final void showAcceptNowButton(Object binding) {
        // The button is shown, labeled and given the now icon. Code and tips bindings share the
        // code string, and the two campaign bindings share the campaign string.
        binding = codeRow(binding);
        if (binding instanceof CodePromotionItemBinding) {
            CodePromotionItemBinding codeBinding = (CodePromotionItemBinding) binding;
            ViewUtils.show(codeBinding.rltBtnStatus);
            codeBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_code_accept_now));
            instance.applyNowIcon(codeBinding.tvBtnStatus);
        } else if (binding instanceof TipsPromotionDetailBinding) {
            TipsPromotionDetailBinding tipsBinding = (TipsPromotionDetailBinding) binding;
            ViewUtils.show(tipsBinding.rltBtnStatus);
            tipsBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_code_accept_now));
            instance.applyNowIcon(tipsBinding.tvBtnStatus);
        } else if (binding instanceof CampaignItemBinding) {
            CampaignItemBinding campaignBinding = (CampaignItemBinding) binding;
            ViewUtils.show(campaignBinding.rltBtnStatus);
            campaignBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_campaign_accept_now));
            instance.applyNowIcon(campaignBinding.tvBtnStatus);
        } else if (binding instanceof PromotionCampaignDetailBinding) {
            PromotionCampaignDetailBinding detailBinding = (PromotionCampaignDetailBinding) binding;
            ViewUtils.show(detailBinding.rltBtnStatus);
            detailBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_campaign_accept_now));
            instance.applyNowIcon(detailBinding.tvBtnStatus);
        }
    }

    /**
     * Show "Accept Re-Now" button với calendar icon
     */
    public final void showAcceptReNowButton(Object binding) {
        // This works like showAcceptNowButton but uses the re-now strings and the date icon
        // instead of the now icon.
        binding = codeRow(binding);
        if (binding instanceof CodePromotionItemBinding) {
            CodePromotionItemBinding codeBinding = (CodePromotionItemBinding) binding;
            ViewUtils.show(codeBinding.rltBtnStatus);
            codeBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_code_accept_re_now));
            instance.applyDateIcon(codeBinding.tvBtnStatus);
        } else if (binding instanceof TipsPromotionDetailBinding) {
            TipsPromotionDetailBinding tipsBinding = (TipsPromotionDetailBinding) binding;
            ViewUtils.show(tipsBinding.rltBtnStatus);
            tipsBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_code_accept_re_now));
            instance.applyDateIcon(tipsBinding.tvBtnStatus);
        } else if (binding instanceof CampaignItemBinding) {
            CampaignItemBinding campaignBinding = (CampaignItemBinding) binding;
            ViewUtils.show(campaignBinding.rltBtnStatus);
            campaignBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_campaign_accept_re_now));
            instance.applyDateIcon(campaignBinding.tvBtnStatus);
        } else if (binding instanceof PromotionCampaignDetailBinding) {
            PromotionCampaignDetailBinding detailBinding = (PromotionCampaignDetailBinding) binding;
            ViewUtils.show(detailBinding.rltBtnStatus);
            detailBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_campaign_accept_re_now));
            instance.applyDateIcon(detailBinding.tvBtnStatus);
        }
    }

    /**
     * Show "Claimed" button, no icon
     */
    public final void showClaimedButton(Object binding) {
        // Only code and tips bindings get the claimed label. Clearing the drawables removes any
        // now or date icon left by an earlier state.
        binding = codeRow(binding);
        if (binding instanceof CodePromotionItemBinding) {
            CodePromotionItemBinding codeBinding = (CodePromotionItemBinding) binding;
            ViewUtils.show(codeBinding.rltBtnStatus);
            codeBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_claimed));
            instance.clearDrawables(codeBinding.tvBtnStatus);
        } else if (binding instanceof TipsPromotionDetailBinding) {
            TipsPromotionDetailBinding tipsBinding = (TipsPromotionDetailBinding) binding;
            ViewUtils.show(tipsBinding.rltBtnStatus);
            tipsBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_claimed));
            instance.clearDrawables(tipsBinding.tvBtnStatus);
        }
    }

    /**
     * Show "Copy" button, no icon
     */
    public final void showCopyButton(Object binding) {
        binding = codeRow(binding);
        // The code and tips bindings get the code copy string, and the two campaign bindings get
        // the campaign copy string.
        if (binding instanceof CodePromotionItemBinding) {
            CodePromotionItemBinding codeBinding = (CodePromotionItemBinding) binding;
            ViewUtils.show(codeBinding.rltBtnStatus);
            codeBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_code_copy));
            instance.clearDrawables(codeBinding.tvBtnStatus);
        } else if (binding instanceof CampaignItemBinding) {
            CampaignItemBinding campaignBinding = (CampaignItemBinding) binding;
            ViewUtils.show(campaignBinding.rltBtnStatus);
            campaignBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_campaign_copy));
            instance.clearDrawables(campaignBinding.tvBtnStatus);
        } else if (binding instanceof TipsPromotionDetailBinding) {
            TipsPromotionDetailBinding tipsBinding = (TipsPromotionDetailBinding) binding;
            ViewUtils.show(tipsBinding.rltBtnStatus);
            tipsBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_code_copy));
            instance.clearDrawables(tipsBinding.tvBtnStatus);
        } else if (binding instanceof PromotionCampaignDetailBinding) {
            PromotionCampaignDetailBinding detailBinding = (PromotionCampaignDetailBinding) binding;
            ViewUtils.show(detailBinding.rltBtnStatus);
            detailBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_campaign_copy));
            instance.clearDrawables(detailBinding.tvBtnStatus);
        }
    }

    /**
     * Show "Edit" button, no icon
     */
    public final void showEditButton(Object binding) {
        // The edit label is applied to code and tips bindings only. Campaign bindings are left as
        // they are.
        binding = codeRow(binding);
        if (binding instanceof CodePromotionItemBinding) {
            CodePromotionItemBinding codeBinding = (CodePromotionItemBinding) binding;
            ViewUtils.show(codeBinding.rltBtnStatus);
            codeBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_code_edit));
            instance.clearDrawables(codeBinding.tvBtnStatus);
        } else if (binding instanceof TipsPromotionDetailBinding) {
            TipsPromotionDetailBinding tipsBinding = (TipsPromotionDetailBinding) binding;
            ViewUtils.show(tipsBinding.rltBtnStatus);
            tipsBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_code_edit));
            instance.clearDrawables(tipsBinding.tvBtnStatus);
        }
    }

    /**
     * Show "Claim Redeem" button, no icon
     */
    public final void showClaimRedeemButton(Object binding) {
        // The same claim-redeem string is used for all four binding types, unlike the copy and
        // accept labels.
        binding = codeRow(binding);
        if (binding instanceof CodePromotionItemBinding) {
            CodePromotionItemBinding codeBinding = (CodePromotionItemBinding) binding;
            ViewUtils.show(codeBinding.rltBtnStatus);
            codeBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_claim_redeem));
            instance.clearDrawables(codeBinding.tvBtnStatus);
        } else if (binding instanceof TipsPromotionDetailBinding) {
            TipsPromotionDetailBinding tipsBinding = (TipsPromotionDetailBinding) binding;
            ViewUtils.show(tipsBinding.rltBtnStatus);
            tipsBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_claim_redeem));
            instance.clearDrawables(tipsBinding.tvBtnStatus);
        } else if (binding instanceof CampaignItemBinding) {
            CampaignItemBinding campaignBinding = (CampaignItemBinding) binding;
            ViewUtils.show(campaignBinding.rltBtnStatus);
            campaignBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_claim_redeem));
            instance.clearDrawables(campaignBinding.tvBtnStatus);
        } else if (binding instanceof PromotionCampaignDetailBinding) {
            PromotionCampaignDetailBinding detailBinding = (PromotionCampaignDetailBinding) binding;
            ViewUtils.show(detailBinding.rltBtnStatus);
            detailBinding.tvBtnStatus.setText(ResourceUtils2.getString(R.string.fragment_merchant_manage_list_claim_redeem));
            instance.clearDrawables(detailBinding.tvBtnStatus);
        }
    }

    // ========== CHECKMARK ICON HELPERS ==========

    /**
     * Apply green checkmark icon cho code promotion items
     */
    public final void applyCodeCheckIcon(TextView textView) {
        // This does the same as applyCampaignCheckIcon. The two names differ only in which rows
        // call them.
        applyGreenCheckIcon(textView);
    }

    /**
     * Apply green checkmark icon cho campaign items
     */
    public final void applyCampaignCheckIcon(TextView textView) {
        applyGreenCheckIcon(textView);
    }

    // ========== ERROR ICON HELPERS ==========

    /**
     * Apply error X icon cho code promotion items
     */
    public final void applyCodeErrorIcon(TextView textView) {
        // This does the same as applyCampaignErrorIcon. It always places the error X icon.
        applyErrorIcon(textView);
    }

    /**
     * Apply error X icon cho campaign items
     */
    public final void applyCampaignErrorIcon(TextView textView) {
        applyErrorIcon(textView);
    }


    /*
     * The names the promotion rows call these by. The button states (getPromotionButtonState /
     * getCampaignButtonState) pick them: 1/2 claim the code (enabled only when the eatery meets
     * both conditions), 3 copy the code, 4 claimed, 5 edit a coming promotion, 6 reject a claimed
     * code (the detail's only caller), 7 re-run an expired one.
     */
    public static final PromotionButtonStyler INSTANCE = instance;

    /**
     * This is another name for enableButton, with the same binding handling.
     */
    public final void setButtonEnabled(Object binding) {
        enableButton(binding);
    }

    /**
     * This is another name for disableButton, so campaign bindings are left unchanged here too.
     */
    public final void setButtonDisabled(Object binding) {
        disableButton(binding);
    }

    /**
     * This gives the button the claim-redeem label with no icon.
     */
    public final void styleToggleStatusButton(Object binding) {
        showClaimRedeemButton(binding);
    }

    public final void styleCopyCodeButton(Object binding) {
        showCopyButton(binding);
    }

    /**
     * This gives the button the claimed label with no icon.
     */
    public final void styleShowPromotionButton(Object binding) {
        showClaimedButton(binding);
    }

    /**
     * This gives the button the edit label, for code and tips bindings only.
     */
    public final void stylePromotionActionButton(Object binding) {
        showEditButton(binding);
    }

    /**
     * The label text is replaced after showClaimedButton has shown the button and cleared its
     * icons. The cast uses the binding as it was passed, not the codeRow result, so the binding
     * must be a TipsPromotionDetailBinding. Any other type throws ClassCastException once the
     * claimed styling has already been applied, and null throws NullPointerException.
     */
    public final void styleRedeemCodeButton(Object binding) {
        showClaimedButton(binding);
        ((TipsPromotionDetailBinding) binding).tvBtnStatus.setText(R.string.general_action_reject_promotion);
    }

    /**
     * This shows the re-now label with the date icon, the same as showViewPromotionButton.
     */
    public final void styleTodayPromotionButton(Object binding) {
        showAcceptReNowButton(binding);
    }

    public final void showViewPromotionButton(Object binding) {
        showAcceptReNowButton(binding);
    }

    /**
     * For a condition row, a met condition gets the green check and an unmet one gets the error X.
     * The pay-later and considerate setters behave the same way.
     */
    public final void setPayLaterConditionMet(TextView textView) {
        applyGreenCheckIcon(textView);
    }

    public final void setPayLaterConditionUnmet(TextView textView) {
        applyErrorIcon(textView);
    }

    public final void setConsiderateConditionMet(TextView textView) {
        applyGreenCheckIcon(textView);
    }

    public final void setConsiderateConditionUnmet(TextView textView) {
        applyErrorIcon(textView);
    }
}
