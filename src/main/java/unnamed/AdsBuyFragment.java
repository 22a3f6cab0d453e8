/*
 * Runs the screen for buying an advertising package: it fills a sectioned list whose slots are
 * registered in initAdapter, and the presenter from createPresenter fills or replaces each slot
 * through the view methods here. Taps inside section items either open a picker through
 * AdsNavigator or go back to the presenter (onBuyClicked, setAdsDate, selectValue,
 * onSectionSelected). Payment takes one of three routes the presenter picks: a web payment child
 * fragment, PaymentSdk.startPayment with a listener, or LoPaySdk, whose results come back through
 * onActivityResult. Many UI updates check isViewResumed, which onPause and onResume keep current;
 * onResume also reloads the presenter's data.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdsOrderParam;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.screens.contacts.ContactLoshipActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment.PaymentActivity;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.merchant_ads.ads_up.AdsUpActivity;
import lozi.loship_merchant.screens.merchant_quote.MerchantQuoteActivity;
import lozi.loship_merchant.screens.merchant_quote.history.QuoteHistoryActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBinding;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Lazy;
import kotlin.LazyKt;

@SuppressLint("SimpleDateFormat")
public final class AdsBuyFragment extends BaseCollectionFragment<IAdsPaymentPresenter> implements IAdsPaymentView, Callback2, ChangeListener {

    /**
     * Request code given to addFragmentForResult for the web payment fragment; onActivityResult
     * compares against it to pick out that fragment's result.
     */
    private static final int REQUEST_CHEF_BOARD_QUOTE_REGISTER = 1044754;

    /**
     * Holds the factory method, so callers build the fragment with an arguments bundle instead of
     * calling the constructor.
     */
    public static final Companion Companion = new Companion();

    /**
     * The binding cast runs once, on the first getViewBinding call, and Kotlin's lazy keeps the
     * result for later calls.
     */
    public final Lazy viewBindingLazy;
    /**
     * One formatter, built on first use, formats both the start and the end text in
     * showDatePicker.
     */
    public final Lazy dateFormatLazy;
    /**
     * One spacer instance serves as the header item that getHeaderSection returns, and the same
     * object is put into the ads-turn, buy-more-ads and eatery-review lists.
     */
    public final Lazy packageSectionLazy;

    public AdsBuyFragment() {
        viewBindingLazy = LazyKt.lazy(() -> (FragmentBuyAdsBinding) getBinding());
        dateFormatLazy = LazyKt.lazy(() -> {
            // The ISO form the packages' start and end times take (DateUtils reads it), in UTC.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        });
        packageSectionLazy = LazyKt.lazy(() -> new SpacingAdapter(10, ResourceUtils2.getColor(R.color.main_app)));
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The bundle becomes the fragment's arguments; initArgs later reads REGISTER_PACKAGE_ID
         * and CHECK_IS_PAY_COD_SUCCESS from it.
         */
        public final AdsBuyFragment newInstance(Bundle bundle) {
            AdsBuyFragment fragment = new AdsBuyFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // Hands the base class the generated inflate method as a three-argument function of
        // inflater, parent and attach flag.
        return (inflater, parent, attach) -> FragmentBuyAdsBinding.inflate(inflater, parent, attach);
    }


    @Override
    public void initArgs() {
        // Defaults to false, so a missing bundle or a missing key both mean the COD payment did
        // not succeed.
        boolean isPayCODSuccess = false;
        Bundle b = getArguments();
        if (b != null) {
            isPayCODSuccess = b.getBoolean("CHECK_IS_PAY_COD_SUCCESS", false);
        }
        // A missing bundle or key yields null, and a value that is not an AdvertisementModel also
        // becomes null at the instanceof test, with no cast error. The flag maps true to CAN_USE
        // and false to CAN_NOT_USE.
        Serializable serializable = this.getArguments() == null ? null : this.getArguments().getSerializable("REGISTER_PACKAGE_ID");
        presenter.setup(serializable instanceof AdvertisementModel ? (AdvertisementModel) serializable : null, isPayCODSuccess ? PromotionUsability.CAN_USE : PromotionUsability.CAN_NOT_USE);
    }

    /**
     * Maps a server result code to a string resource. Codes 400127 and 400200, and any code not
     * listed, give the empty string, which showErrorDialog reads as having no specific message:
     * 400105 gets a popup with err_code_400105, while 400200 ends in a toast that shows the code.
     */
    public final String getErrorMessage(int resultCode) {
        String errMes;
        switch (resultCode) {
            case 400001:
                errMes = ResourceUtils2.getString(R.string.err_code_400001);
                break;
            case 400100:
                errMes = ResourceUtils2.getString(R.string.err_code_400100);
                break;
            case 400101:
                errMes = ResourceUtils2.getString(R.string.err_code_400101);
                break;
            case 400102:
                errMes = ResourceUtils2.getString(R.string.err_code_400102);
                break;
            case 400103:
                errMes = ResourceUtils2.getString(R.string.err_code_400103);
                break;
            case 400104:
                errMes = ResourceUtils2.getString(R.string.err_code_400104);
                break;
            case 400105:
                errMes = ResourceUtils2.getString(R.string.err_code_400105);
                break;
            case 400106:
                errMes = ResourceUtils2.getString(R.string.err_code_400106);
                break;
            case 400107:
                errMes = ResourceUtils2.getString(R.string.err_code_400107);
                break;
            case 400108:
                errMes = ResourceUtils2.getString(R.string.err_code_400108);
                break;
            case 400109:
                errMes = ResourceUtils2.getString(R.string.err_code_400109);
                break;
            case 400110:
                errMes = ResourceUtils2.getString(R.string.err_code_400110);
                break;
            case 400111:
                errMes = ResourceUtils2.getString(R.string.err_code_400111);
                break;
            case 400112:
                errMes = ResourceUtils2.getString(R.string.err_code_400112);
                break;
            case 400113:
                errMes = ResourceUtils2.getString(R.string.err_code_400113);
                break;
            case 400114:
                errMes = ResourceUtils2.getString(R.string.err_code_400114);
                break;
            case 400115:
                errMes = ResourceUtils2.getString(R.string.err_code_400115);
                break;
            case 400116:
                errMes = ResourceUtils2.getString(R.string.err_code_400116);
                break;
            case 400117:
                errMes = ResourceUtils2.getString(R.string.err_code_400117);
                break;
            case 400118:
                errMes = ResourceUtils2.getString(R.string.err_code_400118);
                break;
            case 400119:
                errMes = ResourceUtils2.getString(R.string.err_code_400119);
                break;
            case 400120:
                errMes = ResourceUtils2.getString(R.string.err_code_400120);
                break;
            case 400121:
                errMes = ResourceUtils2.getString(R.string.err_code_400121);
                break;
            case 400122:
                errMes = ResourceUtils2.getString(R.string.err_code_400122);
                break;
            case 400123:
                errMes = ResourceUtils2.getString(R.string.err_code_400123);
                break;
            case 400124:
                errMes = ResourceUtils2.getString(R.string.err_code_400124);
                break;
            case 400125:
                errMes = ResourceUtils2.getString(R.string.err_code_400125);
                break;
            case 400126:
                errMes = ResourceUtils2.getString(R.string.err_code_400126);
                break;
            case 400127:
                errMes = "";
                break;
            case 400135:
                errMes = ResourceUtils2.getString(R.string.err_code_400135);
                break;
            case 400200:
                errMes = "";
                break;
            case 400409:
                errMes = ResourceUtils2.getString(R.string.err_code_400409);
                break;
            case 400425:
                errMes = ResourceUtils2.getString(R.string.err_code_400425);
                break;
            case 400430:
                errMes = ResourceUtils2.getString(R.string.err_code_400430);
                break;
            case 400431:
                errMes = ResourceUtils2.getString(R.string.err_code_400431);
                break;
            case 400723:
                errMes = ResourceUtils2.getString(R.string.err_code_400723);
                break;
            case 400724:
                errMes = ResourceUtils2.getString(R.string.err_code_400724);
                break;
            case 400725:
                errMes = ResourceUtils2.getString(R.string.err_code_400725);
                break;
            case 400901:
                errMes = ResourceUtils2.getString(R.string.err_code_400901);
                break;
            case 400902:
                errMes = ResourceUtils2.getString(R.string.err_code_400902);
                break;
            case 400903:
                errMes = ResourceUtils2.getString(R.string.err_code_400903);
                break;
            default:
                errMes = "";
        }
        return errMes;
    }

    /**
     * Sets the action bar title and the buy button text from string resources.
     */
    @Override
    public void initViewModel() {
        FragmentBuyAdsBinding viewBinding = this.getViewBinding();
        viewBinding.actionBar.setTitle(this.getString(R.string.item_ads_purchase_actionbar_title));
        viewBinding.btnBuy.setText(this.getString(R.string.txt_buy_qc));
    }

    @Override
    public AdsPaymentPresenter createPresenter() {
        return new AdsPaymentPresenter(this);
    }

    @Override
    public void initObservers() {
        FragmentBuyAdsBinding viewBinding = this.getViewBinding();
        // Android makes a view clickable when it is given a click listener, even a null one, so
        // touches on empty parts of the root stop here and do nothing.
        viewBinding.getRoot().setOnClickListener(null);
        // The action bar expects a Kotlin function, hence the Unit return; with no attached
        // activity the back tap is ignored.
        viewBinding.actionBar.setBackListener(() -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return Unit.INSTANCE;
        });
        viewBinding.btnBuy.setOnClickListener((View.OnClickListener) view -> presenter.onBuyClicked());
    }

    /**
     * Each name is the key that the replaceItem, replaceItems and updateItem calls below use, so a
     * new section must be added here under the same string; SECTION_PAYMENT is registered last.
     */
    @Override
    public void initAdapter() {
        addSection("SECTION_EATERY_REVIEW");
        addSection("SECTION_PACKAGE_HEADER");
        addSection("SECTION_SELECT_PACKAGE");
        addSection("SECTION_PACKAGE_SELECTED");
        addSection("SECTION_EXTRA_KEYWORD");
        addSection("SECTION_ADS_ANNOUNCEMENT");
        addSection("SECTION_ADS_PROMOTION");
        addSection("SECTION_DISH_SELECTED");
        addSection("SECTION_ADS_TURN");
        addSection("SECTION_ADS_BUY_MORE_ADS");
        addSection("SECTION_PAYMENT");
    }

    /**
     * Callback2 callbacks: dismiss and cancel are passed to the presenter, and confirm opens the
     * advertisement payment screen.
     */
    @Override
    public void onDismiss() {
        this.presenter.onDialogDismissed();
    }

    @Override
    public void onCancel() {
        this.presenter.cancel();
    }

    @Override
    public void onConfirm() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(PaymentActivity.launcher.newAdvertisementIntent(activity));
        }
    }

    /**
     * The web payment fragment is added under the tag WEB_PAY; its outcome returns through
     * onActivityResult with REQUEST_CHEF_BOARD_QUOTE_REGISTER.
     */
    @Override
    public void openWebPayment(String url, PaymentMethodName paymentMethodName) {
        addFragmentForResult(PaymentWebFragment.Companion.newInstance(
                url,
                paymentMethodName
        ), REQUEST_CHEF_BOARD_QUOTE_REGISTER, "WEB_PAY");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The loading overlay is hidden for any result, whatever its request code.
        hideLoading();
        if (requestCode == REQUEST_CHEF_BOARD_QUOTE_REGISTER) {
            // A cancelled result cancels the payment. Any other result counts as success only when
            // it carries a RESULT_TRANSACTION string; with null data or no extra, nothing is
            // reported to the presenter.
            if (resultCode == Activity.RESULT_CANCELED) {
                presenter.onPaymentCancelled();
            } else {
                String result = data == null ? null : data.getStringExtra("RESULT_TRANSACTION");
                if (result != null) {
                    presenter.onPaymentSuccess(result);
                }
            }
        }

        // Every result, the web payment one included, is also passed to LoPaySdk. Its onStart
        // callback treats the payment as cancelled and hides the loading overlay, and onEvent
        // forwards each name and value pair to the presenter.
        LoPaySdk.Companion.getInstance().handleActivityResult(requestCode, resultCode, data, new AnalyticsListener() {
            @Override
            public void onStart() {
                AdsBuyFragment.this.presenter.onPaymentCancelled();
                AdsBuyFragment.this.hideLoading();
            }

            @Override
            public void onEvent(String name, String value) {
                AdsBuyFragment.this.presenter.onSdkPaymentResult(name, value);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag behind isViewResumed, so the guarded dialogs and buy-button changes are
        // skipped while paused.
        setResumed(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setResumed(true);
        // The presenter reloads each time the screen resumes, so choices made in screens opened
        // through AdsNavigator show up on return.
        presenter.reloadData();
    }

    @Override
    public void showMessageDialog(ConfirmImageDialog dialogMessage) {
        dialogMessage.show(getChildFragmentManager(), ConfirmImageDialog.class.getSimpleName());
    }

    @Override
    public void showSelectPackage(int selectedTab) {
        // Passing null to the package picker means no package is chosen yet; selectedTab is not
        // used here.
        adapter.replaceItem("SECTION_SELECT_PACKAGE", new AdsNotYetSelectedAdapter(() -> {
            AdsNavigator.openPackagePicker(null);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void setupSelectPackageSection(AdvertisementModel model) {
        // footerDecoration takes the place of the package picker once a package is chosen, and the
        // chosen package fills SECTION_PACKAGE_SELECTED. The sections of a package picked before it
        // are emptied: the presenter fills only the chosen type's.
        adapter.replaceItem("SECTION_SELECT_PACKAGE", footerDecoration);
        for (String section : new String[]{"SECTION_EXTRA_KEYWORD", "SECTION_ADS_ANNOUNCEMENT", "SECTION_ADS_PROMOTION", "SECTION_DISH_SELECTED"}) removeItemType(section);
        adapter.replaceItem("SECTION_PACKAGE_SELECTED", new SelectedPackageItem(model));
    }

    @Override
    public void onPackageHeaderAds(int selectedTab, AdvertisementModel model) {
        // The header item opens the package picker with the current model, unlike the empty-state
        // item above.
        adapter.replaceItem("SECTION_PACKAGE_HEADER", new AdvertisementItem(model, selectedTab, ads -> {
            AdsNavigator.openPackagePicker(model);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void setupExtraKeywordEntry() {
        // footerDecoration fills the keyword slot when there is no keyword item, while
        // setupExtraKeywordSection puts the keyword picker item there.
        adapter.replaceItem("SECTION_EXTRA_KEYWORD", footerDecoration);
    }

    @Override
    public void setupExtraKeywordSection(final AdvertisementModel model) {
        adapter.replaceItem("SECTION_EXTRA_KEYWORD", new AdKeywordAdapter(model, () -> {
            AdsNavigator.openKeywordSelect(model);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void setupAnnouncementSection(AdvertisementModel model) {
        adapter.replaceItem("SECTION_ADS_ANNOUNCEMENT", new AdsAnnouncementItem(model, ads -> {
            AdsNavigator.openAdsAnnouncementSelect(model);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void setupPromotionSection(AdvertisementModel model) {
        // The false argument to openAdsPromotionSelect is passed on as given.
        adapter.replaceItem("SECTION_ADS_PROMOTION", new AdsPromotionItem2(model, ads -> {
            AdsNavigator.openAdsPromotionSelect(model, false);
            return Unit.INSTANCE;
        }));
    }


    @Override
    public void onDishSelectedAds(AdvertisementModel model) {
        // Builds the same dish item as setupDishSelectedSection: a tap opens the menu picker for
        // this model.
        adapter.replaceItem("SECTION_DISH_SELECTED", new AdsDishItem(model, () -> {
            AdsNavigator.openMenuPicker(model);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void setupDishSelectedSection(AdvertisementModel model) {
        adapter.replaceItem("SECTION_DISH_SELECTED", new AdsDishItem(model, () -> {
            AdsNavigator.openMenuPicker(model);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void setupDishSection(AdvertisementModel model, List<? extends CategoryModel> list) {
        // The fragment itself is passed in as the item's listener; it implements ChangeListener,
        // whose onValueChanged forwards choices to presenter.selectValue.
        adapter.replaceItem("SECTION_DISH_SELECTED", new EateryAdsItem(model, list, this));
    }

    @Override
    public void showReadyToPickUpError() {
        // Shown only while resumed; confirming hides the loading overlay and re-enables the buy
        // button through onErrorDialogConfirmed.
        if (isViewResumed()) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance();
            dialog.setTitle(this.getString(R.string.fragment_orders_readyToPickUpError));
            dialog.setRightButton(this.getString(R.string.general_action_understand_1), () -> onErrorDialogConfirmed(this));
            dialog.show();
            dialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void openAdsPreview(String sectionName, String[] categorySectionName, AdvertisementModel ads) {
        // The preview screen reads the section name, the category section names and the selected
        // package under these three keys.
        Bundle bundle = new Bundle();
        bundle.putString("SECTION_NAME", sectionName);
        bundle.putStringArray("CATEGORY_SECTION_NAME", categorySectionName);
        bundle.putSerializable("ADS_PACKAGE_SELECTED", ads);
        AdsNavigator.openMerchantAdsPreview(bundle);
    }

    @Override
    public void setupAdsTurnSection(AdvertisementModel model) {
        // A null model leaves the ads-turn section as it was.
        if (model == null) return;
        List<AdapterItem<?>> list = new ArrayList<>();
        list.add(getHeaderSection());
        // An up package shows its turn count. Every other type shows a date item whose tap opens
        // showDatePicker, and the chosen week reaches the presenter through setAdsDate. The spacer
        // always comes first in the list.
        if (model.getItemType() == AdsPackageType.UP_PACKAGE) {
            list.add(new AdsTurnItem(model.getUpTurnCount_2()));
        } else {
            list.add(new AdsDateItem(model, () -> {
                showDatePicker();
                return Unit.INSTANCE;
            }));
        }
        adapter.replaceItems("SECTION_ADS_TURN", list);
    }

    /**
     * Last date chosen in the picker; showDatePicker resets them to today before it opens the
     * dialog, so the picker always starts on the current day.
     */
    public int selectedYear, selectedMonth, selectedDay;

    public final void showDatePicker() {
        final Calendar cal = Calendar.getInstance();
        selectedYear = cal.get(Calendar.YEAR);
        selectedMonth = cal.get(Calendar.MONTH);
        selectedDay = cal.get(Calendar.DAY_OF_MONTH);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // DatePickerDialog gives a zero-based month, the same form Calendar.set takes, so it
            // is passed through unchanged.
            DatePickerDialog mDatePicker = new DatePickerDialog(activity, (datePicker, year, monthOfYear, dayOfMonth) -> {
                selectedYear = year;
                selectedMonth = monthOfYear;
                selectedDay = dayOfMonth;
                // Calendar.set changes only year, month and day, so the start keeps the current
                // time of day, and the formatter writes that local instant in UTC.
                cal.set(year, monthOfYear, dayOfMonth);
                String dateStart = getDateFormat().format(cal.getTime());
                // the selected period covers seven days
                cal.add(Calendar.DAY_OF_YEAR, 6);
                String dateEnd = getDateFormat().format(cal.getTime());
                presenter.setAdsDate(dateStart, dateEnd);
            }, selectedYear, selectedMonth, selectedDay);
            mDatePicker.show();
        }
    }

    @Override
    public void onValueChanged(int selectedDayPosition, boolean selected) {
        // Relays a choice from the dish section list (position and whether it is now selected) to
        // the presenter.
        presenter.selectValue(selectedDayPosition, selected);
    }

    @Override
    public void setupBuyMoreAdsEntry() {
        // Puts the footer placeholder in the buy-more slot, which setupBuyMoreAdsSection replaces
        // with the spacer and the buy-more item.
        adapter.replaceItem("SECTION_ADS_BUY_MORE_ADS", footerDecoration);
    }

    @Override
    public void setupBuyMoreAdsSection(AdvertisementModel model) {
        List<AdapterItem<?>> list = new ArrayList<>();
        list.add(getHeaderSection());
        // The first callback asks the presenter to buy more ads, and the second opens a new help
        // dialog on the child fragment manager.
        list.add(new BuyMoreAdsItem(model, () -> {
            presenter.buyMoreAds();
            return Unit.INSTANCE;
        }, () -> {
            createHelpDialog().showDialog(AdsBuyFragment.this.getChildFragmentManager());
            return Unit.INSTANCE;
        }));
        adapter.replaceItems("SECTION_ADS_BUY_MORE_ADS", list);
    }

    public final BuyMoreAdsHelpDialog createHelpDialog() {
        return BuyMoreAdsHelpDialog.Companion.newInstance();
    }

    public final SpacingAdapter getHeaderSection() {
        // Every call returns the single spacer held by packageSectionLazy.
        return (SpacingAdapter) this.packageSectionLazy.getValue();
    }

    public final SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat) this.dateFormatLazy.getValue();
    }

    public final FragmentBuyAdsBinding getViewBinding() {
        return (FragmentBuyAdsBinding) this.viewBindingLazy.getValue();
    }

    @Override
    public void showLoadError() {
        // A toast, so it shows even when the view is not resumed.
        showToast(getString(R.string.ads_payment_no_package));
    }

    @Override
    public void showPackageNotExistDialog() {
        if (isViewResumed()) {
            ConfirmImageDialog sc = ConfirmImageDialog.newInstance();
            sc.setDescription(ResourceUtils2.getString(R.string.dialog_not_exist_ads_package_content));
            sc.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back_close));
            sc.setAcceptListener(() -> AdsNavigator.goBack());
            sc.setCancelListener(() -> AdsNavigator.goBack());
            sc.show(getChildFragmentManager(), ConfirmImageDialog.class.getSimpleName());
        }
    }

    @Override
    public void showPackageNotExistWantDialog() {
        if (isViewResumed()) {
            ConfirmImageDialog sc = ConfirmImageDialog.newInstance();
            sc.setDescription(ResourceUtils2.getString(R.string.dialog_not_exist_ads_package_want_content));
            sc.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back_close));
            sc.setAcceptListener(() -> AdsNavigator.goBack());
            sc.setCancelListener(() -> AdsNavigator.goBack());
            sc.show(getChildFragmentManager(), ConfirmImageDialog.class.getSimpleName());
        }
    }

    @Override
    public void openAdsList() {
        AdsNavigator.openMerchantAdsList(null);
    }

    @Override
    public void setupEaterySections(EaterySojuModel eatery, AdvertisementModel model) {
        EaterySectionAdapter item;

        // A null model gives a null type and falls through to the last branch with an empty
        // section name.
        AdsPackageType itemType = model == null ? null : model.getItemType();
        // Every branch builds the same preview item with the section name, or an empty string when
        // it is null; only an up package sends its tap to the up-ads preview instead of
        // presenter.onSectionSelected.
        if (itemType == AdsPackageType.UP_PACKAGE) {
            item = new AdsPreviewItem(eatery, model.getSectionName() != null ? model.getSectionName() : "", value -> AdsNavigator.openAdsUpPreview());
        } else if (itemType == AdsPackageType.PROMOTED_EATERY) {
            item = new AdsPreviewItem(eatery, model.getSectionName() != null ? model.getSectionName() : "", value -> presenter.onSectionSelected(value));
        } else if (itemType == AdsPackageType.ANNOUNCEMENT) {
            item = new AdsPreviewItem(eatery, model.getSectionName() != null ? model.getSectionName() : "", value -> presenter.onSectionSelected(value));
        } else {
            String sectionName = model != null ? model.getSectionName() : null;
            item = new AdsPreviewItem(eatery, sectionName != null ? sectionName : "", value -> presenter.onSectionSelected(value));
        }

        List<AdapterItem<?>> list = new ArrayList<>();
        list.add(item);
        // The spacer follows the preview item in the eatery review section.
        list.add(getHeaderSection());
        adapter.replaceItems("SECTION_EATERY_REVIEW", list);
    }

    @Override
    public void showAmount(double amount) {
        // The amount is shown through the app's VND currency formatter.
        getViewBinding().tvTotalPrice.setText(TextFormatUtils.formatCurrencyVndGerman(amount));
    }

    @Override
    public void enableBuyButton() {
        // Both buy-button toggles do nothing while the view is not resumed.
        if (isViewResumed()) {
            getViewBinding().btnBuy.setEnabled(true);
        }
    }

    @Override
    public void disableBuyButton() {
        if (isViewResumed()) {
            getViewBinding().btnBuy.setEnabled(false);
        }
    }

    @Override
    public void onPaymentResult(
            PaymentFeeMethod selectedCOD,
            PaymentCardFee selectedCard,
            boolean selectedTransfer,
            CheckAction statusPaymentCOD) {
        // Rebuilds the payment section with the chosen COD and card options and the COD status,
        // with the fragment as listener, and then tells the presenter the section is shown.
        adapter.updateItem("SECTION_PAYMENT", new PaymentMethodAdapter2(selectedCOD, selectedCard, false, true, statusPaymentCOD, this));
        presenter.onPaymentSectionShown();
    }

    @Override
    public void onPaymentCodResult(PaymentFeeMethod selectedCOD, PaymentCardFee selectedCard, boolean selectedTransfer, CheckAction status) {
        adapter.updateItem("SECTION_PAYMENT", new PaymentMethodAdapter2(selectedCOD, selectedCard, false, true, status, this));
        // Scrolls to the last position in the list, where the payment section, registered last,
        // appears.
        recyclerView.smoothScrollToPosition(adapter.getAdapter().getItemCount() - 1);
    }

    @Override
    public void onOrderCollected(CollectedOrder orderCode) {
    }

    @Override
    public void startPayment(String paymentUrl, PaymentListener paymentListener) {
        FragmentActivity activity = getActivity();
        // Needs both an activity and a listener. The return-address string passed to the SDK
        // depends on which host activity the fragment sits in, and any other host gets an empty
        // string.
        if (activity != null && paymentListener != null) {
            PaymentSdk.startPayment(activity, paymentUrl, activity instanceof MerchantAdsActivity ? "merchantapp://merchantads" : activity instanceof AdsUpActivity ? "merchantapp://upads" : activity instanceof MerchantQuoteActivity ? "merchantapp://quote" : activity instanceof QuoteHistoryActivity ? "merchantapp://quotehistory" : activity instanceof ListPromotionActivity ? "merchantapp://promotioncenter" : "", paymentListener);
        }
    }

    @Override
    public void startPaymentFlow(double amount, double paymentFee, AdsOrderParam param) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Starts the LoPaySdk payment with the amount and fee; its outcome comes back through
            // onActivityResult and the listener given there.
            LoPaySdk.Companion.getInstance().startPayment(activity, amount, paymentFee);
        }
    }

    @Override
    public void showLoading() {
        RelativeLayout relativeLayout = this.getViewBinding().vLoading;
        // The loading overlay is a layout in the binding that is made visible or gone.
        ViewUtils.visible(relativeLayout);
    }

    @Override
    public void hideLoading() {
        RelativeLayout relativeLayout = this.getViewBinding().vLoading;
        ViewUtils.gone(relativeLayout);
    }

    @Override
    public void showErrorDialog(int errorCode, String errCode, String message) {
        // Three outcomes: 400432 opens the withdraw warning, a code with no mapped text shows a
        // toast with the code, and a mapped code opens a popup. For example, 400901 gives a popup
        // with err_code_400901.
        String errorMessage = getErrorMessage(errorCode);
        // 400432 has no case in getErrorMessage, so errorMessage is empty for it. This test must stay ahead
        // of the empty check, or the withdraw warning would turn into the generic error toast.
        if (errorCode == 400432) {
            showWithdrawWarning();
            return;
        }
        if (errorMessage.length() == 0) {
            showPlaceOrderError(errorCode);
            return;
        }

        // The popup shows the mapped text with the server's message and code; its listener opens
        // the contact screen. It is built every time but shown only while resumed.
        PopupErrorDialog popupDialog = PopupErrorDialog.newInstance(errorMessage, errorCode, message, errCode);
        popupDialog.setListener(() -> onContactSupportClicked(this));
        if (isViewResumed()) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            popupDialog.show(fragmentManager, PopupErrorDialog.class.getSimpleName());
        }
    }

    @Override
    public void showWithdrawWarning() {
        if (isViewResumed()) {
            // Bold text at the nano text size. Confirm cancels the withdraw request, and back
            // cancels the payment and re-enables buy.
            MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance();
            dialogFragment.setTitle(getString(R.string.content_dialog_warning_requesting_withdraw));
            dialogFragment.setTextStyle(Typeface.BOLD);
            dialogFragment.setRightButton(getString(R.string.action_confirm_cancel_request_withdraw),
                    () -> onWithdrawConfirmed(this));
            dialogFragment.setTextSize(ResourceUtils2.getResources().getDimension(R.dimen.text_size_nano));
            dialogFragment.setLeftButton(getString(R.string.actionbar_back),
                    () -> onWithdrawBackClicked(this));

            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                // Shown on the activity's fragment manager, not the child one used by the other
                // dialogs, under its own tag.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null)
                    dialogFragment.show(fragmentManager, "dialog_warning_requesting_withdraw");
            }
        }
    }

    public final void showPlaceOrderError(int errorCode) {
        // The numeric code is turned into text and placed in the generic place-order message, so
        // 400432 would appear as the string 400432.
        String error = getString(R.string.message_error_place_order_code,
                "" + errorCode);
        showToast(error);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Both destinations read the id under ADS_ID; an up package opens the up-ads detail screen,
     * and every other type opens the merchant ads detail screen.
     */
    public final void openAdsPackage(AdsPackageType type, int adsId) {
        if (type == AdsPackageType.UP_PACKAGE) {
            Bundle bundle = new Bundle();
            bundle.putInt("ADS_ID", adsId);
            AdsNavigator.openDetailAdsUp(bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("ADS_ID", adsId);
            AdsNavigator.openMerchantAdsDetails(bundle);
        }
    }

    @Override
    public void onAdsBought(AdsPackageType adsPackageType, int adsId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            EventBus.getInstance().post(new Event("RELOAD_ADS_UP"));
            Intent intent = activity.getIntent();
            intent.putExtra("RELOAD_ADS_UP", true);
            // The activity's own intent is returned as result data
            // with RELOAD_ADS_UP set, and the event is posted as well. Both happen even when the
            // view is not resumed, while the dialog below needs it resumed.
            activity.setResult(Activity.RESULT_OK, intent);
        }
        if (isViewResumed()) {
            ConfirmImageDialog sc = ConfirmImageDialog.newInstance();
            sc.setDescription(ResourceUtils2.getString(R.string.dialog_buy_ads_success));
            sc.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back_close));
            // Accepting opens the detail screen of the package just bought, chosen by its type and
            // id.
            sc.setAcceptListener(() -> openAdsPackage(adsPackageType, adsId));
            sc.show(getChildFragmentManager(), ConfirmImageDialog.class.getSimpleName());
        }
    }

    @Override
    public void onNoteChanged(String note) {
    }

    @Override
    public void onCollectedOrderChanged(CollectedOrder order) {
    }

    @Override
    public void onCodeEntered(String code) {
    }

    /**
     * Error-dialog confirm: the loading overlay is hidden and the buy button is enabled again so
     * the merchant can retry.
     */
    public static final void onErrorDialogConfirmed(AdsBuyFragment fragment) {
        fragment.hideLoading();
        fragment.enableBuyButton();
    }

    /**
     * Withdraw warning confirm: the presenter cancels the pending withdraw request.
     */
    public static final void onWithdrawConfirmed(AdsBuyFragment fragment) {
        fragment.presenter.cancelWithdrawRequest();
    }

    /**
     * The withdraw warning's back button: the payment is cancelled so that buy pays again.
     */
    public static final void onWithdrawBackClicked(AdsBuyFragment fragment) {
        fragment.presenter.onPaymentCancelled();
        fragment.enableBuyButton();
    }

    /**
     * Contact-support handler for the error popup; it does nothing when the fragment has no
     * activity.
     */
    public static final void onContactSupportClicked(AdsBuyFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivity(ContactLoshipActivity.Companion.createIntent(activity));
        }
    }
}
