package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RatingActionView;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Binding for R.layout.fragment_merchant_layout. It holds views from one inflated tree, all
 * resolved once in bind. Every field is final and set only in the constructor, so a binding never
 * follows a later inflation; inflating again needs a new binding.
 */
public final class MerchantLayoutBinding implements RootProvider {
    // Root SwipeRefresh layout for the fragment
    public final SwipeRefreshLayout swipeRefresh;

    // Action buttons
    public final RelativeLayout configPrintButton;
    public final RelativeLayout createPromotionButton;
    public final RelativeLayout menuToolButton;
    public final RelativeLayout reviewDetailButton;
    public final RelativeLayout referralShareButton;

    // Information views
    public final ConstraintLayout createCardView;
    public final ConstraintLayout cardInfoView;
    public final ConstraintLayout upSectionLayout;

    // Loading indicators
    public final FrameLayout loadingOverlay;

    // Custom include bindings
    public final NewMerchantRegisterBinding newMerchantRegister;
    public final ConfirmDialogBinding warningContracts;

    // Various other views
    public final ImageView avatarImage;
    public final LinearLayout headerLayout;
    public final LinearLayout considerateLayout;
    public final LinearLayout likedLayout;
    public final LinearLayout listAdsLayout;
    public final LinearLayout manageCodeLayout;
    public final LinearLayout promotionLayout;
    public final QuoteItemBinding quoteSection;
    public final TextView turnCountView;
    public final TextViewEx upDescriptionView;
    public final View guideline;

    // Pay later and lock merchant views
    public final ConstraintLayout lockMerchantView;
    public final ConstraintLayout payLaterView;

    /**
     * The constructor only stores references and does no lookup or null check, so views passed
     * here directly skip the checks bind performs. From bind, rootView and swipeRefreshLayout
     * receive the same object.
     */
    public MerchantLayoutBinding(
            SwipeRefreshLayout rootView,
            FrameLayout avatarLoading,
            TextViewEx bankDescription,
            TextViewEx bankTitle,
            RelativeLayout btnAboutLosupplyDebt,
            ConstraintLayout btnAddBank,
            RelativeLayout btnCallLoship,
            TextViewEx btnChange,
            RelativeLayout configPrintButton,
            RelativeLayout btnConsiderateSeeMore,
            TextViewEx btnCopy,
            RelativeLayout btnCreateOrder,
            RelativeLayout createPromotionButton,
            TextViewEx btnEditBillingBankAccount,
            RelativeLayout btnListAds,
            RelativeLayout btnLosupplyIntroduction,
            RelativeLayout btnManageCodePro,
            RelativeLayout menuToolButton,
            RelativeLayout btnPromotion,
            RelativeLayout btnQA,
            RelativeLayout reviewDetailButton,
            RelativeLayout btnSellerPolicy,
            RelativeLayout referralShareButton,
            RelativeLayout btnSuggest,
            ConstraintLayout createCardView,
            ConstraintLayout cardInfoView,
            ConstraintLayout upSectionLayout,
            FrameLayout loadingOverlay,
            ImageView icArrowRight,
            ImageView icConfig,
            ImageView icGo,
            ImageView icHelpPayLater,
            ImageView icUp,
            NewMerchantRegisterBinding newMerchantRegister,
            ConfirmDialogBinding warningContracts,
            ImageView iconCard,
            ImageView imAvatar,
            ImageView imageView2,
            ImageView imgGift,
            ImageView imvConsiderateIcon,
            ImageView avatarImage,
            LinearLayout layoutMerchantHeader,
            LinearLayout headerLayout,
            LinearLayout considerateLayout,
            LinearLayout likedLayout,
            LinearLayout listAdsLayout,
            LinearLayout lnlManageCodePro,
            LinearLayout lnlMerchantCategories,
            LinearLayout lnlPromotion,
            LinearLayout manageCodeLayout,
            LinearLayout promotionLayout,
            ProgressBar pbLoading,
            ProgressBar pgbLoading,
            ProgressBar progressBar,
            QuoteItemBinding quoteSection,
            RatingActionView ratingBar,
            LinearLayout rllInfo,
            SwipeRefreshLayout swipeRefreshLayout,
            TextViewEx tvAddressEatery,
            TextViewEx tvBankTitle,
            TextViewEx tvCallLoship,
            TextViewEx tvCardName,
            TextViewEx tvCardNumber,
            TextViewEx tvCategories,
            TextViewEx tvCodeTitle,
            TextViewEx tvConsiderateContent,
            TextViewEx tvCountPromotion,
            TextViewEx tvCreateOrder,
            TextViewEx tvCreatePromotion,
            TextViewEx tvDescriptionLockMerchant,
            TextViewEx tvEateryClosed,
            TextViewEx tvEateryInfo,
            TextViewEx tvEateryName,
            TextViewEx tvEmail,
            TextViewEx tvLinkCopy,
            TextViewEx tvLopoint,
            TextViewEx tvLopointTitle,
            TextViewEx tvLoved,
            TextViewEx tvNameButton,
            TextViewEx tvOperationTime,
            TextViewEx tvPhoneEatery,
            TextViewEx tvRatingBadCount,
            TextViewEx tvRatingGoodCount,
            TextViewEx tvRatingPoint,
            TextViewEx tvReviewTitle,
            TextViewEx tvStatusMode,
            TextViewEx tvTitleButton,
            TextViewEx tvTitleBuyService,
            TextViewEx tvTitleLockMerchant,
            TextView turnCountView,
            TextViewEx upDescriptionView,
            TextViewEx tvWarningBankBranchAccount,
            TextViewEx tvWarningCategories,
            FrameLayout vLoading,
            View vReferral,
            View viewBackgroudCard,
            FlexboxLayout viewCategoriesFlex,
            View viewGideLine,
            View guideline,
            ConstraintLayout viewLoadingDeleteAccount,
            ConstraintLayout lockMerchantView,
            ConstraintLayout payLaterView
    ) {
        // The root is kept as swipeRefresh, and getRoot returns exactly this instance.
        this.swipeRefresh = rootView;
        this.configPrintButton = configPrintButton;
        this.createPromotionButton = createPromotionButton;
        this.menuToolButton = menuToolButton;
        this.reviewDetailButton = reviewDetailButton;
        this.referralShareButton = referralShareButton;
        this.createCardView = createCardView;
        this.cardInfoView = cardInfoView;
        this.upSectionLayout = upSectionLayout;
        this.loadingOverlay = loadingOverlay;
        this.newMerchantRegister = newMerchantRegister;
        this.warningContracts = warningContracts;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.considerateLayout = considerateLayout;
        this.likedLayout = likedLayout;
        this.listAdsLayout = listAdsLayout;
        this.manageCodeLayout = manageCodeLayout;
        this.promotionLayout = promotionLayout;
        this.quoteSection = quoteSection;
        this.turnCountView = turnCountView;
        this.upDescriptionView = upDescriptionView;
        this.guideline = guideline;
        this.lockMerchantView = lockMerchantView;
        this.payLaterView = payLaterView;
    }

    public static MerchantLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot
    ) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // for the XML root from parent, while the attach decision is left to the next step. With a
        // null parent those params are not generated.
        View root = inflater.inflate(R.layout.fragment_merchant_layout, parent, false);
        if (attachToRoot) {
            // Attaching by hand keeps the inflated root as the view being bound; inflating with
            // attachToRoot true would return parent instead. Passing attachToRoot true with a null
            // parent throws NullPointerException here.
            parent.addView(root);
        }
        // Binding happens after the attach, so when attachToRoot is true and a view is missing,
        // the exception is thrown with root already added to parent.
        return bind(root);
    }

    /**
     * Every id looked up below must exist under rootView, whether or not the binding keeps that
     * view in a field, and one missing id aborts the whole bind. Lookups run in this fixed order,
     * so the first missing id in the list is the only one reported per attempt.
     */
    public static MerchantLayoutBinding bind(View rootView) {
        FrameLayout avatarLoading = requireView(rootView, R.id.avatarLoading);
        TextViewEx bankDescription = requireView(rootView, R.id.bankDescription);
        TextViewEx bankTitle = requireView(rootView, R.id.bankTitle);
        RelativeLayout btnAboutLosupplyDebt = requireView(rootView, R.id.btnAboutLosupplyDebt);
        ConstraintLayout btnAddBank = requireView(rootView, R.id.btnAddBank);
        RelativeLayout btnCallLoship = requireView(rootView, R.id.btnCallLoship);
        TextViewEx btnChange = requireView(rootView, R.id.btnChange);
        RelativeLayout btnConfigPrint = requireView(rootView, R.id.btnConfigPrint);
        RelativeLayout btnConsiderateSeeMore = requireView(rootView, R.id.btnConsiderateSeeMore);
        TextViewEx btnCopy = requireView(rootView, R.id.btnCopy);
        RelativeLayout btnCreateOrder = requireView(rootView, R.id.btnCreateOrder);
        RelativeLayout btnCreatePromotion = requireView(rootView, R.id.btnCreatePromotion);
        TextViewEx btnEditBillingBankAccount = requireView(rootView, R.id.btnEditBillingBankAccount);
        RelativeLayout btnListAds = requireView(rootView, R.id.btnListAds);
        RelativeLayout btnLosupplyIntroduction = requireView(rootView, R.id.btnLosupplyIntroduction);
        RelativeLayout btnManageCodePro = requireView(rootView, R.id.btnManageCodePro);
        RelativeLayout btnMenuTool = requireView(rootView, R.id.btnMenuTool);
        RelativeLayout btnPromotion = requireView(rootView, R.id.btnPromotion);
        RelativeLayout btnQA = requireView(rootView, R.id.btnQA);
        RelativeLayout btnReviewDetail = requireView(rootView, R.id.btnReviewDetail);
        RelativeLayout btnSellerPolicy = requireView(rootView, R.id.btnSellerPolicy);
        RelativeLayout btnShareReferral = requireView(rootView, R.id.btn_share_referral);
        RelativeLayout btnSuggest = requireView(rootView, R.id.btnSuggest);
        ConstraintLayout cardBankingViewCreate = requireView(rootView, R.id.cardBankingViewCreate);
        ConstraintLayout cardBankingViewInfo = requireView(rootView, R.id.cardBankingViewInfo);
        ConstraintLayout clUpSection = requireView(rootView, R.id.cl_up_section);
        FrameLayout flLoading = requireView(rootView, R.id.fl_loading);
        ImageView icArrowRight = requireView(rootView, R.id.icArrowRight);
        ImageView icConfig = requireView(rootView, R.id.icConfig);
        ImageView icGo = requireView(rootView, R.id.ic_go);
        ImageView icHelpPayLater = requireView(rootView, R.id.icHelpPayLater);
        ImageView icUp = requireView(rootView, R.id.ic_up);

        // Include views are bound as soon as they are found
        View newMerchantRegisterView = requireView(rootView, R.id.icl_new_merchant_register);
        // The id here belongs to the include tag, which replaces the included layout's root id, so
        // the view found is that root, which is what the nested bind needs. The nested binding
        // runs at once, and any exception it throws propagates out of this bind.
        NewMerchantRegisterBinding newMerchantRegister = NewMerchantRegisterBinding.bind(newMerchantRegisterView);

        View warningContractsView = requireView(rootView, R.id.icl_warning_contracts_merchant);
        // Same as the include above: the include tag's id locates the included root, and
        // ConfirmDialogBinding.bind runs before any later lookup.
        ConfirmDialogBinding warningContracts = ConfirmDialogBinding.bind(warningContractsView);

        ImageView iconCard = requireView(rootView, R.id.iconCard);
        ImageView imAvatar = requireView(rootView, R.id.imAvatar);
        ImageView imageView2 = requireView(rootView, R.id.imageView2);
        ImageView imgGift = requireView(rootView, R.id.img_gift);
        ImageView imvConsiderateIcon = requireView(rootView, R.id.imvConsiderateIcon);
        ImageView ivGotoLoship = requireView(rootView, R.id.ivGotoLoship);
        LinearLayout layoutMerchantHeader = requireView(rootView, R.id.layoutMerchantHeader);
        LinearLayout lnlConsiderate = requireView(rootView, R.id.lnlConsiderate);
        LinearLayout lnlLikedLayout = requireView(rootView, R.id.lnlLikedLayout);
        LinearLayout lnlListAds = requireView(rootView, R.id.lnl_list_ads);
        LinearLayout lnlManageCodePro = requireView(rootView, R.id.lnl_manage_code_pro);
        LinearLayout lnlMerchantCategories = requireView(rootView, R.id.lnlMerchantCategories);
        LinearLayout lnlPromotion = requireView(rootView, R.id.lnl_promotion);
        LinearLayout lnlRatingContainer = requireView(rootView, R.id.lnl_rating_container);
        LinearLayout lnlRatingInfo = requireView(rootView, R.id.lnlRatingInfo);
        LinearLayout lnlRegister = requireView(rootView, R.id.lnl_register);
        ProgressBar pbLoading = requireView(rootView, R.id.pb_loading);
        ProgressBar pgbLoading = requireView(rootView, R.id.pgb_loading);
        ProgressBar progressBar = requireView(rootView, R.id.progress_bar);

        View quoteSectionView = requireView(rootView, R.id.quote_section);
        // The quote section is also an include, bound on the spot from its root. An exception from
        // QuoteItemBinding.bind stops the views after it from being looked up.
        QuoteItemBinding quoteSection = QuoteItemBinding.bind(quoteSectionView);

        RatingActionView ratingBar = requireView(rootView, R.id.ratingBar);
        LinearLayout rllInfo = requireView(rootView, R.id.rll_info);
        // The root is cast rather than looked up, so bind expects a view whose layout root is a
        // SwipeRefreshLayout and throws ClassCastException for any other root. The cast runs only
        // after every earlier lookup succeeds, so a wrong root missing those children fails first
        // with the NullPointerException from requireView.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
        TextViewEx tvAddressEatery = requireView(rootView, R.id.tvAddressEatery);
        TextViewEx tvBankTitle = requireView(rootView, R.id.tvBankTitle);
        TextViewEx tvCallLoship = requireView(rootView, R.id.tvCallLoship);
        TextViewEx tvCardName = requireView(rootView, R.id.tvCardName);
        TextViewEx tvCardNumber = requireView(rootView, R.id.tvCardNumber);
        TextViewEx tvCategories = requireView(rootView, R.id.tvCategories);
        TextViewEx tvCodeTitle = requireView(rootView, R.id.tv_code_title);
        TextViewEx tvConsiderateContent = requireView(rootView, R.id.tvConsiderateContent);
        TextViewEx tvCountPromotion = requireView(rootView, R.id.tvCountPromotion);
        TextViewEx tvCreateOrder = requireView(rootView, R.id.tv_create_order);
        TextViewEx tvCreatePromotion = requireView(rootView, R.id.tv_create_promotion);
        TextViewEx tvDescriptionLockMerchant = requireView(rootView, R.id.tvDescriptionLockMerchant);
        TextViewEx tvEateryClosed = requireView(rootView, R.id.tvEateryClosed);
        TextViewEx tvEateryInfo = requireView(rootView, R.id.tv_eatery_info);
        TextViewEx tvEateryName = requireView(rootView, R.id.tvEateryName);
        TextViewEx tvEmail = requireView(rootView, R.id.tvEmail);
        TextViewEx tvLinkCopy = requireView(rootView, R.id.tvLinkCopy);
        TextViewEx tvLopoint = requireView(rootView, R.id.tv_lopoint);
        TextViewEx tvLopointTitle = requireView(rootView, R.id.tv_lopoint_title);
        TextViewEx tvLoved = requireView(rootView, R.id.tvLoved);
        TextViewEx tvNameButton = requireView(rootView, R.id.tvNameButton);
        TextViewEx tvOperationTime = requireView(rootView, R.id.tvOperationTime);
        TextViewEx tvPhoneEatery = requireView(rootView, R.id.tvPhoneEatery);
        TextViewEx tvRatingBadCount = requireView(rootView, R.id.tvRatingBadCount);
        TextViewEx tvRatingGoodCount = requireView(rootView, R.id.tvRatingGoodCount);
        TextViewEx tvRatingPoint = requireView(rootView, R.id.tvRatingPoint);
        TextViewEx tvReviewTitle = requireView(rootView, R.id.tv_review_title);
        TextViewEx tvStatusMode = requireView(rootView, R.id.tvStatusMode);
        TextViewEx tvTitleButton = requireView(rootView, R.id.tvTitleButton);
        TextViewEx tvTitleBuyService = requireView(rootView, R.id.tvTitleBuyService);
        TextViewEx tvTitleLockMerchant = requireView(rootView, R.id.tvTitleLockMerchant);
        TextView tvTurnCount = requireView(rootView, R.id.tv_turn_count);
        TextViewEx tvUpDescription = requireView(rootView, R.id.tv_up_description);
        TextViewEx tvWarningBankBranchAccount = requireView(rootView, R.id.tvWarningBankBranchAccount);
        TextViewEx tvWarningCategories = requireView(rootView, R.id.tvWarningCategories);
        FrameLayout vLoading = requireView(rootView, R.id.vLoading);
        View vReferral = requireView(rootView, R.id.v_referral);
        View viewBackgroudCard = requireView(rootView, R.id.viewBackgroudCard);
        FlexboxLayout viewCategoriesFlex = requireView(rootView, R.id.viewCategoriesFlex);
        View viewGideLine = requireView(rootView, R.id.viewGideLine);
        View viewIconNewBuyAds = requireView(rootView, R.id.view_icon_new_buy_ads);
        ConstraintLayout viewLoadingDeleteAccount = requireView(rootView, R.id.viewLoadingDeleteAccount);
        ConstraintLayout viewLockMerchant = requireView(rootView, R.id.viewLockMerchant);
        ConstraintLayout viewPayLater = requireView(rootView, R.id.viewPayLater);

        // Arguments reach the constructor by position only. A view added to or removed from the
        // layout must go in at the same position in both lists. The compiler catches a wrong count
        // or a type mismatch, but not two views of the same type trading places.
        return new MerchantLayoutBinding(
                swipeRefreshLayout,
                avatarLoading,
                bankDescription,
                bankTitle,
                btnAboutLosupplyDebt,
                btnAddBank,
                btnCallLoship,
                btnChange,
                btnConfigPrint,
                btnConsiderateSeeMore,
                btnCopy,
                btnCreateOrder,
                btnCreatePromotion,
                btnEditBillingBankAccount,
                btnListAds,
                btnLosupplyIntroduction,
                btnManageCodePro,
                btnMenuTool,
                btnPromotion,
                btnQA,
                btnReviewDetail,
                btnSellerPolicy,
                btnShareReferral,
                btnSuggest,
                cardBankingViewCreate,
                cardBankingViewInfo,
                clUpSection,
                flLoading,
                icArrowRight,
                icConfig,
                icGo,
                icHelpPayLater,
                icUp,
                newMerchantRegister,
                warningContracts,
                iconCard,
                imAvatar,
                imageView2,
                imgGift,
                imvConsiderateIcon,
                ivGotoLoship,
                layoutMerchantHeader,
                lnlConsiderate,
                lnlLikedLayout,
                lnlListAds,
                lnlManageCodePro,
                lnlMerchantCategories,
                lnlPromotion,
                lnlRatingContainer,
                lnlRatingInfo,
                lnlRegister,
                pbLoading,
                pgbLoading,
                progressBar,
                quoteSection,
                ratingBar,
                rllInfo,
                swipeRefreshLayout,
                tvAddressEatery,
                tvBankTitle,
                tvCallLoship,
                tvCardName,
                tvCardNumber,
                tvCategories,
                tvCodeTitle,
                tvConsiderateContent,
                tvCountPromotion,
                tvCreateOrder,
                tvCreatePromotion,
                tvDescriptionLockMerchant,
                tvEateryClosed,
                tvEateryInfo,
                tvEateryName,
                tvEmail,
                tvLinkCopy,
                tvLopoint,
                tvLopointTitle,
                tvLoved,
                tvNameButton,
                tvOperationTime,
                tvPhoneEatery,
                tvRatingBadCount,
                tvRatingGoodCount,
                tvRatingPoint,
                tvReviewTitle,
                tvStatusMode,
                tvTitleButton,
                tvTitleBuyService,
                tvTitleLockMerchant,
                tvTurnCount,
                tvUpDescription,
                tvWarningBankBranchAccount,
                tvWarningCategories,
                vLoading,
                vReferral,
                viewBackgroudCard,
                viewCategoriesFlex,
                viewGideLine,
                viewIconNewBuyAds,
                viewLoadingDeleteAccount,
                viewLockMerchant,
                viewPayLater
        );
    }

    // Looks up a required child view; a missing one is reported by its resource name
    private static <T extends View> T requireView(View rootView, int id) {
        // findViewById also matches rootView itself and searches all its descendants, returning
        // the first match in traversal order. The generic return makes the cast unchecked, so a
        // view of the wrong class fails with ClassCastException at the assignment in bind, not
        // here.
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the id into "package:type/name", for example
            // "lozi.loship_merchant:id/btnCopy". An id unknown to these resources makes it throw
            // Resources.NotFoundException instead of the exception below.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }
}
