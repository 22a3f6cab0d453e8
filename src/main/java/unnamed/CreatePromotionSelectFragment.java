/*
 * Screen offering two promotion options, with the choice reported to the presenter and the
 * presenter answering through the PromotionCreateView callbacks, which mark one option selected or
 * open the promotion or campaign form. Clicks on the options, the next button and the back arrow
 * are wired in initListeners. The eatery stored in LoshipPreferences decides whether the second
 * option is usable: its receiver-money status and its isNiceRaw flag must both be true. Every view
 * lookup goes through getView(), so these methods need the fragment's view to exist, which is the
 * case from onViewCreated onward.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreatePromotionSelectFragment extends BaseMvpFragment<PromotionCreateActions> implements PromotionCreateView {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes an unused marker argument and only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Each new fragment gets an empty arguments Bundle, so it reads nothing from its
         * arguments.
         */
        public final CreatePromotionSelectFragment newInstance() {
            Bundle args = new Bundle();
            CreatePromotionSelectFragment fragment = new CreatePromotionSelectFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners must be attached before clickPaymentOption runs, because its simulated tap on
        // the first option only reaches the presenter through the ConfirmClickAction set here.
        initListeners();
        clickPaymentOption();
        // Reads the stored eatery to set the condition icons and the second option's enabled
        // state; when no eatery is stored nothing changes.
        updateConditions();
    }

    @Override
    public void selectPromotion() {
        // Both options are cleared first, so afterwards only the first option and its title are in
        // the selected state.
        resetSelection();
        View cfs_option1 = this.getView();
        ((RelativeLayout)(cfs_option1 == null ? null : cfs_option1.findViewById(R.id.optionFirst))).setSelected(true);
        View cfs_title_option1 = this.getView();
        ((TextViewEx)(cfs_title_option1 != null ? cfs_title_option1.findViewById(R.id.titleOptionFirst) : null)).setEnabled(true);
    }

    @Override
    public void selectPromotionCampaign() {
        // Same as selectPromotion, but the second option ends up as the selected one.
        resetSelection();
        View cfs_option2 = this.getView();
        ((RelativeLayout)(cfs_option2 == null ? null : cfs_option2.findViewById(R.id.optionSecond))).setSelected(true);
        View cfs_title_option2 = this.getView();
        ((TextViewEx)(cfs_title_option2 != null ? cfs_title_option2.findViewById(R.id.titleOptionSecond) : null)).setEnabled(true);
    }

    @Override
    public void openCampaignForm() {
        // The campaign form opens only when a fragment manager is attached and an eatery is
        // stored; otherwise the call does nothing. The eatery id goes to the new fragment, which
        // replaces the content of R.id.fragment_container.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && LoshipPreferences.requireInstance().getEaterySoju() != null) {
            int id = LoshipPreferences.requireInstance().getEaterySoju().getId();
            FragmentNavigator3.replaceFragment(
                    fragmentManager, CreatePromotionCampaignFragment.Companion.newInstance(id), R.id.fragment_container);
        }

    }

    /**
     * Same as openCampaignForm, but it opens CreatePromotionFragment.
     */
    @Override
    public void openPromotionForm() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && LoshipPreferences.requireInstance().getEaterySoju() != null) {
            FragmentNavigator3.replaceFragment(fragmentManager, CreatePromotionFragment.newInstance(LoshipPreferences.requireInstance().getEaterySoju().getId()),
                            R.id.fragment_container);
        }

    }

    /**
     * Returns both options and their titles to the unselected state; the two select callbacks call
     * it before marking their own option.
     */
    public final void resetSelection() {
        View selection = this.getView();
        ((RelativeLayout)(selection == null ? null : selection.findViewById(R.id.optionFirst))).setSelected(false);
        View option = this.getView();
        ((TextViewEx)(option == null ? null : option.findViewById(R.id.titleOptionFirst))).setEnabled(false);
        View view = this.getView();
        ((RelativeLayout)(view == null ? null : view.findViewById(R.id.optionSecond))).setSelected(false);
        View secondOption = this.getView();
        ((TextViewEx)(secondOption != null ? secondOption.findViewById(R.id.titleOptionSecond) : null)).setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with a null root leaves the view unattached and ignores layout attributes on
        // the layout's root element; the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_create_promotion_select, (ViewGroup)null);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_create_promotion_select, null)");
        return view;
    }

    /**
     * Makes the second option clickable again and draws its label, its description and both
     * condition lines in the default text colour; disableSelected is the mirror image using
     * gray_9b.
     */
    public final void enableSelected() {
        View secondOption = this.getView();
        ((RelativeLayout)(secondOption == null ? null : secondOption.findViewById(R.id.optionSecond))).setEnabled(true);
        View title = this.getView();
        ((TextViewEx)(title == null ? null : title.findViewById(R.id.secondOptionLabel))).setTextColor(ResourceUtils2.getColor(R.color.text_default));
        View instruction = this.getView();
        ((TextViewEx)(instruction == null ? null : instruction.findViewById(R.id.secondOptionDescription))).setTextColor(ResourceUtils2.getColor(R.color.text_default));
        View option1 = this.getView();
        ((TextViewEx)(option1 == null ? null : option1.findViewById(R.id.conditionPayLater))).setTextColor(ResourceUtils2.getColor(R.color.text_default));
        View option2 = this.getView();
        ((TextViewEx)(option2 != null ? option2.findViewById(R.id.conditionConsiderate) : null)).setTextColor(ResourceUtils2.getColor(R.color.text_default));
    }

    public final void disableSelected() {
        View secondOption = this.getView();
        ((RelativeLayout)(secondOption == null ? null : secondOption.findViewById(R.id.optionSecond))).setEnabled(false);
        View title = this.getView();
        ((TextViewEx)(title == null ? null : title.findViewById(R.id.secondOptionLabel))).setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        View instruction = this.getView();
        ((TextViewEx)(instruction == null ? null : instruction.findViewById(R.id.secondOptionDescription))).setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        View option1 = this.getView();
        ((TextViewEx)(option1 == null ? null : option1.findViewById(R.id.conditionPayLater))).setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        View option2 = this.getView();
        ((TextViewEx)(option2 != null ? option2.findViewById(R.id.conditionConsiderate) : null))
                .setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
    }

    /**
     * Fires the first option's click listener as if the user had tapped it, so the presenter
     * receives onPromotionSelected without user input.
     */
    public final void clickPaymentOption() {
        View cfs_option1 = this.getView();
        ((RelativeLayout)(cfs_option1 == null ? null : cfs_option1.findViewById(R.id.optionFirst))).performClick();
    }

    @Override
    public PromotionCreateActions createPresenter() {
        // Each call builds a new presenter bound to this fragment as its view.
        return new PromotionCreatePresenter(this);
    }

    public final void updateCheckoutState(final boolean isEnable) {
        if(isEnable) {
            enableSelected();
        } else {
            disableSelected();
        }
    }

    /**
     * Puts a green check on the considerate condition line when the condition holds and an error
     * mark otherwise; the non-null check throws if the conditionConsiderate view cannot be found.
     */
    public final void updateConsiderateCondition(final boolean isEnable) {
        View secondOption;
        if(isEnable) {
            View view = this.getView();
            secondOption = view == null ? null : view.findViewById(R.id.conditionConsiderate);
            Intrinsics.checkNotNullExpressionValue(secondOption, "tv_condition_considerate");
            markConditionMet((TextView)secondOption);
        } else {
            View view = this.getView();
            secondOption = view == null ? null : view.findViewById(R.id.conditionConsiderate);
            Intrinsics.checkNotNullExpressionValue(secondOption, "tv_condition_considerate");
            markConditionFailed((TextView)secondOption);
        }
    }

    public final void updateConditions() {
        EaterySojuModel eatery = LoshipPreferences.requireInstance().getEaterySoju();
        if(eatery != null) {
            // Example: receiver-money status true and isNiceRaw false gives a check on the
            // pay-later line, an error mark on the considerate line and a disabled, grayed second
            // option, because checkout needs both to be true.
            updatePayLaterCondition(eatery.getStatusModeReceiverMoney());
            updateConsiderateCondition(eatery.isNiceRaw());
            updateCheckoutState(eatery.getStatusModeReceiverMoney() && eatery.isNiceRaw());
        }
    }

    /**
     * Same scheme as updateConsiderateCondition, applied to the pay-later condition line.
     */
    public final void updatePayLaterCondition(final boolean isEnable) {
        View thirdOption;
        if(isEnable) {
            View view = this.getView();
            thirdOption = view == null ? null : view.findViewById(R.id.conditionPayLater);
            Intrinsics.checkNotNullExpressionValue(thirdOption, "tv_condition_paylater");
            markConditionMet((TextView)thirdOption);
        } else {
            View view = this.getView();
            thirdOption = view == null ? null : view.findViewById(R.id.conditionPayLater);
            Intrinsics.checkNotNullExpressionValue(thirdOption, "tv_condition_paylater");
            markConditionFailed((TextView)thirdOption);
        }
    }

    /**
     * The icon goes into the left compound drawable slot; the zeros clear the top, right and
     * bottom slots.
     */
    public final void markConditionFailed(final TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error_x, 0, 0, 0);
    }

    public final void markConditionMet(final TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_payment_method_green, 0, 0, 0);
    }

    /**
     * Wires four click sources: the action bar's back arrow pops the back stack, the first and
     * second options report their selection to the presenter, and the next button calls the
     * presenter's onNextClicked.
     */
    public final void initListeners() {
        View root = this.getView();
        ActionBarMerchant actionBar = (ActionBarMerchant)(root == null ? null : root.findViewById(R.id.actionBar));
        CreatePromotionSelectFragment.BackClickAction backAction = new CreatePromotionSelectFragment.BackClickAction();
        actionBar.setBackListener((Function0)backAction);
        root = this.getView();
        View target = root == null ? null : root.findViewById(R.id.optionFirst);
        CreatePromotionSelectFragment.ConfirmClickAction confirmAction = new CreatePromotionSelectFragment.ConfirmClickAction();
        ViewUtils.setClickAction(target, (Function0)confirmAction);
        root = this.getView();
        target = root == null ? null : root.findViewById(R.id.optionSecond);
        CreatePromotionSelectFragment.RemoveClickAction removeAction = new CreatePromotionSelectFragment.RemoveClickAction();
        ViewUtils.setClickAction(target, (Function0)removeAction);
        root = this.getView();
        target = root == null ? null : root.findViewById(R.id.nextButton);
        CreatePromotionSelectFragment.ShowDetailAction detailAction = new CreatePromotionSelectFragment.ShowDetailAction();
        ViewUtils.setClickAction(target, (Function0)detailAction);
    }

    /**
     * Gives the inner action classes read access to the presenter field.
     */
    public static final PromotionCreateActions access$getPresenter$p(CreatePromotionSelectFragment $this) {
        return $this.presenter;
    }

    /**
     * Each action class is a no-argument Function0 that runs perform() and returns Unit.INSTANCE,
     * so it can be passed to the action bar and to ViewUtils.setClickAction.
     */
    final class ConfirmClickAction extends Lambda<Unit> implements Function0<Unit> {
        ConfirmClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            CreatePromotionSelectFragment.access$getPresenter$p(CreatePromotionSelectFragment.this).onPromotionSelected();
        }
    }

    final class RemoveClickAction extends Lambda<Unit> implements Function0<Unit> {
        RemoveClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            CreatePromotionSelectFragment.access$getPresenter$p(CreatePromotionSelectFragment.this).onPromotionCampaignSelected();
        }
    }

    final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
        BackClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            // When the fragment is no longer attached to a fragment manager, the back click does
            // nothing.
            FragmentManager fragmentManager = CreatePromotionSelectFragment.this.getFragmentManager();
            if (fragmentManager != null) {
                FragmentNavigator3.popBackStack(fragmentManager);
            }
        }
    }

    final class ShowDetailAction extends Lambda<Unit> implements Function0<Unit> {
        ShowDetailAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            CreatePromotionSelectFragment.access$getPresenter$p(CreatePromotionSelectFragment.this).onNextClicked();
        }
    }
}
