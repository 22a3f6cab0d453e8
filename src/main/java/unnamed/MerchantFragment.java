/*
 * Drives the merchant profile screen as the view side of a presenter pair: the presenter from
 * createPresenter loads data and calls back into the set, show, hide and open methods here, which
 * fill text, toggle sections and launch other screens. Five Lazy fields hold the shared state (the
 * main binding, three sub-bindings read from it, and the stored EateryModel), each resolved on
 * first use and then kept. onViewCreated fixes the startup order: presenter reset and loads, then
 * bindClickListeners, then an EventBus subscription. Activities started for a result report back
 * through onActivityResult, which routes on the request code.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.core.view.ViewCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.account_bank.BankBranchModel;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.operation_time.OperationTimeDetailViewModel;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;
import lozi.loship_merchant.screens.banks.card.BankActivity;
import lozi.loship_merchant.screens.contract_merchant.activity.ContractsMerchantActivity;
import lozi.loship_merchant.screens.menu_tool.MenuToolActivity;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.merchant_ads.ads_up.AdsUpActivity;
import lozi.loship_merchant.screens.merchant_detail.MerchantDetailActivity;
import lozi.loship_merchant.screens.merchant_detail.MerchantInfoActivity;
import lozi.loship_merchant.screens.merchant_quote.MerchantQuoteActivity;
import lozi.loship_merchant.screens.print.PrintSetupActivity;
import lozi.loship_merchant.screens.privacy.PrivacyActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import lozi.loship_merchant.screens.referral.ReferralHomeActivity;
import lozi.loship_merchant.screens.web.WebPageActivity;
import lozi.loship_merchant.widget.RatingActionView;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.category.CategoryItemView;
import lozi.ship.model.defination.ShipServiceName;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBinding;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

/**
 * Serves two roles: MerchantView2 holds the callbacks the presenter invokes, and ViewBindingHost
 * supplies the layout inflater. The presenter field comes from BaseMvpFragment, typed as
 * MerchantContract through the generic.
 */
public final class MerchantFragment extends BaseMvpFragment<MerchantContract>
        implements MerchantView2, ViewBindingHost {

    /**
     * Holds the base class binding cast to MerchantLayoutBinding. The other three binding lazies
     * read their include bindings from it, so all of them depend on getBinding already returning
     * the inflated layout when first touched.
     */
    public final Lazy viewBindingLazy;

    /**
     * Caches the quote include binding after the first getQuoteSectionBinding call.
     * setQuoteContent and bindClickListeners both work on this same instance.
     */
    public final Lazy quoteSectionLazy;

    /**
     * Caches the contract warning include. showContractWarning, hideContractWarning and the
     * ContractsAction click all go through it.
     */
    public final Lazy contractWarningLazy;

    /**
     * Caches the new merchant register include. setShipServiceIcon, hideRegisterContainer and the
     * register and privacy buttons use it.
     */
    public final Lazy registerBindingLazy;

    /**
     * Reads the stored eatery from preferences on the first getEatery call and keeps that value
     * for the fragment's lifetime. Later changes to the stored eatery are not seen by openInLoship
     * or setShipServiceIcon.
     */
    public final Lazy eateryModelLazy;

    /**
     * Only creates the lazy initializers; no binding is read here. Each provider runs on its
     * field's first getValue, which must happen after the view is created.
     */
    public MerchantFragment() {

        final class ViewBindingProvider extends Lambda<MerchantLayoutBinding> implements Function0<MerchantLayoutBinding> {

            @Override
            public final MerchantLayoutBinding invoke() {
                // Casts the RootProvider from the base class to MerchantLayoutBinding; a different
                // binding type would throw ClassCastException on first access.
                return (MerchantLayoutBinding) MerchantFragment.getBaseBinding(MerchantFragment.this);
            }

            public ViewBindingProvider() {
                super(0);
            }
        }

        viewBindingLazy = LazyKt.lazy(new ViewBindingProvider());

        final class QuoteSectionProvider extends Lambda<QuoteItemBinding> implements Function0<QuoteItemBinding> {

            @Override
            public final QuoteItemBinding invoke() {
                QuoteItemBinding quoteSection = MerchantFragment.getBindingOf(MerchantFragment.this).quoteSection;
                // If the include is absent the value is null, and the expression check throws a
                // NullPointerException naming viewBinding.quoteSection on first access.
                Intrinsics.checkNotNullExpressionValue(quoteSection, "viewBinding.quoteSection");
                return quoteSection;
            }

            public QuoteSectionProvider() {
                super(0);
            }
        }

        quoteSectionLazy = LazyKt.lazy(new QuoteSectionProvider());

        final class ContractWarningProvider extends Lambda<WarningContractsMerchantBinding> implements Function0<WarningContractsMerchantBinding> {

            @Override
            public final WarningContractsMerchantBinding invoke() {
                WarningContractsMerchantBinding warning = MerchantFragment.getBindingOf(MerchantFragment.this).iclWarningContractsMerchant;
                Intrinsics.checkNotNullExpressionValue(warning, "viewBinding.iclWarningContractsMerchant");
                return warning;
            }

            public ContractWarningProvider() {
                super(0);
            }
        }

        contractWarningLazy = LazyKt.lazy(new ContractWarningProvider());

        final class RegisterBindingProvider extends Lambda<NewMerchantRegisterBinding> implements Function0<NewMerchantRegisterBinding> {

            @Override
            public final NewMerchantRegisterBinding invoke() {
                NewMerchantRegisterBinding register = MerchantFragment.getBindingOf(MerchantFragment.this).iclNewMerchantRegister;
                Intrinsics.checkNotNullExpressionValue(register, "viewBinding.iclNewMerchantRegister");
                return register;
            }

            public RegisterBindingProvider() {
                super(0);
            }
        }

        registerBindingLazy = LazyKt.lazy(new RegisterBindingProvider());
        // Reuses the singleton EaterySojuProvider, so this lazy only triggers the preferences
        // read.
        eateryModelLazy = LazyKt.lazy(EaterySojuProvider.instance);
    }

    /**
     * Static helpers such as this one give the local click classes and event lambdas a single
     * entry point into the fragment; each forwards to an instance member or field.
     */
    public static final RootProvider getBaseBinding(MerchantFragment fragment) {
        return (RootProvider) fragment.getBinding();
    }

    public static final MerchantContract getPresenter(MerchantFragment fragment) {
        return fragment.presenter;
    }

    public static final MerchantLayoutBinding getBindingOf(MerchantFragment fragment) {
        return fragment.getViewBinding();
    }

    public static final void openInLoshipAction(MerchantFragment fragment) {
        fragment.openInLoship();
    }

    public static final void onAvatarClick(MerchantFragment fragment) {
        fragment.pickImage();
    }

    public static final void onDetailClick(MerchantFragment fragment) {
        fragment.showDetailDialog();
    }

    public static final void onConsiderateClick(MerchantFragment fragment) {
        fragment.openConsiderateUrl();
    }

    public static final void onDebtClick(MerchantFragment fragment) {
        fragment.openDebtUrl();
    }

    /**
     * Turns off the swipe spinner at once rather than when loading ends. The unguarded
     * cast-and-call throws NullPointerException if the fragment has no view at that moment.
     */
    public static final void onRefreshAction(MerchantFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View rootViewOrNull = fragment.getView();
        ((SwipeRefreshLayout) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.swipeRefreshLayout))).setRefreshing(false);
        // resetData runs before loadData, the same order onViewCreated uses, so a refresh starts
        // from cleared presenter data.
        fragment.presenter.resetData();
        fragment.presenter.loadData();
    }

    /**
     * Handles EventBus events for this screen. A null key or any unmatched key is ignored.
     * CHANGE_INFO_MERCHANT and SWITCH_MERCHANT both reload, and UPDATE_CONSIDERATE passes the
     * stored soju eatery to the presenter without a reload.
     */
    public static final void onEvent(MerchantFragment fragment, Event event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String key = event.getKey();
        if (key == null) {
            return;
        }
        // The hash comparison only picks a branch; the following equals decides, so a different
        // key with a colliding hash falls through and does nothing.
        int hash = key.hashCode();
        if (hash == 395679722) {
            if (key.equals("CHANGE_INFO_MERCHANT")) {
                fragment.presenter.loadData();
            }

        } else if (hash == 815372915) {
            if (key.equals("SWITCH_MERCHANT")) {
                fragment.presenter.loadData();
            }

        } else if (hash == 956350371 &&
                key.equals("UPDATE_CONSIDERATE")) {
            MerchantContract contract = fragment.presenter;
            // Reads a fresh soju eatery from preferences on each event, unlike getEatery, which
            // keeps its first value. The check throws if the preferences return null.
            EaterySojuModel model = LoshipPreferences.requireInstance().getEaterySoju();
            Intrinsics.checkNotNullExpressionValue(model, "getInstance().eaterySoju");
            contract.updateEatery(model);
        }
    }

    /**
     * Does nothing when the view or tvCount is missing, so a count arriving after the view is gone
     * is dropped.
     */
    @Override
    public void setCount(int count) {
        View rootViewOrNull = getView();
        TextView tvCount = (TextViewEx) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.tvCount));
        if (tvCount != null) {
            tvCount.setText(String.valueOf(count));
        }
    }

    /**
     * Always shows the quote section, then styles it by content. For "" or "   ", isQuoteAvailable
     * is false: tvChange is hidden, the hint typeface and hint text are set, and padding comes
     * from dimen_10. For "Open late", tvChange shows, the content typeface is used and padding is
     * 0.
     */
    @Override
    public void setQuoteContent(String quoteContent) {

        Intrinsics.checkNotNullParameter(quoteContent, "quoteContent");

        QuoteItemBinding quoteSection = getQuoteSectionBinding();

        ConstraintLayout root = quoteSection.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "this.root");
        ViewUtils.setVisible(root);
        int padding = 0;
        // Blank means empty or whitespace only, as StringUtils.isBlank decides. The flag also
        // drives the activated state that QuoteClickListener reads.
        boolean isQuoteAvailable = !StringUtils.isBlank(quoteContent);

        // Activated marks a real quote. QuoteClickListener acts only when the text is not
        // activated, so tapping an existing quote does nothing and edits go through tvChange.
        quoteSection.tvQuote.setActivated(isQuoteAvailable);

        TextViewEx tvChange = quoteSection.tvChange;
        Intrinsics.checkNotNullExpressionValue(tvChange, "tvChange");
        ViewUtils.setVisible(tvChange, isQuoteAvailable, false, 2, null);

        quoteSection.tvQuote.setText(quoteContent);

        if (isQuoteAvailable) {

            quoteSection.tvQuote.setTypeface(KeyboardUtils.INSTANCE.getContentTypeface(getContext()));

        } else {

            quoteSection.tvQuote.setTypeface(KeyboardUtils.INSTANCE.getHintTypeface(getContext()));
            quoteSection.tvQuote.setHint(R.string.touch_edit_quote);

            padding = getResources().getDimensionPixelSize(R.dimen.dimen_10);
        }

        // Padding is reset on every call, so switching from the hint back to real text removes the
        // hint padding again.
        quoteSection.tvQuote.setPadding(padding, padding, padding, padding);

    }

    /**
     * Shows DetailDialog in this fragment's child manager, using the fragment's own tag and
     * passing this fragment as the dialog's target. Reached from the register include's
     * btnViewDetail.
     */
    public final void showDetailDialog() {

        FragmentManager manager = getChildFragmentManager();

        DetailDialog dialog = new DetailDialog();
        dialog.setTarget(this);
        Intrinsics.checkNotNullExpressionValue(manager, "this");

        dialog.show(manager, getTag());
    }

    /**
     * Uses the flag pair false, true; the lnlRegister click calls loadEatery with true, false
     * instead.
     */
    @Override
    public void loadData() {
        presenter.loadEatery(false, true);
    }

    /**
     * Shows the empty label and hides the flexbox; setCategories does the reverse. Both casts
     * throw if the view is gone.
     */
    @Override
    public void showNoCategories() {
        View rootViewOrNull = getView();
        ((TextViewEx) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.tvNoCategory))).setVisibility(View.VISIBLE);
        View rootViewOrNull2 = getView();
        ((FlexboxLayout) (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.flexboxCategories))).setVisibility(View.GONE);
    }

    /**
     * Hides every optional section. showAllSections reverses only part of this: the two bank
     * cards, clUpSection, viewPayLater, viewLockMerchant, lnlRatingInfo and lnlLikedLayout stay
     * hidden until setBankCard, showBankCardCreate, setUpTurnState, the lock methods or
     * displayEatery show them.
     */
    @Override
    public void hideAllSections() {
        MerchantLayoutBinding binding = getViewBinding();

        LinearLayout lnlListAds = binding.lnlListAds;
        Intrinsics.checkNotNullExpressionValue(lnlListAds, "lnlListAds");
        ViewUtils.setGone(lnlListAds);

        LinearLayout lnlManageCodePro = binding.lnlManageCodePro;
        Intrinsics.checkNotNullExpressionValue(lnlManageCodePro, "lnlManageCodePro");
        ViewUtils.setGone(lnlManageCodePro);

        RelativeLayout btnMenuTool = binding.btnMenuTool;
        Intrinsics.checkNotNullExpressionValue(btnMenuTool, "btnMenuTool");
        ViewUtils.setGone(btnMenuTool);

        RelativeLayout btnCreatePromotion = binding.btnCreatePromotion;
        Intrinsics.checkNotNullExpressionValue(btnCreatePromotion, "btnCreatePromotion");
        ViewUtils.setGone(btnCreatePromotion);

        RelativeLayout btnConfigPrint = binding.btnConfigPrint;
        Intrinsics.checkNotNullExpressionValue(btnConfigPrint, "btnConfigPrint");
        ViewUtils.setGone(btnConfigPrint);

        ConstraintLayout cardBankingViewCreate = binding.cardBankingViewCreate;
        Intrinsics.checkNotNullExpressionValue(cardBankingViewCreate, "cardBankingViewCreate");
        ViewUtils.setGone(cardBankingViewCreate);

        ConstraintLayout cardBankingViewInfo = binding.cardBankingViewInfo;
        Intrinsics.checkNotNullExpressionValue(cardBankingViewInfo, "cardBankingViewInfo");
        ViewUtils.setGone(cardBankingViewInfo);

        RelativeLayout btnShareReferral = binding.btnShareReferral;
        Intrinsics.checkNotNullExpressionValue(btnShareReferral, "btnShareReferral");
        ViewUtils.setGone(btnShareReferral);

        ConstraintLayout clUpSection = binding.clUpSection;
        Intrinsics.checkNotNullExpressionValue(clUpSection, "clUpSection");
        ViewUtils.setGone(clUpSection);

        ConstraintLayout viewPayLater = binding.viewPayLater;
        Intrinsics.checkNotNullExpressionValue(viewPayLater, "viewPayLater");
        ViewUtils.setGone(viewPayLater);

        ConstraintLayout viewLockMerchant = binding.viewLockMerchant;
        Intrinsics.checkNotNullExpressionValue(viewLockMerchant, "viewLockMerchant");
        ViewUtils.setGone(viewLockMerchant);

        ConstraintLayout root = binding.quoteSection.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "quoteSection.root");
        ViewUtils.setGone(root);

        LinearLayout lnlRatingInfo = binding.lnlRatingInfo;
        Intrinsics.checkNotNullExpressionValue(lnlRatingInfo, "lnlRatingInfo");
        ViewUtils.setGone(lnlRatingInfo);

        ImageView ivGotoLoship = binding.ivGotoLoship;
        Intrinsics.checkNotNullExpressionValue(ivGotoLoship, "ivGotoLoship");
        ViewUtils.setGone(ivGotoLoship);

        LinearLayout lnlConsiderate = binding.lnlConsiderate;
        Intrinsics.checkNotNullExpressionValue(lnlConsiderate, "lnlConsiderate");
        ViewUtils.setGone(lnlConsiderate);

        LinearLayout lnlLikedLayout = binding.lnlLikedLayout;
        Intrinsics.checkNotNullExpressionValue(lnlLikedLayout, "lnlLikedLayout");
        ViewUtils.setGone(lnlLikedLayout);

        RelativeLayout btnReviewDetail = binding.btnReviewDetail;
        Intrinsics.checkNotNullExpressionValue(btnReviewDetail, "btnReviewDetail");
        ViewUtils.setGone(btnReviewDetail);
    }

    /**
     * Opens a fixed page in WebPageActivity with a localized title. btnConsiderateSeeMore and
     * lnlConsiderateInfo both lead here.
     */
    public final void openConsiderateUrl() {
        String title = getString(R.string.fragment_merchant_conserderate_seemore);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fragment_merchant_conserderate_seemore)");
        openWebPage(title, "https://partner.example/doi-tac/cua-hang-chu-dao/");
    }

    public final void openDebtUrl() {
        String title = getString(R.string.fragment_merchant_losupply_debt);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fragment_merchant_losupply_debt)");

        openWebPage(title, "https://partner.example/doi-tac/thanh-toan-cong-no/");
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is needed. For example, phone "0901234567" becomes the URI tel:0901234567.
     */
    @Override
    public void dialPhone(String phone) {

        Intrinsics.checkNotNullParameter(phone, "phone");

        Intent intent = new Intent(Intent.ACTION_DIAL);

        intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", phone)));
        startActivity(intent);
    }

    /**
     * The slide animation is set after startActivity and is skipped when the fragment is detached.
     * openPromotionList and openMenuTool follow the same pattern.
     */
    @Override
    public void openPromotions() {
        startActivity(new Intent(getActivity(), ListPromotionActivity.class));
        Activity activityOrNull = getActivity();
        if (activityOrNull != null) {
            activityOrNull.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override
    public void showRegisterSection() {
        // The binding check throws if the include is missing; hideRegisterSection reverses this.
        LinearLayout lnlRegister = getViewBinding().lnlRegister;
        Intrinsics.checkNotNullExpressionValue(lnlRegister, "viewBinding.lnlRegister");
        ViewUtils.setVisible(lnlRegister);
    }

    /**
     * Handles only RESULT_OK results. Codes 279 and 288 (288 comes from BankCreateAction) and 307
     * (openBankAccount) all end in onActivityReturned. 296 (pickImage) decodes the picked bitmap
     * and uploads it. 309 (openAdsList) reloads ads only when the result intent carries
     * RELOAD_ADS_UP as true. Any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // super runs first so the base class sees every result, including cancelled ones that stop
        // here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode != 279 && requestCode != 288) {
            if (requestCode == 296) {
                // resultCode is already RESULT_OK here; the picker helper turns the returned data
                // into a Bitmap for upload.
                Bitmap bitmap = ImagePicker.getPickedBitmap(getContext(), resultCode, data);
                presenter.uploadAvatar(bitmap);

            } else if (requestCode != 307) {
                // For 309, a null intent or a missing or false RELOAD_ADS_UP extra leaves the ads
                // list as it is.
                if (requestCode != 309) return;
                if (data == null) return;
                if (!data.getBooleanExtra("RELOAD_ADS_UP", false)) return;

                reloadAds();
            } else {
                presenter.onActivityReturned();
            }
        } else {
            presenter.onActivityReturned();
        }
    }

    /**
     * Sets the active considerate icon, then builds the label in one SpannableStringBuilder. Two
     * LinkSpan passes run on the same "%s %s" builder in order: first the considerate title in the
     * default color, then formatRemainingText's output in gray, both in medium weight.
     */
    @Override
    public void setConsiderateText(String remainingText) {

        Intrinsics.checkNotNullParameter(remainingText, "remainingText");

        View rootViewOrNull = getView();
        ImageLoader.loadResourceImage(
                R.drawable.ic_considerate_active,
                (ImageView) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.ivConsiderate)));

        // The template has two %s slots, one for each span pass. An empty remainingText yields ""
        // from formatRemainingText, so only the title shows text.
        SpannableStringBuilder builder = new SpannableStringBuilder("%s %s");

        LinkSpan spannable = LinkSpan.create(builder);
        spannable.setKeywordAndText(
                "%s",
                getResources().getString(R.string.title_eatery_considerate)
        );
        spannable.setColor(ResourceUtils2.getColor(R.color.text_default));
        spannable.setTypeface(SpanAlignment.MEDIUM);
        spannable.apply();

        // The second LinkSpan is created on the builder after the first pass has applied, so it
        // works on the partly filled text.
        LinkSpan spannable2 = LinkSpan.create(builder);
        spannable2.setKeywordAndText(
                "%s",
                formatRemainingText(remainingText)
        );
        spannable2.setColor(ResourceUtils2.getColor(R.color.gray_9b));
        spannable2.setTypeface(SpanAlignment.MEDIUM);
        spannable2.apply();

        View rootViewOrNull2 = getView();
        ((TextViewEx) (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.tvConsiderate)))
                .setText(builder);
    }

    /**
     * Lists only open days, in the order given. For MON open 08:00 to 22:00, TUE closed, and WED
     * open, the label reads "<label>: <mon> (08:00 - 22:00), <wed> (...)". With every day closed,
     * the label is "<label>:<closed>", with no space after the colon in that branch.
     */
    @Override
    public void setOperationTimes(List<OperationTimeViewModel> operationTimes) {

        Intrinsics.checkNotNullParameter(operationTimes, "operationTimes");

        // Filtering first means the separator index counts only open days, so the first open day
        // never gets a leading comma even if Sunday is closed.
        ArrayList operatingTimes = new ArrayList();

        for (Object time : operationTimes) {
            if (!((OperationTimeViewModel) time).isClosed()) {
                operatingTimes.add(time);
            }
        }

        // Accumulates the joined text across days and is used only in the non-empty branch below.
        String string = "";
        int i = 0;

        for (Object next : operatingTimes) {
            int index = i + 1;
            // The index can go negative only after passing Integer.MAX_VALUE items; the check then
            // raises Kotlin's count overflow error instead of continuing.
            if (i < 0) {
                CollectionsKt.throwCountOverflow();
            }
            OperationTimeViewModel viewModel = (OperationTimeViewModel) next;

            // Each case builds the same shape, separator plus localized day name plus times in
            // parentheses; only the string resource differs.
            switch (viewModel.getWeekDay()) {
                case SUN: {
                    string = Intrinsics.stringPlus(
                            string,
                            formatSeparator(i) +
                                    getString(R.string.sun) + " (" +
                                    formatOperationTimes(viewModel.getDetails()) + ")")
                    ;
                    break;
                }
                case MON: {
                    string = Intrinsics.stringPlus(
                            string,
                            formatSeparator(i) +
                                    getString(R.string.mon) + " (" +
                                    formatOperationTimes(viewModel.getDetails()) + ")")
                    ;
                    break;
                }
                case TUE: {
                    string = Intrinsics.stringPlus(
                            string,
                            formatSeparator(i) +
                                    getString(R.string.tue) + " (" +
                                    formatOperationTimes(viewModel.getDetails()) + ")")
                    ;
                    break;
                }
                case WED: {
                    string = Intrinsics.stringPlus(
                            string,
                            formatSeparator(i) +
                                    getString(R.string.wed) + " (" +
                                    formatOperationTimes(viewModel.getDetails()) + ")")
                    ;
                    break;
                }
                case THU: {
                    string = Intrinsics.stringPlus(
                            string,
                            formatSeparator(i) +
                                    getString(R.string.thu) + " (" +
                                    formatOperationTimes(viewModel.getDetails()) + ")")
                    ;
                    break;
                }
                case FRI: {
                    string = Intrinsics.stringPlus(
                            string,
                            formatSeparator(i) +
                                    getString(R.string.fri) + " (" +
                                    formatOperationTimes(viewModel.getDetails()) + ")")
                    ;
                    break;
                }
                case SAT: {
                    string = Intrinsics.stringPlus(
                            string,
                            formatSeparator(i) +
                                    getString(R.string.sat) + " (" +
                                    formatOperationTimes(viewModel.getDetails()) + ")")
                    ;
                    break;
                }
                // A week day outside SUN..SAT throws NoWhenBranchMatchedException, so any new enum value
                // needs its own case.
                default: {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            i = index;
        }

        // Checks the filtered list, not the input, so a week that is fully closed shows the closed
        // text even though seven entries arrived.
        if (operatingTimes.isEmpty()) {
            View rootViewOrNull = getView();
            ((TextViewEx) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.tvOperationTime))).setText(
                    Intrinsics.stringPlus(
                            Intrinsics.stringPlus(
                                    getString(R.string.fragment_merchant_operation_time_tool), ":"),
                            getString(R.string.merchant_closed)))
            ;
        } else {
            View rootViewOrNull2 = getView();
            ((TextViewEx) (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.tvOperationTime))).setText(
                    Intrinsics.stringPlus(
                            Intrinsics.stringPlus(
                                    getString(R.string.fragment_merchant_operation_time_tool), ": "),
                            string))
            ;
        }
    }

    /**
     * Sets the reward text and makes the referral share button visible; both casts throw if the
     * view is gone.
     */
    @Override
    public void setReferrerReward(String referrerRewardStr) {

        Intrinsics.checkNotNullParameter(referrerRewardStr, "referrerRewardStr");

        View rootViewOrNull2 = getView();
        ((TextViewEx) (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.tvReferrerReward))).setText(referrerRewardStr);
        View rootViewOrNull3 = getView();
        ((RelativeLayout) (rootViewOrNull3 == null ? null : rootViewOrNull3.findViewById(R.id.btn_share_referral))).setVisibility(View.VISIBLE);
    }

    /**
     * Switches the bank area to its filled state: the create card is hidden, the info card and
     * edit button are shown, and name and number are set. The branch warning shows only when model
     * is null. Each expression check throws if its view is missing.
     */
    @Override
    public void setBankCard(String cardName, String cardNumber, boolean isBankBranchMissing, BankBranchModel model) {

        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");

        View rootViewOrNull = getView();
        View cardBankingViewCreate = (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.cardBankingViewCreate));
        Intrinsics.checkNotNullExpressionValue(cardBankingViewCreate, "cardBankingViewCreate");
        ViewUtils.setHidden(cardBankingViewCreate);

        View rootViewOrNull2 = getView();
        View cardBankingViewInfo = (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.cardBankingViewInfo));
        Intrinsics.checkNotNullExpressionValue(cardBankingViewInfo, "cardBankingViewInfo");
        ViewUtils.setVisible(cardBankingViewInfo);

        View rootViewOrNull3 = getView();
        View btnEditBillingBankAccount = (rootViewOrNull3 == null ? null : rootViewOrNull3.findViewById(R.id.btnEditBillingBankAccount));
        Intrinsics.checkNotNullExpressionValue(btnEditBillingBankAccount, "btnEditBillingBankAccount");
        ViewUtils.setVisible(btnEditBillingBankAccount);

        View rootViewOrNull4 = getView();
        ((TextViewEx) (rootViewOrNull4 == null ? null : rootViewOrNull4.findViewById(R.id.tvCardName))).setText(cardName);
        View rootViewOrNull5 = getView();
        ((TextViewEx) (rootViewOrNull5 == null ? null : rootViewOrNull5.findViewById(R.id.tvCardNumber))).setText(cardNumber);
        View rootViewOrNull6 = getView();
        View tvWarningBankBranchAccount = (rootViewOrNull6 == null ? null : rootViewOrNull6.findViewById(R.id.tvWarningBankBranchAccount));
        Intrinsics.checkNotNullExpressionValue(tvWarningBankBranchAccount, "tvWarningBankBranchAccount");
        // Visibility follows model == null alone. For example, a card saved without a branch model
        // shows the warning.
        ViewUtils.setVisible(tvWarningBankBranchAccount, model == null, 0, 2, null);
    }

    /**
     * Hands the base class a reference to the shared inflater's apply, so no new inflater object
     * is made per call.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        return MerchantBindingInflater.instance::apply;
    }

    /**
     * The lock banner and pay-later view take turns: hiding the lock shows pay later, and
     * showLockMerchant does the reverse.
     */
    @Override
    public void hideLockMerchant() {
        View rootViewOrNull = getView();
        View viewLockMerchant = (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.viewLockMerchant));
        Intrinsics.checkNotNullExpressionValue(viewLockMerchant, "viewLockMerchant");
        ViewUtils.setHidden(viewLockMerchant);
        View rootViewOrNull2 = getView();
        View viewPayLater = (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.viewPayLater));
        Intrinsics.checkNotNullExpressionValue(viewPayLater, "viewPayLater");
        ViewUtils.setVisible(viewPayLater);
    }

    @Override
    public void hideRegisterContainer() {
        // Reverses setShipServiceIcon, which makes the same container visible.
        ConstraintLayout ctlContainer = getRegisterBinding().ctlContainer;
        Intrinsics.checkNotNullExpressionValue(ctlContainer, "registerNewMerchantBinding.ctlContainer");
        ViewUtils.setGone(ctlContainer);
    }

    /**
     * Shows btnSuggest and binds it to open the given url titled with the suggest string. The url
     * is captured by the local class, so each call binds the url passed in that call.
     */
    @Override
    public void showSuggestAction(String url) {

        Intrinsics.checkNotNullParameter(url, "url");

        View rootViewOrNull = getView();

        View btnSuggest = (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.btnSuggest));
        Intrinsics.checkNotNullExpressionValue(btnSuggest, "btnSuggest");
        ViewUtils.setVisible(btnSuggest);

        View rootViewOrNull4 = getView();

        final class SuggestClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {

                this.run();

                return Unit.INSTANCE;
            }

            public final void run() {

                MerchantFragment fragment = MerchantFragment.this;
                String title = fragment.getString(R.string.fragment_merchant_suggest_losupply);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fragment_merchant_suggest_losupply)");

                fragment.openWebPage(title, url);
            }

            public SuggestClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootViewOrNull4 == null ? null : rootViewOrNull4.findViewById(R.id.btnSuggest),
                new SuggestClickAction()
        );
    }

    /**
     * Null-safe, unlike most lookups here; when the view or flBanner is missing, nothing happens.
     * showBanner mirrors it.
     */
    @Override
    public void hideBanner() {
        View rootViewOrNull = getView();
        FrameLayout frameLayout = (FrameLayout) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.flBanner));
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void openPromotionList(EaterySojuModel eatery) {

        // Starts the create-promotion flow for the given eatery's id, with the same slide
        // animation as openPromotions.
        Intrinsics.checkNotNullParameter(eatery, "eatery");

        startActivity(ListPromotionActivity.createCreatePromotionIntent(getActivity(), eatery.getId()));
        Activity activityOrNull = getActivity();
        if (activityOrNull != null) {
            activityOrNull.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Starts the ads list with request 309 only when attached. onActivityResult reloads ads on
     * return if the result sets RELOAD_ADS_UP.
     */
    @Override
    public void openAdsList(Integer eateryId, boolean showUpAds) {
        Activity activityOrNull = getActivity();
        if (activityOrNull != null) {
            startActivityForResult(MerchantAdsActivity.createAdsListIntent(activityOrNull,
                    eateryId,
                    showUpAds), 309);
            activityOrNull.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * The reverse of setBankCard: the create card shows while the info card and edit button are
     * hidden. Each check throws if a view is missing.
     */
    @Override
    public void showBankCardCreate() {
        View rootViewOrNull = getView();
        View cardBankingViewCreate = (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.cardBankingViewCreate));
        Intrinsics.checkNotNullExpressionValue(cardBankingViewCreate, "cardBankingViewCreate");
        ViewUtils.setVisible(cardBankingViewCreate);
        View rootViewOrNull2 = getView();
        View cardBankingViewInfo = (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.cardBankingViewInfo));
        Intrinsics.checkNotNullExpressionValue(cardBankingViewInfo, "cardBankingViewInfo");
        ViewUtils.setHidden(cardBankingViewInfo);
        View rootViewOrNull3 = getView();
        View btnEditBillingBankAccount = (rootViewOrNull3 == null ? null : rootViewOrNull3.findViewById(R.id.btnEditBillingBankAccount));
        Intrinsics.checkNotNullExpressionValue(btnEditBillingBankAccount, "btnEditBillingBankAccount");
        ViewUtils.setHidden(btnEditBillingBankAccount);
    }

    /**
     * Fills the profile from one eatery: avatar, name, rating block, likes, review counts,
     * address, phone, categories, link, email, closed label and three click targets. It then
     * passes the eatery to the presenter. Most lookups are null-safe, but the categories, email
     * and closed-label paths throw when the view is gone.
     */
    @Override
    public void displayEatery(EaterySojuModel eatery) {

        Intrinsics.checkNotNullParameter(eatery, "eatery");

        String avatar = eatery.getAvatar();
        View rootViewOrNull = getView();
        ImageView ivAvatar = (ImageView) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.ivAvatar));
        View rootViewOrNull2 = getView();
        ImageLoader.loadImageWithLoading(
                avatar,
                ivAvatar,
                rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.avatarLoading));
        View rootViewOrNull3 = getView();
        TextView tvEateryName = (TextViewEx) (rootViewOrNull3 == null ? null : rootViewOrNull3.findViewById(R.id.tvEateryName));
        if (tvEateryName != null) {
            tvEateryName.setText(eatery.getName());
        }
        // The rating block needs at least 10 reviews in total. For example, 6 recommended plus 3
        // not recommended is 9, so it is hidden; 8 plus 4 is 12, so it is shown.
        int reviewCount = eatery.getReview().getRecommended() + eatery.getReview().getNotRecommended();
        // Stays empty through the rating branch and is reused as the category accumulator, so the
        // category text starts from "".
        String string = "";
        if (reviewCount < 10) {
            View ratingRoot = getView();
            LinearLayout lnlRatingInfoLayout = (LinearLayout) (ratingRoot == null ? null : ratingRoot.findViewById(R.id.lnlRatingInfo));
            if (lnlRatingInfoLayout != null) {
                lnlRatingInfoLayout.setVisibility(View.GONE);
            }
        } else {
            // With "#.#" and US symbols, the rating keeps at most one decimal and always uses a
            // dot. For example, 4.26 gives "4.3" and 4.0 gives "4". DecimalFormat rounds
            // half-even, so 4.25 gives "4.2".
            DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
            View ratingRoot = getView();
            TextView tvRating = (TextViewEx) (ratingRoot == null ? null : ratingRoot.findViewById(R.id.tvRating));
            if (tvRating != null) {
                tvRating.setText(Intrinsics.stringPlus(decimalFormat.format(eatery.getRating()), ""));
            }
            View ratingViewRoot = getView();
            RatingActionView ratingView = (RatingActionView) (ratingViewRoot == null ? null : ratingViewRoot.findViewById(R.id.ratingView));
            if (ratingView != null) {
                // The cast truncates, so a 4.8 rating shows 4 in the rating view even though the
                // text shows "4.8".
                ratingView.setRating((int) eatery.getRating());
            }
            // The badge color also uses the truncated rating: 4.8 picks case 4. A rating below 1
            // or at 6 and above matches no case and keeps the current background.
            switch ((int) eatery.getRating()) {
                case 1: {
                    View badgeRoot = getView();
                    AppCompatTextView ratingBadge = (TextViewEx) (badgeRoot == null ? null : badgeRoot.findViewById(R.id.tvRating));
                    if (ratingBadge != null) {
                        ratingBadge.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.bg_red_d0_radius_3));
                    }
                    break;
                }
                case 2: {
                    View badgeRoot = getView();
                    AppCompatTextView ratingBadge = (TextViewEx) (badgeRoot == null ? null : badgeRoot.findViewById(R.id.tvRating));
                    if (ratingBadge != null) {
                        ratingBadge.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.bg_orange_f6_radius_3));
                    }
                    break;
                }
                case 3: {
                    View badgeRoot = getView();
                    AppCompatTextView ratingBadge = (TextViewEx) (badgeRoot == null ? null : badgeRoot.findViewById(R.id.tvRating));
                    if (ratingBadge != null) {
                        ratingBadge.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.bg_yellow_f8_radius_3));
                    }
                    break;
                }
                case 4: {
                    View badgeRoot = getView();
                    AppCompatTextView ratingBadge = (TextViewEx) (badgeRoot == null ? null : badgeRoot.findViewById(R.id.tvRating));
                    if (ratingBadge != null) {
                        ratingBadge.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.bg_green_7e_radius_3));
                    }
                    break;
                }
                case 5: {
                    View badgeRoot = getView();
                    AppCompatTextView ratingBadge = (TextViewEx) (badgeRoot == null ? null : badgeRoot.findViewById(R.id.tvRating));
                    if (ratingBadge != null) {
                        ratingBadge.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.bg_green_1b_radius_3));
                    }
                    break;
                }
            }
            View ratingInfoRoot = getView();
            View lnlRatingInfo = ratingInfoRoot == null ? null : ratingInfoRoot.findViewById(R.id.lnlRatingInfo);
            Intrinsics.checkNotNullExpressionValue(lnlRatingInfo, "lnlRatingInfo");
            ViewUtils.setVisible(lnlRatingInfo);
        }
        // The like row shows only when a count object exists and its like value is non-zero;
        // otherwise it is hidden.
        if (eatery.getCount() != null && eatery.getCount().getLike() != 0) {
            View likedRoot = getView();
            LinearLayout lnlLikedLayout = (LinearLayout) (likedRoot == null ? null : likedRoot.findViewById(R.id.lnlLikedLayout));
            if (lnlLikedLayout != null) {
                lnlLikedLayout.setVisibility(View.VISIBLE);
            }
            View likeCountRoot = getView();
            TextView tvLikeCount = (TextViewEx) (likeCountRoot == null ? null : likeCountRoot.findViewById(R.id.tvLikeCount));
            if (tvLikeCount != null) {
                tvLikeCount.setText(getResources().getString(R.string.count_love_merchant, String.valueOf(eatery.getCount().getLike())));
            }
        } else {
            View likedRoot = getView();
            LinearLayout lnlLikedLayout = (LinearLayout) (likedRoot == null ? null : likedRoot.findViewById(R.id.lnlLikedLayout));
            if (lnlLikedLayout != null) {
                lnlLikedLayout.setVisibility(View.GONE);
            }
        }
        View recommendedRoot = getView();
        TextView tvRecommendedCount = (TextViewEx) (recommendedRoot == null ? null : recommendedRoot.findViewById(R.id.tvRecommendedCount));
        if (tvRecommendedCount != null) {
            // Concatenating with "" turns the boxed count into its decimal text, for example 12
            // gives "12".
            tvRecommendedCount.setText(Intrinsics.stringPlus("", Integer.valueOf(eatery.getReview().getRecommended())));
        }
        View notRecommendedRoot = getView();
        TextView tvNotRecommendedCount = (TextViewEx) (notRecommendedRoot == null ? null : notRecommendedRoot.findViewById(R.id.tvNotRecommendedCount));
        if (tvNotRecommendedCount != null) {
            tvNotRecommendedCount.setText(Intrinsics.stringPlus("", Integer.valueOf(eatery.getReview().getNotRecommended())));
        }
        View addressRoot = getView();
        TextView tvAddress = (TextViewEx) (addressRoot == null ? null : addressRoot.findViewById(R.id.tvAddress));
        if (tvAddress != null) {
            tvAddress.setText(eatery.getAddress().getFull());
        }
        // A null phone leaves tvPhone with whatever text it already had; only a non-null phone is
        // formatted and set.
        if (eatery.getPhone() != null) {
            String phoneText = CurrencyFormatter.formatPhoneShort(eatery.getPhone());
            View phoneRoot = getView();
            TextView tvPhone = (TextViewEx) (phoneRoot == null ? null : phoneRoot.findViewById(R.id.tvPhone));
            if (tvPhone != null) {
                tvPhone.setText(phoneText);
            }
        }
        Iterable categories = eatery.getCategories();
        Intrinsics.checkNotNullExpressionValue(categories, "eatery.categories");
        // The list is presized from the category collection's size, or 10 when that iterable is
        // not a Collection. Each category becomes its value as a string.
        ArrayList objs = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (CategoryModel categoryModel : (Iterable<CategoryModel>) categories) {
            objs.add(String.valueOf(categoryModel.getValue()));
        }

        int i = 0;

        // Joins the categories with formatSeparator. For example, ["Pho", "Tea"] gives "Pho, Tea",
        // and an empty list leaves the label as "<title>: ".
        for (Object next : objs) {
            int index = i + 1;
            if (i < 0) {
                CollectionsKt.throwCountOverflow();
            }

            String category = (String) next;
            string = Intrinsics.stringPlus(
                    string,
                    formatSeparator(i) + category);
            i = index;
        }

        View categoriesRoot = getView();
        ((TextViewEx) (categoriesRoot == null ? null : categoriesRoot.findViewById(R.id.tvCategories))).setText(
                Intrinsics.stringPlus(
                        Intrinsics.stringPlus(getString(R.string.profile_category_title), ": "),
                        string));
        // The link is "<loship_link><username>" when a username exists, otherwise
        // "<loship_link>b/<slug>". CopyLinkClickAction copies whatever text this leaves in
        // tvLoshipLink.
        if (!TextUtils.isEmpty(eatery.getUsername())) {
            View linkRoot = getView();
            TextView tvLoshipLink = (TextViewEx) (linkRoot == null ? null : linkRoot.findViewById(R.id.tvLoshipLink));
            if (tvLoshipLink != null) {
                tvLoshipLink.setText(
                        Intrinsics.stringPlus(
                                getResources().getString(R.string.loship_link),
                                eatery.getUsername()));
            }
        } else {
            View linkRoot = getView();
            TextView tvLoshipLink = (TextViewEx) (linkRoot == null ? null : linkRoot.findViewById(R.id.tvLoshipLink));
            if (tvLoshipLink != null) {
                tvLoshipLink.setText(
                        Intrinsics.stringPlus(
                                Intrinsics.stringPlus(
                                        getResources().getString(R.string.loship_link), "b/"),
                                eatery.getSlug()));
            }
        }

        // The email counts only when it is non-null and non-empty. It is then shown through the
        // email format string; otherwise the view is hidden.
        boolean hasEmail = false;
        if (eatery.getEmail() != null) {
            CharSequence email = eatery.getEmail();
            Intrinsics.checkNotNullExpressionValue(email, "eatery.email");
            if (email.length() > 0) hasEmail = true;
        }
        if (hasEmail) {
            View emailRoot = getView();
            View tvEmail = emailRoot == null ? null : emailRoot.findViewById(R.id.tvEmail);
            Intrinsics.checkNotNullExpressionValue(tvEmail, "tvEmail");
            ViewUtils.setVisible(tvEmail);
            View emailTextRoot = getView();
            ((TextViewEx) (emailTextRoot == null ? null : emailTextRoot.findViewById(R.id.tvEmail))).setText(
                    getString(R.string.email, eatery.getEmail()))
            ;
        } else {
            View emailRoot = getView();
            View tvEmail = emailRoot == null ? null : emailRoot.findViewById(R.id.tvEmail);
            Intrinsics.checkNotNullExpressionValue(tvEmail, "tvEmail");
            ViewUtils.setHidden(tvEmail);
        }
        // Runs after the views are filled, so the presenter receives the eatery that is now on
        // screen.
        presenter.updateEatery(eatery);

        View seeMoreRoot = getView();

        // btnConsiderateSeeMore and lnlConsiderateInfo (SupplyClickAction below) both open the
        // same considerate page. btnLoSupplyDebt opens the debt page.
        final class ProfileClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {

                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {

                MerchantFragment.onConsiderateClick(MerchantFragment.this);
            }

            public ProfileClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                seeMoreRoot == null ? null : seeMoreRoot.findViewById(R.id.btnConsiderateSeeMore),
                new ProfileClickAction());


        View debtRoot = getView();

        final class DebtClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {

                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {

                MerchantFragment.onDebtClick(MerchantFragment.this);
            }

            public DebtClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                debtRoot == null ? null : debtRoot.findViewById(R.id.btnLoSupplyDebt),
                new DebtClickAction());

        View considerateRoot = getView();

        final class SupplyClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {

                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {

                MerchantFragment.onConsiderateClick(MerchantFragment.this);
            }

            public SupplyClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                considerateRoot == null ? null : considerateRoot.findViewById(R.id.lnlConsiderateInfo),
                new SupplyClickAction());

        // Sets the closed label from the eatery; showEateryClosed can change it later without a
        // full redraw.
        if (eatery.isClosed()) {
            View closedRoot = getView();
            View tvEateryClosed = closedRoot == null ? null : closedRoot.findViewById(R.id.tvEateryClosed);
            Intrinsics.checkNotNullExpressionValue(tvEateryClosed, "tvEateryClosed");
            ViewUtils.setVisible(tvEateryClosed);
        } else {
            View closedRoot = getView();
            View tvEateryClosed = closedRoot == null ? null : closedRoot.findViewById(R.id.tvEateryClosed);
            Intrinsics.checkNotNullExpressionValue(tvEateryClosed, "tvEateryClosed");
            ViewUtils.setHidden(tvEateryClosed);
        }
    }

    /**
     * Startup order: the base setup, then presenter reset and four loads, then the click bindings,
     * then the event subscription. bindClickListeners needs the view and bindings, which exist
     * only from this callback on.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // resetData comes first so each view creation starts the presenter from cleared data
        // before loadData, loadBanners, loadOperationTimes and initialize.
        presenter.resetData();
        presenter.loadData();
        presenter.loadBanners();
        presenter.loadOperationTimes();
        presenter.initialize();
        bindClickListeners();

        MerchantFragment fragment = this;

        // The subscription is registered through addDisposable. Each event goes to the static
        // onEvent with this fragment captured.
        addDisposable(EventBus
                .getInstance()
                .subscribe(event -> MerchantFragment.onEvent(fragment, event)));
    }

    /**
     * Switches the considerate row to its inactive look: grey icon, inactive text, gray color and
     * normal style. The casts throw if the view is gone.
     */
    @Override
    public void setConsiderateInactive() {
        View rootViewOrNull = getView();
        ImageLoader.loadResourceImage(
                R.drawable.ic_considerate,
                (ImageView) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.ivConsiderate)));
        View rootViewOrNull2 = getView();
        ((TextViewEx) (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.tvConsiderate))).setText(getResources().getString(R.string.title_eatery_considerate_inactive));
        View rootViewOrNull3 = getView();
        ((TextViewEx) (rootViewOrNull3 == null ? null : rootViewOrNull3.findViewById(R.id.tvConsiderate))).setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        View rootViewOrNull4 = getView();
        AppCompatTextView considerateView = (TextViewEx) (rootViewOrNull4 == null ? null : rootViewOrNull4.findViewById(R.id.tvConsiderate));
        View rootViewOrNull5 = getView();
        // Passing the view's current typeface together with a style keeps the font family while
        // changing only the weight to normal.
        considerateView.setTypeface(
                ((TextViewEx) (rootViewOrNull5 != null ? rootViewOrNull5.findViewById(R.id.tvConsiderate) : null)).getTypeface(),
                SpanAlignment.NORMAL.getStyle());
    }

    /**
     * Writes to tvAdsTitle, the same view setListAdsTitle writes to; the presenter's choice of
     * call decides which title stays.
     */
    @Override
    public void setActionBarTitle() {
        View rootViewOrNull = getView();
        ((TextViewEx) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.tvAdsTitle))).setText(
                ResourceUtils2.getString(
                        R.string.item_ads_and_free_ship_purchase_actionbar_title));
    }

    @Override
    public void showBanner() {
        View rootViewOrNull = getView();
        FrameLayout frameLayout = (FrameLayout) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.flBanner));
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideDeleteLoading() {
        View rootViewOrNull = getView();
        // The expression check throws if the view is gone; showDeleteLoading makes it visible
        // again.
        View viewLoadingDeleteAccount = (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.viewLoadingDeleteAccount));
        Intrinsics.checkNotNullExpressionValue(viewLoadingDeleteAccount, "viewLoadingDeleteAccount");
        ViewUtils.setHidden(viewLoadingDeleteAccount);
    }

    /**
     * Rebuilds the category chips: the empty label is hidden, the flexbox is shown and cleared,
     * then one CategoryItemView is added per category in list order.
     */
    @Override
    public void setCategories(List<? extends CategoryModel> categories) {

        Intrinsics.checkNotNullParameter(categories, "categories");

        View rootViewOrNull = getView();
        ((TextViewEx) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.tvNoCategory))).setVisibility(View.GONE);
        View rootViewOrNull3 = getView();
        ((FlexboxLayout) (rootViewOrNull3 == null ? null : rootViewOrNull3.findViewById(R.id.flexboxCategories))).setVisibility(View.VISIBLE);
        View rootViewOrNull4 = getView();
        ((FlexboxLayout) (rootViewOrNull4 == null ? null : rootViewOrNull4.findViewById(R.id.flexboxCategories))).removeAllViewsInLayout();

        int i = 0;

        for (Object next : categories) {
            int index = i + 1;
            if (i < 0) {
                CollectionsKt.throwCountOverflow();
            }

            CategoryModel categoryModel = (CategoryModel) next;

            Context context = getContext();
            CategoryItemView item;
            // The chip is built only when a context exists; addView still runs with whatever item
            // holds.
            if (context == null) {
                item = null;
            } else {
                item = new CategoryItemView(context);
                item.setLayoutParams(
                        new ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT)
                );
                // Each chip gets a freshly generated id, so ids never clash between chips or with
                // the layout's own views.
                item.bind(
                        ViewCompat.generateViewId(),
                        categoryModel.getValue()
                );
            }
            View rootViewOrNull5 = getView();
            ((FlexboxLayout) (rootViewOrNull5 == null ? null : rootViewOrNull5.findViewById(R.id.flexboxCategories))).addView(item);
            i = index;
        }
    }

    @Override
    public void openAdsUp(boolean receiveMode) {
        // Starts the history screen from the activity, not the fragment, with request 309.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.startActivityForResult(AdsUpActivity.companion
                            .createHistoryIntent(activity, receiveMode),
                    309
            );
        }
    }

    @Override
    public void openMenuTool(int eateryId) {
        // Opens the menu tool for the given eatery id and, when attached, applies the slide
        // animation.
        startActivity(MenuToolActivity.createIntent(getActivity(), eateryId));
        Activity activityOrNull = getActivity();
        if (activityOrNull != null) {
            activityOrNull.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override
    public void hideContractWarning() {
        // Uses the cached contract warning binding; showContractWarning sets the same view to
        // visible.
        getContractWarningBinding().lnlContractMerchantView.setVisibility(View.GONE);
    }

    /**
     * Builds the detail intent first. ContextUtils.ifNotNull runs the action only with a non-null
     * activity, which starts the intent and applies the slide animation.
     */
    @Override
    public void openMerchantDetail(int contractId) {

        Intent intent = MerchantDetailActivity.createReviewIntentFromNotification(getActivity(), contractId);

        final class OpenDetailAction extends Lambda<Unit> implements Function1<FragmentActivity, Unit> {

            @Override
            public Unit invoke(FragmentActivity activity) {

                this.run(activity);

                return Unit.INSTANCE;
            }

            public final void run(FragmentActivity receiver) {

                Intrinsics.checkNotNullParameter(receiver, "$this$null");
                // The start also requires the fragment to still report an activity; the animation
                // call below runs either way on the given receiver.
                if (MerchantFragment.this.getActivity() != null) {
                    receiver.startActivity(intent);
                }

                receiver.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }

            public OpenDetailAction() {
                super(1);
            }
        }

        ContextUtils.ifNotNull(getActivity(), new OpenDetailAction());
    }

    @Override
    public void showLoading() {
        // Shows the full loading overlay through the main binding; hideLoading sets the same view
        // to gone.
        FrameLayout flLoading = getViewBinding().flLoading;
        Intrinsics.checkNotNullExpressionValue(flLoading, "viewBinding.flLoading");
        ViewUtils.setVisible(flLoading);
    }

    /**
     * Every in-app web page on this screen goes through here: the considerate and debt pages,
     * suggest, introduction and questions. Title and url must be non-null.
     */
    @Override
    public void openWebPage(String title, String url) {

        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");

        startActivity(WebPageActivity.newIntent(getContext(), title, url));
    }

    @Override
    public void hideLoading() {
        FrameLayout flLoading = getViewBinding().flLoading;
        Intrinsics.checkNotNullExpressionValue(flLoading, "viewBinding.flLoading");
        ViewUtils.setGone(flLoading);
    }

    @Override
    public void showContractWarning() {
        getContractWarningBinding().lnlContractMerchantView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuotePreviewError() {
        // Shows the quote preview error through the base showMessage.
        String string = ResourceUtils2.getString(R.string.error_quote_preview);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_quote_preview)");

        showMessage(string);
    }

    @Override
    public void showDeleteLoading() {
        View rootViewOrNull = getView();
        View viewLoadingDeleteAccount = (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.viewLoadingDeleteAccount));
        Intrinsics.checkNotNullExpressionValue(viewLoadingDeleteAccount, "viewLoadingDeleteAccount");
        ViewUtils.setVisible(viewLoadingDeleteAccount);
    }

    /**
     * Picks the register include's icon from the eatery's first shipping service name. A null or
     * empty list, or a null first name, falls back to loship. For example, [lomart, loship] shows
     * the lomart icon. An unknown name gets the placeholder. The container is then shown.
     */
    @Override
    public void setShipServiceIcon() {
        int icon;
        String currentService;
        NewMerchantRegisterBinding registerBinding = getRegisterBinding();

        // Uses the eatery cached by getEatery, so the icon reflects the stored eatery as first
        // read, not the latest.
        Collection shippingServices = getEatery().getShippingServices();
        if (
                (shippingServices == null || shippingServices.isEmpty())
                        || getEatery().getShippingServices().get(0).getName() == null) {
            currentService = ShipServiceName.loship.name();
        } else {
            currentService = getEatery().getShippingServices().get(0).getName();
        }

        // Names are compared as plain strings against each enum constant's name, so case and
        // spelling must match the enum exactly.
        if (Intrinsics.areEqual(currentService, ShipServiceName.loship.name())) {
            icon = R.drawable.ic_loship_svg;
        } else if (Intrinsics.areEqual(currentService, ShipServiceName.lomart.name())) {
            icon = R.drawable.ic_lomart;
        } else if (Intrinsics.areEqual(currentService, ShipServiceName.lozat.name())) {
            icon = R.drawable.ic_lozat_svg;
        } else if (Intrinsics.areEqual(currentService, ShipServiceName.lomed.name())) {
            icon = R.drawable.ic_lomed;
        } else if (Intrinsics.areEqual(currentService, ShipServiceName.lopet.name())) {
            icon = R.drawable.ic_lopet;
        } else if (Intrinsics.areEqual(currentService, ShipServiceName.lohoa.name())) {
            icon = R.drawable.ic_lohoa;
        } else if (Intrinsics.areEqual(currentService, ShipServiceName.lobeauty.name())) {
            icon = R.drawable.ic_lobeauty;
        } else if (Intrinsics.areEqual(currentService, ShipServiceName.lozi.name())) {
            icon = R.drawable.ic_lozi;
        } else {
            icon = Intrinsics.areEqual(currentService, ShipServiceName.losupply.name())
                    ? R.drawable.ic_lo_supply_svg
                    : R.drawable.ic_loship_placeholder;
        }

        registerBinding.ivShipService.setImageDrawable(ResourceUtils2.getDrawable(icon));

        ConstraintLayout ctlContainer = registerBinding.ctlContainer;
        Intrinsics.checkNotNullExpressionValue(ctlContainer, "ctlContainer");
        ViewUtils.setVisible(ctlContainer);
    }

    @Override
    public void openQuote() {
        // requireActivity throws IllegalStateException when detached. The quote item comes from
        // the presenter at click time.
        MerchantQuoteActivity.IntentFactory factory = MerchantQuoteActivity.factory;
        QuoteItem item = presenter.getQuoteItem();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        startActivity(factory.createIntent(item, activity));
    }

    /**
     * Shows the error dialog only while attached, in the child fragment manager, tagged with the
     * dialog's simple class name.
     */
    @Override
    public void showAnnouncementError() {
        if (isAttached()) {
            ConfirmDialog dialog = ConfirmDialog.Companion.create();
            String title = getString(R.string.label_notification);
            Intrinsics.checkNotNullExpressionValue(title, "this@MerchantFragment.getString(R.string.label_notification)");
            dialog.setTitle(title);
            dialog.setMessage(getString(R.string.description_error_post_announcement));
            String positiveText = getString(R.string.got_it);
            Intrinsics.checkNotNullExpressionValue(positiveText, "this@MerchantFragment.getString(R.string.got_it)");
            // The single button gets the shared no-op action, so it runs no extra code.
            dialog.setPositiveButton(positiveText, EmptyAction.instance);
            dialog.show(getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
    }

    @Override
    public void showApiError() {
        // Shows a short toast with the review API error text.
        Toast.makeText(
                getActivity(),
                ResourceUtils2.getString(R.string.message_error_when_call_api_get_review),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Each accessor below resolves its Lazy on first call and returns the same binding afterwards.
     */
    public final WarningContractsMerchantBinding getContractWarningBinding() {
        return (WarningContractsMerchantBinding) contractWarningLazy.getValue();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Toggles between visible and gone; gone means the view takes no layout space.
        getViewBinding().viewProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openMerchantInfo(int years) {

        // The years argument does not affect the intent. checkNotNull throws if the activity is
        // null.
        MerchantInfoActivity.IntentFactory factory = MerchantInfoActivity.factory;
        FragmentActivity activityOrNull = getActivity();
        Intrinsics.checkNotNull(activityOrNull);

        startActivity(factory.createIntent(activityOrNull));
    }

    /**
     * Returns the eatery read once from preferences; see eateryModelLazy.
     */
    public final EateryModel getEatery() {
        return (EateryModel) eateryModelLazy.getValue();
    }

    @Override
    public MerchantPresenter createPresenter() {
        // Each call makes a new MerchantPresenter with this fragment as its view.
        return new MerchantPresenter(this);
    }

    public final QuoteItemBinding getQuoteSectionBinding() {
        return (QuoteItemBinding) quoteSectionLazy.getValue();
    }

    /**
     * Shows the presenter-controlled sections. The bank cards, up section, lock and pay-later
     * views, rating and like rows keep the state their own methods set.
     */
    @Override
    public void showAllSections() {
        MerchantLayoutBinding binding = getViewBinding();

        LinearLayout lnlListAds = binding.lnlListAds;
        Intrinsics.checkNotNullExpressionValue(lnlListAds, "lnlListAds");
        ViewUtils.setVisible(lnlListAds);

        LinearLayout lnlManageCodePro = binding.lnlManageCodePro;
        Intrinsics.checkNotNullExpressionValue(lnlManageCodePro, "lnlManageCodePro");
        ViewUtils.setVisible(lnlManageCodePro);

        RelativeLayout btnMenuTool = binding.btnMenuTool;
        Intrinsics.checkNotNullExpressionValue(btnMenuTool, "btnMenuTool");
        ViewUtils.setVisible(btnMenuTool);

        RelativeLayout btnCreatePromotion = binding.btnCreatePromotion;
        Intrinsics.checkNotNullExpressionValue(btnCreatePromotion, "btnCreatePromotion");
        ViewUtils.setVisible(btnCreatePromotion);

        RelativeLayout btnConfigPrint = binding.btnConfigPrint;
        Intrinsics.checkNotNullExpressionValue(btnConfigPrint, "btnConfigPrint");
        ViewUtils.setVisible(btnConfigPrint);

        RelativeLayout btnShareReferral = binding.btnShareReferral;
        Intrinsics.checkNotNullExpressionValue(btnShareReferral, "btnShareReferral");
        ViewUtils.setVisible(btnShareReferral);

        ConstraintLayout root = binding.quoteSection.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "quoteSection.root");
        ViewUtils.setVisible(root);

        ImageView ivGotoLoship = binding.ivGotoLoship;
        Intrinsics.checkNotNullExpressionValue(ivGotoLoship, "ivGotoLoship");
        ViewUtils.setVisible(ivGotoLoship);

        LinearLayout lnlConsiderate = binding.lnlConsiderate;
        Intrinsics.checkNotNullExpressionValue(lnlConsiderate, "lnlConsiderate");
        ViewUtils.setVisible(lnlConsiderate);

        RelativeLayout btnReviewDetail = binding.btnReviewDetail;
        Intrinsics.checkNotNullExpressionValue(btnReviewDetail, "btnReviewDetail");
        ViewUtils.setVisible(btnReviewDetail);
    }

    public final NewMerchantRegisterBinding getRegisterBinding() {
        return (NewMerchantRegisterBinding) registerBindingLazy.getValue();
    }

    @Override
    public void openBankAccount(BillingBankAccount account) {
        // Opens the edit flow for the given account with request 307. onActivityResult turns an OK
        // result into onActivityReturned. Does nothing when detached.
        FragmentActivity activityOrNull = getActivity();
        if (activityOrNull != null) {
            startActivityForResult(
                    BankActivity.Companion.createEditIntent(activityOrNull, account),
                    307
            );
        }
    }

    /**
     * The up section is visible only in receive mode. For (true, 0), the presenter gets true and
     * the texts read view detail and turn over. For (true, 3), it gets false, with the up label
     * and an HTML turn count. For (false, any), it gets false and the section is gone.
     */
    @Override
    public void setUpTurnState(boolean isReceiveMode, int upTurnCount) {

        presenter.updateReceiveMode(isReceiveMode && upTurnCount == 0);

        MerchantLayoutBinding binding = getViewBinding();
        binding.clUpSection.setVisibility(isReceiveMode ? View.VISIBLE : View.GONE);

        // With turns left, the count string is filled with upTurnCount and rendered as HTML; with
        // zero, fixed texts replace it.
        if (upTurnCount != 0) {
            binding.tvUpAction.setText(ResourceUtils2.getString(R.string.up));
            TextView tvUpTurnCount = binding.tvUpTurnCount;
            String upTurnText = getString(R.string.your_up_turn_count, upTurnCount);
            Intrinsics.checkNotNullExpressionValue(upTurnText, "getString(R.string.your_up_turn_count, upTurnCount)");

            HtmlUtils.setHtmlText(tvUpTurnCount, upTurnText);
        } else {
            binding.tvUpAction.setText(ResourceUtils2.getString(R.string.view_detail));
            binding.tvUpTurnCount.setText(ResourceUtils2.getString(R.string.up_turn_over));
        }

    }

    /**
     * Returns "" for an empty input. Otherwise it fills the expire template with remainingText,
     * for example "3 days" becomes the expire sentence containing "3 days".
     */
    public final String formatRemainingText(String remainingText) {
        String result;
        if (remainingText.length() > 0) {
            String string = getResources().getString(R.string.title_eatery_considerate_expire, remainingText);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.title_eatery_considerate_expire, remainingText)");
            // Formatting again with no arguments collapses any "%%" left in the result to "%". A
            // leftover specifier such as %s would throw MissingFormatArgumentException.
            result = String.format(string, Arrays.copyOf(new Object[0], 0));
            Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Joins a day's time ranges. A single item gives "08:00 - 11:00"; two give "08:00 - 11:00,
     * 17:00 - 22:00"; an empty list gives "".
     */
    public final String formatOperationTimes(List<OperationTimeDetailViewModel> timeList) {

        String times = "";

        if (timeList.size() == 1) {

            times = timeList.get(0).getStart() + " - " + timeList.get(0).getFinish();

        } else {

            // The comma is added only once times is non-empty, so the first range has no leading
            // separator.
            for (OperationTimeDetailViewModel model : timeList) {
                times = times + (times.isEmpty() ? "" : ", ") + model.getStart() + " - " + model.getFinish();
            }
        }
        return String.valueOf(times);
    }

    /**
     * Sets the received-money label and binds ivReceivedMoneyInfo to a dialog. Active mode shows
     * the green label and a dialog explaining the cash amount with a single dismiss button.
     * Inactive mode shows the gray label and a dialog offering to add a bank card (OpenBankAction)
     * or go back (DismissBackAction).
     */
    @Override
    public void setReceivedMoneyMode(double cash, boolean active) {

        SpannableStringBuilder builder = new SpannableStringBuilder(
                ResourceUtils2.getString(R.string.switch_button_des));

        // The "%s1" keyword in the description is replaced by the cash formatted as VND, in medium
        // weight and red.
        LinkSpan span = LinkSpan.create(builder);
        span.setKeywordAndText("%s1", TextFormatUtils.formatCurrencyVnd(cash));
        span.setTypeface(SpanAlignment.MEDIUM);
        span.setColor(ResourceUtils2.getColor(R.color.red_eo));
        span.apply();

        // The holder lets the click class read whichever builder this call settles on: the cash
        // text when active, the off text otherwise.
        PaginationHolder<SpannableStringBuilder> builderHolder = new PaginationHolder<>();
        builderHolder.value = builder;

        if (active) {
            View rootViewOrNull = getView();
            ((TextViewEx)
                    (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.tvReceivedMoneyMode))).setText(
                    getString(R.string.turn_on_mode_received_money)
            );
            View rootViewOrNull2 = getView();
            ((TextViewEx)
                    (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.tvReceivedMoneyMode))).setTextColor(getResources().getColor(R.color.green_1b));
            builderHolder.value = builder;
            View rootViewOrNull3 = getView();
            ((TextViewEx)
                    (rootViewOrNull3 == null ? null : rootViewOrNull3.findViewById(R.id.tvAddBankDescription))).setText(
                    getString(R.string.add_bank_des_when_paylater_on)
            );

            View rootViewOrNull4 = getView();

            final class ReceivedOnAction extends Lambda<Unit> implements Function0<Unit> {

                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                /**
                 * The dialog opens only while an activity exists. It uses the activity's support
                 * fragment manager with this fragment's tag and reads the holder at click time.
                 */
                public final void run() {
                    FragmentActivity activityOrNull = MerchantFragment.this.getActivity();
                    if (activityOrNull != null) {
                        FragmentManager supportFragmentManager = activityOrNull.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            Fragment fragment = MerchantFragment.this;
                            PaginationHolder<SpannableStringBuilder> holder = builderHolder;

                            ConfirmDialog dialog = ConfirmDialog.Companion.create();
                            dialog.setSpannableMessage(holder.value);
                            String title = ResourceUtils2.getString(R.string.mode_received_money);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.mode_received_money)");
                            dialog.setTitle(title);
                            String positiveText = ResourceUtils2.getString(R.string.general_action_understand);
                            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.general_action_understand)");
                            // The button's action holds this same dialog, so tapping it dismisses
                            // that dialog.
                            dialog.setPositiveButton(positiveText, new DismissAction(dialog));
                            dialog.show(supportFragmentManager, fragment.getTag());
                        }
                    }
                }

                public ReceivedOnAction() {
                    super(0);
                }
            }

            ViewUtils.setClickAction(
                    rootViewOrNull4 == null ? null : rootViewOrNull4.findViewById(R.id.ivReceivedMoneyInfo),
                    new ReceivedOnAction()
            );

        } else {

            View rootViewOrNull5 = getView();
            ((TextViewEx)
                    (rootViewOrNull5 == null ? null : rootViewOrNull5.findViewById(R.id.tvReceivedMoneyMode))).setText(
                    getString(R.string.turn_off_mode_received_money));
            View rootViewOrNull6 = getView();
            ((TextViewEx)
                    (rootViewOrNull6 == null ? null : rootViewOrNull6.findViewById(R.id.tvReceivedMoneyMode))).setTextColor(getResources().getColor(R.color.gray_9b));
            // The off mode drops the cash span and shows the plain off description instead.
            builderHolder.value = new SpannableStringBuilder(getString(R.string.switch_button_des_off));
            View rootViewOrNull7 = getView();
            ((TextViewEx)
                    (rootViewOrNull7 == null ? null : rootViewOrNull7.findViewById(R.id.tvAddBankDescription))).setText(
                    getString(R.string.add_bank_des_when_paylater_off));
            View rootViewOrNull8 = getView();

            final class ReceivedOffAction extends Lambda<Unit> implements Function0<Unit> {

                @Override
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    FragmentActivity activityOrNull = MerchantFragment.this.getActivity();
                    if (activityOrNull != null) {
                        FragmentManager supportFragmentManager = activityOrNull.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            Fragment fragment = MerchantFragment.this;
                            PaginationHolder<SpannableStringBuilder> holder = builderHolder;

                            ConfirmDialog dialog = ConfirmDialog.Companion.create();
                            dialog.setSpannableMessage(holder.value);
                            String title = ResourceUtils2.getString(R.string.mode_received_money);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.mode_received_money)");
                            dialog.setTitle(title);
                            String positiveText = ResourceUtils2.getString(R.string.profile_add_bank_card);
                            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.profile_add_bank_card)");
                            // OpenBankAction starts BankActivity from the dialog with request 288,
                            // then dismisses it.
                            dialog.setPositiveButton(positiveText, new OpenBankAction(dialog));

                            dialog.setNegativeButton(ResourceUtils2.getString(R.string.general_action_back), new DismissBackAction(dialog));

                            dialog.show(supportFragmentManager, fragment.getTag());
                        }
                    }
                }

                public ReceivedOffAction() {
                    super(0);
                }
            }

            ViewUtils.setClickAction(
                    rootViewOrNull8 == null ? null : rootViewOrNull8.findViewById(R.id.ivReceivedMoneyInfo),
                    new ReceivedOffAction()
            );

        }
    }

    public final MerchantLayoutBinding getViewBinding() {
        // Resolves and casts the base binding on first call; see viewBindingLazy.
        return (MerchantLayoutBinding) viewBindingLazy.getValue();
    }

    @Override
    public void onPrivacyRequired() {
        // Forwards to openPrivacy, which also finishes the host activity.
        openPrivacy();
    }

    @Override
    public void setListAdsTitle() {
        // Writes the list-ads title into tvAdsTitle; see setActionBarTitle.
        View rootViewOrNull = getView();
        ((TextViewEx) (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.tvAdsTitle))).setText(
                ResourceUtils2.getString(R.string.fragment_merchant_list_ads)
        );
    }

    /**
     * Wires every clickable on the screen once the view exists. Most actions forward to a
     * presenter callback; some open screens or web pages directly. Each view lookup goes through
     * getView, and the SwipeRefreshLayout cast below throws if the view is gone.
     */
    public final void bindClickListeners() {
        View rootView = getView();

        final class ListAdsClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onListAdsClick();
            }

            public ListAdsClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView == null ? null : rootView.findViewById(R.id.btnListAds),
                new ListAdsClickAction()
        );
        View rootView2 = getView();

        final class ManageCodeClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onManageCodeClick();
            }

            public ManageCodeClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView2 == null ? null : rootView2.findViewById(R.id.btnManageCode),
                new ManageCodeClickAction()
        );
        View rootView3 = getView();

        final class MenuToolClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onMenuToolClick();
            }

            public MenuToolClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView3 == null ? null : rootView3.findViewById(R.id.btnMenuTool),
                new MenuToolClickAction()
        );
        View rootView4 = getView();

        final class ReviewDetailClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onReviewDetailClick();
            }

            public ReviewDetailClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView4 == null ? null : rootView4.findViewById(R.id.btnReviewDetail),
                new ReviewDetailClickAction()
        );
        View rootView5 = getView();

        final class MerchantInfoClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onMerchantInfoClick();
            }

            public MerchantInfoClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView5 == null ? null : rootView5.findViewById(R.id.btnMerchantInfo),
                new MerchantInfoClickAction()
        );
        View rootView6 = getView();

        final class RatingClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onRatingClick();
            }

            public RatingClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView6 == null ? null : rootView6.findViewById(R.id.btnRating),
                new RatingClickAction()
        );
        View rootView7 = getView();

        final class UpTurnClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onUpTurnClick();
            }

            public UpTurnClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView7 == null ? null : rootView7.findViewById(R.id.btnUpTurn),
                new UpTurnClickAction()
        );
        View rootView8 = getView();

        final class PromotionClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onCreatePromotionClick();
            }

            public PromotionClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView8 == null ? null : rootView8.findViewById(R.id.btnCreatePromotion),
                new PromotionClickAction()
        );
        View rootView9 = getView();

        final class CopyLinkClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                FragmentActivity activity = MerchantFragment.this.getActivity();
                View fragmentView = MerchantFragment.this.getView();
                // Copies whatever text tvLoshipLink currently shows. The cast throws if the view
                // is gone when the click fires.
                ClipboardHelper.copyToClipboard(activity, ((TextViewEx) (fragmentView == null ? null : fragmentView.findViewById(R.id.tvLoshipLink))).getText().toString());
            }

            public CopyLinkClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView9 == null ? null : rootView9.findViewById(R.id.btnCopyLink),
                new CopyLinkClickAction()
        );
        View rootView10 = getView();

        final class DetailClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onMerchantDetailClick();
            }

            public DetailClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView10 == null ? null : rootView10.findViewById(R.id.btnMerchantDetail),
                new DetailClickAction()
        );
        View rootView11 = getView();

        final class SupplyIntroAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment fragment = MerchantFragment.this;
                String title = fragment.getString(R.string.fragment_merchant_lo_supply_introduction);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fragment_merchant_lo_supply_introduction)");
                fragment.openWebPage(title, "https://partner.example/gioi-thieu/supply/tin-tuc");
            }

            public SupplyIntroAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView11 == null ? null : rootView11.findViewById(R.id.btnLoSupplyIntro),
                new SupplyIntroAction()
        );
        View rootView12 = getView();

        final class QaAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment fragment = MerchantFragment.this;
                String title = fragment.getString(R.string.fragment_merchant_qa_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fragment_merchant_qa_title)");
                fragment.openWebPage(title, "https://partner.example/doi-tac/cau-hoi-thuong-gap?utm_source=merchantapp");
            }

            public QaAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView12 == null ? null : rootView12.findViewById(R.id.btnQuestions),
                new QaAction()
        );
        View rootView13 = getView();

        final class BankCreateAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                FragmentActivity activity = MerchantFragment.this.getActivity();
                if (activity != null) {
                    // Request 288 comes back as onActivityReturned when the result is OK.
                    MerchantFragment.this.startActivityForResult(BankActivity.Companion.createIntent(activity), 288);
                }
            }

            public BankCreateAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView13 == null ? null : rootView13.findViewById(R.id.btnCreateBankAccount),
                new BankCreateAction()
        );
        View rootView14 = getView();

        final class ReferralAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.this.openReferral();
            }

            public ReferralAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView14 == null ? null : rootView14.findViewById(R.id.btn_share_referral),
                new ReferralAction()
        );
        View rootView15 = getView();

        final class AddBankAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onAddBankClick();
            }

            public AddBankAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView15 == null ? null : rootView15.findViewById(R.id.btnAddBank),
                new AddBankAction()
        );
        View rootView16 = getView();

        final class BankCardAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onEditBankAccountClick();
            }

            public BankCardAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView16 == null ? null : rootView16.findViewById(R.id.btnEditBillingBankAccount),
                new BankCardAction()
        );

        final class AdsUpAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                // Passes the presenter's own ads-up history flag back into its click handler, so
                // the presenter decides both the state and the action.
                MerchantFragment.getPresenter(MerchantFragment.this).onAdsUpClick(MerchantFragment.getPresenter(MerchantFragment.this).getAdsUpHistoryFlag());
            }

            public AdsUpAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                getViewBinding().clUpSection,
                new AdsUpAction()
        );
        QuoteItemBinding quoteSection = getQuoteSectionBinding();
        // The quote text and tvChange both lead to onQuoteChanged, but QuoteClickListener acts
        // only when no quote is shown, while tvChange always does.
        ViewUtils.setClickAction(
                quoteSection.tvQuote,
                new QuoteClickListener(quoteSection, this)
        );

        final class QuoteChangeAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.getPresenter(MerchantFragment.this).onQuoteChanged();
            }

            public QuoteChangeAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                quoteSection.tvChange,
                new QuoteChangeAction()
        );
        View rootView17 = getView();
        View refreshView = rootView17 == null ? null : rootView17.findViewById(R.id.swipeRefreshLayout);
        MerchantFragment fragment = this;
        ((SwipeRefreshLayout) refreshView).setOnRefreshListener(() -> MerchantFragment.onRefreshAction(fragment));
        View rootView18 = getView();

        final class AvatarClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.onAvatarClick(MerchantFragment.this);
            }

            public AvatarClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView18 == null ? null : rootView18.findViewById(R.id.ivAvatar),
                new AvatarClickAction()
        );
        View rootView19 = getView();

        final class GotoLoshipAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.openInLoshipAction(MerchantFragment.this);
            }

            public GotoLoshipAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView19 == null ? null : rootView19.findViewById(R.id.btnGotoLoship),
                new GotoLoshipAction()
        );
        View rootView20 = getView();

        final class PrintSetupAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                FragmentActivity activity = MerchantFragment.this.getActivity();
                if (activity != null) {
                    MerchantFragment.this.startActivity(PrintSetupActivity.Companion.createIntent(activity));
                }
            }

            public PrintSetupAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                rootView20 == null ? null : rootView20.findViewById(R.id.btnConfigPrint),
                new PrintSetupAction()
        );

        final class ContractsAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            /**
             * Returns without starting anything when the fragment has no activity.
             */
            public final void run() {
                Fragment fragment = MerchantFragment.this;
                ContractsMerchantActivity.Companion factory = ContractsMerchantActivity.Companion;
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                fragment.startActivity(factory.createIntent(activity));
            }

            public ContractsAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                getContractWarningBinding().btnOpenContracts,
                new ContractsAction()
        );
        NewMerchantRegisterBinding registerBinding = getRegisterBinding();

        final class PrivacyAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.this.openPrivacy();
            }

            public PrivacyAction() {
                super(0);
            }
        }

        // The register button opens privacy, which finishes the current activity after starting
        // PrivacyActivity.
        ViewUtils.setClickAction(
                registerBinding.btnRegister,
                new PrivacyAction()
        );

        final class ShowRegisterAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                MerchantFragment.onDetailClick(MerchantFragment.this);
            }

            public ShowRegisterAction() {
                super(0);
            }
        }

        // btnViewDetail opens DetailDialog through showDetailDialog.
        ViewUtils.setClickAction(
                registerBinding.btnViewDetail,
                new ShowRegisterAction()
        );

        final class RegisterClickAction extends Lambda<Unit> implements Function0<Unit> {

            @Override
            public Unit invoke() {
                this.run();
                return Unit.INSTANCE;
            }

            public final void run() {
                // Reloads the eatery with the flag pair true, false, the reverse of loadData's
                // pair.
                MerchantFragment.getPresenter(MerchantFragment.this).loadEatery(true, false);
            }

            public RegisterClickAction() {
                super(0);
            }
        }

        ViewUtils.setClickAction(
                getViewBinding().lnlRegister,
                new RegisterClickAction()
        );
    }

    @Override
    public void hideRegisterSection() {
        LinearLayout lnlRegister = getViewBinding().lnlRegister;
        Intrinsics.checkNotNullExpressionValue(lnlRegister, "viewBinding.lnlRegister");
        ViewUtils.setGone(lnlRegister);
    }

    /**
     * Shows the lock banner, fills its title with the lock text in bold red in place of "%s1", and
     * hides pay later. hideLockMerchant reverses the two views.
     */
    @Override
    public void showLockMerchant() {
        View rootViewOrNull = getView();
        View viewLockMerchant = (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.viewLockMerchant));
        Intrinsics.checkNotNullExpressionValue(viewLockMerchant, "viewLockMerchant");
        ViewUtils.setVisible(viewLockMerchant);

        SpannableStringBuilder builder = new SpannableStringBuilder(
                ResourceUtils2.getString(R.string.lock_merchant_title));

        LinkSpan span = LinkSpan.create(builder);
        span.setKeywordAndText("%s1", getString(R.string.lock_merchant));
        span.setTypeface(SpanAlignment.BOLD);
        span.setColor(ResourceUtils2.getColor(R.color.red_eo));
        span.apply();

        View rootViewOrNull2 = getView();
        ((TextViewEx) (rootViewOrNull2 == null ? null : rootViewOrNull2.findViewById(R.id.tvLockMerchantTitle))).setText(builder);
        View rootViewOrNull3 = getView();
        View viewPayLater = (rootViewOrNull3 == null ? null : rootViewOrNull3.findViewById(R.id.viewPayLater));
        Intrinsics.checkNotNullExpressionValue(viewPayLater, "viewPayLater");
        ViewUtils.setHidden(viewPayLater);
    }

    @Override
    public void openPrivacy() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(
                    PrivacyActivity.createRegisterIntent(getActivity(), Boolean.TRUE)
            );
            // Finishing removes the host activity, so going back from PrivacyActivity does not
            // return to this screen.
            activity.finish();
        }
    }

    /**
     * When DeviceUtils reports the app installed, a non-empty username opens by username, else a
     * non-empty slug opens by slug, else the fallback runs with the (empty) username. When not
     * installed, the fallback always runs. Any exception is printed and swallowed.
     */
    public final void openInLoship() {
        try {
            if (DeviceUtils.isAppInstalled(ResourceUtils2.getAppContext())) {
                CharSequence username = getEatery().getUsername();
                // Empty counts the same as null here, so "" falls through to the slug check.
                if (username == null || username.length() == 0) {
                    CharSequence slug = getEatery().getSlug();
                    if (slug == null || slug.length() == 0) {
                        LoshipLauncher.openFallback(ResourceUtils2.getAppContext(), getEatery().getUsername());
                    } else {
                        LoshipLauncher.openBySlug(ResourceUtils2.getAppContext(), getEatery().getSlug());
                    }
                } else {
                    LoshipLauncher.openByUsername(ResourceUtils2.getAppContext(), getEatery().getUsername());
                }
            } else {
                LoshipLauncher.openFallback(ResourceUtils2.getAppContext(), getEatery().getUsername());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAvatar(String avatar) {
        // A null avatar leaves the current image; otherwise it is loaded with the avatarLoading
        // view as its indicator.
        if (avatar != null) {
            View rootViewOrNull11 = getView();
            ImageView ivAvatar = (ImageView) (rootViewOrNull11 == null ? null : rootViewOrNull11.findViewById(R.id.ivAvatar));
            View rootViewOrNull = getView();

            ImageLoader.loadImageWithLoading(
                    avatar,
                    ivAvatar,
                    rootViewOrNull != null ? rootViewOrNull.findViewById(R.id.avatarLoading) : null
            );
        }
    }

    /**
     * The storage permission is checked first (request 275), then the camera permission. A missing
     * permission triggers its request and stops, so a later tap retries. Only with both granted
     * does the picker start with 296, whose result onActivityResult uploads.
     */
    public final void pickImage() {

        Context contextOrNull = getContext();

        if (!StoragePermissionUtils.hasStoragePermission(contextOrNull == null ? null : contextOrNull.getApplicationContext())) {
            StoragePermissionUtils.requestStoragePermission(getActivity(), 275);
            return;
        }

        Context contextOrNull2 = getContext();

        if (!PermissionUtil.hasCameraPermission(contextOrNull2 != null ? contextOrNull2.getApplicationContext() : null)) {
            PermissionUtil.requestCameraPermission(getActivity());
            return;
        }

        startActivityForResult(ImagePicker.createPickIntent(getContext()), 296);
    }

    public void reloadAds() {
        // Asks the presenter to refresh ads; onActivityResult calls this for request 309 with
        // RELOAD_ADS_UP set.
        presenter.refreshAds();
    }

    @Override
    public void setAvatarLoading(boolean show) {
        // Shows or hides the avatar spinner by show. The expression check throws if the view is
        // gone.
        View rootViewOrNull = getView();
        View avatarLoading = (rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.avatarLoading));
        Intrinsics.checkNotNullExpressionValue(avatarLoading, "avatarLoading");
        ViewUtils.setVisible(avatarLoading, show, 0, 2, null);
    }

    public void openReferral() {
        FragmentActivity activity = getActivity();
        startActivity(activity == null
                ? null
                : ReferralHomeActivity.newIntent(activity));
    }

    @Override
    public void setAccount() {}

    /**
     * Returns "" for the first item and ", " after it. For example, index 0 gives "" and index 2
     * gives ", ".
     */
    public final String formatSeparator(int index) {
        return index == 0 ? "" : ", ";
    }

    /** The closed label follows the eatery's state, as displayEatery sets it. */
    @Override
    public void showEateryClosed(boolean closed) {
        View rootViewOrNull = getView();
        View tvEateryClosed = rootViewOrNull == null ? null : rootViewOrNull.findViewById(R.id.tvEateryClosed);
        ViewUtils.setVisible(tvEateryClosed, closed, true);
    }

    /** Puts the eatery's id on the clipboard and says so. */
    @Override
    public void copySojuId(int sojuId) {
        FragmentActivity activity = getActivity();
        // Does nothing when detached; otherwise the id is copied as decimal text and a short toast
        // confirms it.
        if (activity != null) {
            ClipboardHelper.copyToClipboard(activity, String.valueOf(sojuId));
            Toast.makeText(activity, R.string.merchant_id_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
