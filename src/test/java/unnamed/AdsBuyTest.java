package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.WithdrawWithoutNoti;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment.PaymentActivity;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import stubserver.StubServer;

/**
 * Buying ads on the purchase screen (AdsBuyFragment with AdsPaymentPresenter) inside
 * MerchantAdsActivity as the home screen opens it, signed in as a start leaves it (the eatery saved,
 * no soju model): a package picked, its week picked, paid from the merchant wallet; a package the
 * wallet cannot cover is refused; a withdraw request in progress is warned of once; a gateway
 * payment the stand-in leaves unpaid buys nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AdsBuyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    /** The buy screen as the promotion list's buy-ads button opens it in the ads host, paying by the given method. */
    private static AdsBuyFragment openBuyScreen(Activity[] host, String method) throws Exception {
        OrderUseCase.companion.getInstance().setPaymentFeeMethod(new Gson().fromJson(
                "{\"method\":\"" + method + "\",\"fee\":0,\"paymentMethod\":{\"id\":1,\"method\":\"" + method + "\"}}", PaymentFeeMethod.class));
        MerchantAdsActivity activity = Robolectric.buildActivity(MerchantAdsActivity.class,
                MerchantAdsActivity.createEateryIntent(Robolectric.buildActivity(FragmentActivity.class).get(), 501)).setup().get();
        host[0] = activity;
        AdsNavigator.openMerchantAdsReviewOrder(null);
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof AdsBuyFragment, "the buy screen");
        return (AdsBuyFragment) BankAccountTest.top(activity);
    }

    /** What the package picker does with a tapped package, then the week picked on the screen's date picker. */
    private static void pick(AdsBuyFragment screen, int packageId) throws Exception {
        for (AdvertisementModel pkg : AdvertisementUsecase.getInstance().fetchAdsPackages().blockingFirst()) {
            if (pkg.getId() == packageId) AdvertisementUsecase.getInstance().selectPackage(pkg);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        screen.showDatePicker();
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dates.updateDate(2030, 0, 6);
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BankAccountTest.waitFor(() -> screen.getView().findViewById(R.id.btn_buy).isEnabled(), "the buy button");
    }

    @Test
    public void aPackageBoughtFromTheWalletAndOneTheWalletCannotCoverRefused() throws Exception {
        double before = FreeShipPurchaseTest.balance();
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "merchantwalletpay");
        pick(screen, 701);
        // 350,000, 50,000 for the eatery's category the package also covers (Bún - Phở) and the
        // 1,200,000 up package bought along (the default): 1,600,000, more than the wallet holds.
        screen.getView().findViewById(R.id.btn_buy).performClick();
        BankAccountTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, "the refusal");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400600"));
        assertEquals(before, FreeShipPurchaseTest.balance(), 0.5);
        // Without the up package: 400,000, for the week picked, and cancellable until it starts.
        MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, BuyMoreAdsItem.class).get(0)).findViewById(R.id.rlt_cb).performClick();
        screen.getView().findViewById(R.id.btn_buy).performClick();
        BankAccountTest.waitFor(() -> shadowOf(host[0]).getResultCode() == Activity.RESULT_OK, "the bought result");
        assertEquals(before - 400000, FreeShipPurchaseTest.balance(), 0.5);
        AdvertisementModel bought = AdvertisementUsecase.getInstance().fetchAdsByPage(1).blockingFirst().getData().get(0);
        assertEquals(Integer.valueOf(701), bought.getRegisterPackageId());
        assertEquals("06/01/2030 - 12/01/2030", DateUtils.formatMillis(DateUtils.parseIsoMillis(bought.getStartTime()), "dd/MM/yyyy")
                + " - " + DateUtils.formatMillis(DateUtils.parseIsoMillis(bought.getEndTime()), "dd/MM/yyyy"));
        assertTrue(bought.isCancellable());

        // 1,200,000 for the month's package, more than the 850,000 left: refused, nothing spent.
        AdsBuyFragment again = openBuyScreen(host, "merchantwalletpay");
        pick(again, 5);
        again.getView().findViewById(R.id.btn_buy).performClick();
        BankAccountTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, "the refusal");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400600"));
        assertEquals(before - 400000, FreeShipPurchaseTest.balance(), 0.5);
    }

    /**
     * Paid from the wallet while a withdraw request is in progress: the warning asking to cancel it
     * shows once, no payment error beside it; its back button closes it and paying again warns
     * again, nothing spent.
     */
    @Test
    public void aWithdrawRequestInProgressIsWarnedOnce() throws Exception {
        WithdrawApi api = ApiClient2.createService(WithdrawApi.class);
        api.createWithdrawRequest(501, new WithdrawWithoutNoti(false)).blockingFirst();
        double before = FreeShipPurchaseTest.balance();
        Activity[] host = new Activity[1];
        try {
            AdsBuyFragment screen = openBuyScreen(host, "merchantwalletpay");
            pick(screen, 701);
            ShadowToast.reset();
            MenuToolTest.tap(screen.getView().findViewById(R.id.btn_buy));
            MessageDialogFragment warning = FreeShipPurchaseTest.shownOnce((FragmentActivity) host[0], R.string.content_dialog_warning_requesting_withdraw);
            // Nothing failed: no payment error beside it.
            assertNull(ShadowToast.getTextOfLatestToast());
            MenuToolTest.tap(warning.requireView().findViewById(R.id.leftButton));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(FreeShipPurchaseTest.sheets((FragmentActivity) host[0]).isEmpty());
            assertTrue(ManageFragmentTest.tappable(screen.getView().findViewById(R.id.btn_buy)));
            // Paying again warns again, once.
            MenuToolTest.tap(screen.getView().findViewById(R.id.btn_buy));
            FreeShipPurchaseTest.shownOnce((FragmentActivity) host[0], R.string.content_dialog_warning_requesting_withdraw);
            assertEquals(before, FreeShipPurchaseTest.balance(), 0.5);
        } finally {
            api.cancelWithdrawRequest(501).blockingFirst();
        }
    }

    @Test
    public void aGatewayPaymentLeftUnpaidBuysNothing() throws Exception {
        int ads = AdvertisementUsecase.getInstance().fetchAdsByPage(1).blockingFirst().getData().size();
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "epayfullpayment");
        pick(screen, 701);
        screen.getView().findViewById(R.id.btn_buy).performClick();
        BankAccountTest.waitFor(() -> BankAccountTest.top((FragmentActivity) host[0]) instanceof PaymentWebFragment, "the payment page");
        PaymentWebFragment page = (PaymentWebFragment) BankAccountTest.top((FragmentActivity) host[0]);
        String transaction = page.getArguments().getString("APP_TRANS_ID");
        // The gateway sends the merchant back to the app's host with the transaction, paid or not.
        WebView web = page.getView().findViewById(R.id.paymentWebView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://merchant.example/result?appTransId=" + transaction + "&partnerCode=EPAY");
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(Activity.RESULT_OK, shadowOf(host[0]).getResultCode());
        assertEquals(ads, AdvertisementUsecase.getInstance().fetchAdsByPage(1).blockingFirst().getData().size());
    }

    /** The payment row lists the ads' methods; a payment the payment app declines says so, and the buy button pays again. */
    @Test
    public void thePaymentRowOpensTheAdsMethodsAndADeclinedPaymentCanBeTriedAgain() throws Exception {
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "zalopayapp");
        pick(screen, 701);
        MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, PaymentMethodAdapter2.class).get(0)).performClick();
        assertTrue(shadowOf(host[0]).getNextStartedActivity().getBooleanExtra("IS_FROM_ADVERTISEMENT", false));

        for (int attempt = 1; attempt <= 2; attempt++) {
            screen.getView().findViewById(R.id.btn_buy).performClick();
            // The payment app's answer comes back 1.5 s after the order is made.
            for (int i = 0; i < 200 && declined(screen) < attempt; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            assertEquals(attempt, declined(screen));
            assertEquals(android.view.View.GONE, screen.getView().findViewById(R.id.v_loading).getVisibility());
        }
    }

    /** How many dialogs of the screen say the payment failed. */
    private static int declined(AdsBuyFragment screen) {
        int count = 0;
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && MenuToolTest.texts(f.getView()).contains(ResourceUtils2.getString(R.string.dialog_error_payment))) count++;
        }
        return count;
    }

    /** Pressing the confirm button of the ConfirmDialog the screen shows in its activity. */
    private static void confirm(FragmentActivity activity) throws Exception {
        BankAccountTest.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog), "the confirm dialog");
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) f.getView().findViewById(R.id.confirm_positive).performClick();
        }
    }

    /** An ad opened as a notification opens it (its id in the launch), cancelled; a second cancel is refused with the notice. */
    @Test
    public void anOpenedAdIsCancelledOnceThenTheNoticeShows() throws Exception {
        int id = OrderUseCase.getInstance().createMerchantWalletAdsOrder(501, new Gson().fromJson(
                "{\"registerPackageId\":701,\"eateryId\":501,\"startTime\":1893456000}", lozi.loship_merchant.models.ads.AdsOrderParam.class)).blockingFirst().getData().getId();
        MerchantAdsActivity activity = Robolectric.buildActivity(MerchantAdsActivity.class,
                MerchantAdsActivity.createAdsIntent(Robolectric.buildActivity(FragmentActivity.class).get(), 501, id)).setup().get();
        BankAccountTest.waitFor(() -> BankAccountTest.top(activity) instanceof AdsUpFragment, "the ad's screen");
        AdsUpFragment screen = (AdsUpFragment) BankAccountTest.top(activity);
        android.view.View cancel = screen.getView().findViewById(R.id.tv_done);
        BankAccountTest.waitFor(cancel::isShown, "the cancel control");
        assertTrue(screen.getView().getBackground() != null);
        MenuToolTest.tap(cancel);
        confirm(activity);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(400, MerchantSession.errorOf(AdvertisementUsecase.getInstance().cancelAdvertisement(id)));

        screen.showCancelDialog();
        confirm(activity);
        BankAccountTest.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HelpDialogFragment), "the notice");
    }

    /**
     * A keyword package's intro goes on to picking the keywords: confirming with none asks for one;
     * two typed in the add row go with the package to the buy screen.
     */
    @Test
    public void theKeywordsOfAKeywordPackageAreTypedAndGoToTheBuyScreen() throws Exception {
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "merchantwalletpay");
        FragmentActivity activity = (FragmentActivity) host[0];
        AdsNavigator.openAdsIntro(new Gson().fromJson("{\"id\":703,\"itemType\":\"eatery_keyword\",\"name\":\"Từ khoá\",\"price\":300000,\"timeInterval\":7,\"eateryUsed\":12}", AdvertisementModel.class));
        PromotionCentreTest.await(activity, AdsIntroFragment.class).getView().findViewById(R.id.content).performClick();
        KeywordSelectFragment keywords = PromotionCentreTest.await(activity, KeywordSelectFragment.class);
        keywords.getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(ResourceUtils2.getString(R.string.ads_error_not_choose_keyword), ShadowToast.getTextOfLatestToast());

        for (String typed : new String[]{"Phở Bò", "cơm tấm"}) {
            EditTextHolder add = new EditTextHolder(MerchantAdsTest.view(keywords, MerchantAdsTest.items(keywords, KeywordAdapter.class).get(0)));
            // The input takes the row's width and its add button reads.
            assertTrue(add.getEditText().getWidth() > keywords.getView().getWidth() / 2);
            add.getEditText().setText(typed);
            MenuToolTest.tap(add.getTextView());
        }
        keywords.getView().findViewById(R.id.tv_confirm).performClick();
        PromotionCentreTest.await(activity, AdsBuyFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, SelectedPackageItem.class).size() == 1, "the picked package");
        assertArrayEquals(new String[]{"phở bò", "cơm tấm"}, MerchantAdsTest.items(screen, SelectedPackageItem.class).get(0).ads.getKeywords());
    }

    /**
     * The buy screen's package row opens the picker with the packages on sale; each one's intro
     * previews it (the eatery's listing for the eatery package, before and after an up for the up
     * package: its up button turns the preview, then closes it) and a tap on the intro picks it.
     */
    @Test
    public void eachPackageOfThePickerIsPreviewedFromItsIntroAndPicked() throws Exception {
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "merchantwalletpay");
        FragmentActivity activity = (FragmentActivity) host[0];
        // Buying before a package is picked says so, and the screen stays.
        ShadowToast.reset();
        MenuToolTest.tap(screen.getView().findViewById(R.id.btn_buy));
        assertEquals(ResourceUtils2.getString(R.string.ads_payment_no_package), ShadowToast.getTextOfLatestToast());
        assertEquals(screen, BankAccountTest.top(activity));
        for (int i = 0; i < 2; i++) {
            BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsNotYetSelectedAdapter.class).size()
                    + MerchantAdsTest.items(screen, AdvertisementItem.class).size() == 1, "the package row");
            // None picked yet: the whole row; then the picked package's change button.
            if (i == 0) MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdsNotYetSelectedAdapter.class).get(0)).performClick();
            else MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdvertisementItem.class).get(0)).findViewById(R.id.btn_change).performClick();
            AdsPackagePickerFragment picker = PromotionCentreTest.await(activity, AdsPackagePickerFragment.class);
            BankAccountTest.waitFor(() -> MerchantAdsTest.items(picker, AdsPackageAdapter.class).size() == 5, "the packages");
            // The picker has its own background and each row takes a tap across its width.
            assertTrue(picker.getView().getBackground() != null);
            android.view.View row = MerchantAdsTest.view(picker, MerchantAdsTest.items(picker, AdsPackageAdapter.class).get(i)).findViewById(R.id.rlt_container);
            assertTrue(row.getWidth() > picker.getView().getWidth() / 2);
            MenuToolTest.tap(row);
            AdsIntroFragment intro = PromotionCentreTest.await(activity, AdsIntroFragment.class);
            MenuToolTest.tap(MerchantAdsTest.view(intro, MerchantAdsTest.items(intro, AdsIntroHeaderItem.class).get(0)).findViewById(R.id.btn_preview));
            if (i == 0) {
                AdsPreviewFragment preview = PromotionCentreTest.await(activity, AdsPreviewFragment.class);
                // The eatery first in the package's section, then in each of its categories.
                assertTrue(MerchantAdsTest.items(preview, AdsPreviewRowItem.class).size() >= 1);
                // It stands over the intro with an opaque background of the intro's size: nothing of the intro shows through.
                android.graphics.drawable.Drawable back = preview.getView().getBackground();
                assertTrue(back != null && back.getOpacity() == android.graphics.PixelFormat.OPAQUE
                        && preview.getView().getWidth() == intro.getView().getWidth() && preview.getView().getHeight() == intro.getView().getHeight());
                activity.onBackPressed();
            } else {
                AdsUpPreviewFragment preview = PromotionCentreTest.await(activity, AdsUpPreviewFragment.class);
                BankAccountTest.waitFor(() -> "Bún Bò Cô Lan".contentEquals(preview.getPreviewBinding().nameText1.getText()), "the eatery's name");
                // It covers the intro: its own background, the whole screen's height.
                assertTrue(preview.getView().getBackground() != null && preview.getView().getHeight() == intro.getView().getHeight());
                // Before the up the eatery shows once, after the six others; the title and the up button read.
                FragmentMerchantAdsUpPreviewBinding up = preview.getPreviewBinding();
                assertTrue(up.nameText1.isShown() && !up.nameText2.isShown() && up.titleText.length() > 0
                        && up.beforeUpContainer.getTop() >= up.restaurant6.getRoot().getBottom());
                MenuToolTest.tap(up.upButton);
                // After it the eatery stands first, the title and the button say so; "Đóng" closes the preview.
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                assertTrue(up.nameText2.isShown() && !up.beforeUpContainer.isShown()
                        && up.afterUpContainer.getBottom() <= up.restaurant1.getRoot().getTop());
                assertEquals("Sau khi đẩy", up.titleText.getText().toString());
                assertEquals("Đóng", up.upButton.getText().toString());
                MenuToolTest.tap(up.upButton);
            }
            PromotionCentreTest.await(activity, AdsIntroFragment.class).getView().findViewById(R.id.content).performClick();
            PromotionCentreTest.await(activity, AdsBuyFragment.class);
            BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, SelectedPackageItem.class).size() == 1, "the picked package");
            assertEquals(Integer.valueOf(i == 0 ? 701 : 5), MerchantAdsTest.items(screen, SelectedPackageItem.class).get(0).ads.getId());
        }
    }

    /**
     * A dish package's intro opens the menu picker: its confirm is off until a dish is ticked; of
     * two dishes ticked one after the other the second is the one the buy screen gets, and the ad
     * bought from the wallet is read back with that dish.
     */
    @Test
    public void theDishOfADishPackageIsPickedFromTheMenuAndBought() throws Exception {
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "merchantwalletpay");
        FragmentActivity activity = (FragmentActivity) host[0];
        for (AdvertisementModel pkg : AdvertisementUsecase.getInstance().fetchAdsPackages().blockingFirst()) {
            if (pkg.getId() == 703) AdsNavigator.openAdsIntro(pkg);
        }
        PromotionCentreTest.await(activity, AdsIntroFragment.class).getView().findViewById(R.id.content).performClick();
        MenuPickerFragment menu = PromotionCentreTest.await(activity, MenuPickerFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(menu, DishPickerItem.class).size() == 3, "the eatery's dishes");
        android.view.View ok = menu.getView().findViewById(R.id.tv_btn_ok);
        assertFalse(ok.isEnabled());

        MenuToolTest.tap(MerchantAdsTest.view(menu, MerchantAdsTest.items(menu, DishPickerItem.class).get(0)));
        MenuToolTest.tap(MerchantAdsTest.view(menu, MerchantAdsTest.items(menu, DishPickerItem.class).get(1)));
        assertTrue(!MerchantAdsTest.items(menu, DishPickerItem.class).get(0).dish.getSelected());
        MenuToolTest.tap(ok);
        PromotionCentreTest.await(activity, AdsBuyFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsDishItem.class).size() == 1, "the picked dish");
        assertEquals(112, MerchantAdsTest.items(screen, AdsDishItem.class).get(0).ads.getDish().getId());

        // Its week picked and the up package left out: 250,000 from the wallet.
        screen.showDatePicker();
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dates.updateDate(2030, 0, 6);
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BankAccountTest.waitFor(() -> screen.getView().findViewById(R.id.btn_buy).isEnabled(), "the buy button");
        MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, BuyMoreAdsItem.class).get(0)).findViewById(R.id.rlt_cb).performClick();
        screen.getView().findViewById(R.id.btn_buy).performClick();
        BankAccountTest.waitFor(() -> shadowOf(host[0]).getResultCode() == Activity.RESULT_OK, "the bought result");
        AdvertisementModel bought = AdvertisementUsecase.getInstance().fetchAdsByPage(1).blockingFirst().getData().get(0);
        assertEquals(Integer.valueOf(703), bought.getRegisterPackageId());
        assertEquals(112, bought.getDish().getId());
    }

    /** With a package picked, the buy-more-up row's help opens its dialog, which its button closes; its box adds the up package to the total, and a second tap takes it off. */
    @Test
    public void theBuyMoreUpHelpOpensAndClosesAndItsBoxChangesTheTotal() throws Exception {
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "merchantwalletpay");
        pick(screen, 701);
        BuyMoreAdsItem row = MerchantAdsTest.items(screen, BuyMoreAdsItem.class).get(0);
        MerchantAdsTest.view(screen, row).findViewById(R.id.imv_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BuyMoreAdsHelpDialog help = null;
        for (Fragment f : screen.getChildFragmentManager().getFragments()) if (f instanceof BuyMoreAdsHelpDialog) help = (BuyMoreAdsHelpDialog) f;
        help.getHelpBinding().btnUnderstand.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BuyMoreAdsHelpDialog));

        // 400,000 (the eatery's category included) with the 1,200,000 up package bought along by default; the box takes it off, then on again.
        android.widget.TextView total = screen.getView().findViewById(R.id.tv_total_price);
        assertEquals(TextFormatUtils.formatCurrencyVndGerman(1600000.0), total.getText().toString());
        MerchantAdsTest.view(screen, row).findViewById(R.id.rlt_cb).performClick();
        assertEquals(TextFormatUtils.formatCurrencyVndGerman(400000.0), total.getText().toString());
        MerchantAdsTest.view(screen, row).findViewById(R.id.rlt_cb).performClick();
        assertEquals(TextFormatUtils.formatCurrencyVndGerman(1600000.0), total.getText().toString());
    }

    /** The buy-more-up box taken off stays off when the payment method chosen afterwards draws the list again. */
    @Test
    public void theBuyMoreUpBoxTakenOffStaysOffWhenAMethodIsChosen() throws Exception {
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "merchantwalletpay");
        pick(screen, 701);
        BuyMoreAdsItem row = MerchantAdsTest.items(screen, BuyMoreAdsItem.class).get(0);
        MenuToolTest.tap(MerchantAdsTest.view(screen, row).findViewById(R.id.rlt_cb));
        MenuToolTest.tap(MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, PaymentMethodAdapter2.class).get(0)));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(host[0]).getNextStartedActivity()).setup().get();
        PaymentMethodsFragment methods = (PaymentMethodsFragment) payment.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        PaymentMethodPresenter presenter = (PaymentMethodPresenter) methods.presenter;
        BankAccountTest.waitFor(() -> !presenter.allMethods.isEmpty(), "the methods");
        methods.onPaymentMethodSelected(presenter.allMethods.get(0));
        MenuToolTest.tap(methods.requireView().findViewById(R.id.continue_to_payment));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((android.widget.CheckBox) MerchantAdsTest.view(screen, row).findViewById(R.id.cb)).isChecked());
    }

    /**
     * An announcement package's intro previews the community over itself, then opens the picker of
     * the eatery's announcements: buying with none picked asks for one; of two picked one after the
     * other, the second goes to the buy screen, which no longer lists the extra category of the
     * eatery package picked before it.
     */
    @Test
    public void theAnnouncementOfACommunityPackageIsPickedFromTheEateryAnnouncements() throws Exception {
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "merchantwalletpay");
        FragmentActivity activity = (FragmentActivity) host[0];
        pick(screen, 701);
        assertEquals(1, MerchantAdsTest.items(screen, EateryAdsItem.class).size());
        for (AdvertisementModel pkg : AdvertisementUsecase.getInstance().fetchAdsPackages().blockingFirst()) {
            if (pkg.getId() == 704) AdsNavigator.openAdsIntro(pkg);
        }
        AdsIntroFragment intro = PromotionCentreTest.await(activity, AdsIntroFragment.class);
        // Its preview covers the intro (an opaque screen) and lays out its rows, with a size, below its bar.
        MenuToolTest.tap(MerchantAdsTest.view(intro, MerchantAdsTest.items(intro, AdsIntroHeaderItem.class).get(0)).findViewById(R.id.btn_preview));
        QuoteAdsPreviewFragment preview = PromotionCentreTest.await(activity, QuoteAdsPreviewFragment.class);
        BankAccountTest.waitFor(() -> preview.recyclerView.getAdapter().getItemCount() == 11, "the preview's rows");
        android.graphics.Rect bar = new android.graphics.Rect(), row = new android.graphics.Rect();
        preview.getScreenBinding().toolbar.getGlobalVisibleRect(bar);
        assertTrue("the preview's rows show below its bar", preview.recyclerView.getChildCount() > 0
                && preview.recyclerView.getChildAt(0).getGlobalVisibleRect(row) && row.width() > 0 && row.height() > 0 && row.top >= bar.bottom);
        assertTrue("the preview covers the intro", preview.getView().getBackground() != null
                && preview.getView().getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // Its quote row, the eatery's avatar loaded, reads the eatery's name on the screen below it.
        android.view.View quote = MerchantAdsTest.view(preview, MerchantAdsTest.items(preview, QuotePreviewItem.class).get(0));
        BankAccountTest.waitFor(() -> ((android.widget.ImageView) quote.findViewById(R.id.iv_avatar)).getDrawable() != null && !quote.isLayoutRequested(), "the avatar");
        assertTrue("the quote row's name shows", quote.findViewById(R.id.tv_name).getGlobalVisibleRect(row));
        // Its rating rows read avatar, name, eatery, comment, photos and time one below another.
        android.view.View rating = MerchantAdsTest.view(preview, MerchantAdsTest.items(preview, ReviewPreviewAdapter.class).get(0));
        int[] order = {R.id.iv_avatar, R.id.tv_name, R.id.tv_eatery_name, R.id.tv_comment, R.id.av_image, R.id.tv_time};
        for (int i = 1; i < order.length; i++) {
            assertTrue("the rating row's views overlap", rating.findViewById(order[i]).getTop() >= rating.findViewById(order[i - 1]).getBottom());
        }
        activity.onBackPressed();
        PromotionCentreTest.await(activity, AdsIntroFragment.class).getView().findViewById(R.id.content).performClick();
        AdsPackageMenuFragment picker = PromotionCentreTest.await(activity, AdsPackageMenuFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(picker, QuoteItemRow.class).size() == 2, "the announcements");
        assertEquals("Chọn bài đăng", ((android.widget.TextView) picker.getFragmentBinding().toolbar.findViewById(R.id.tvTitle)).getText().toString());
        picker.getFragmentBinding().buyButton.performClick();
        assertEquals(ResourceUtils2.getString(R.string.announcement_not_selected), ShadowToast.getTextOfLatestToast());

        List<QuoteItemRow> rows = MerchantAdsTest.items(picker, QuoteItemRow.class);
        MerchantAdsTest.view(picker, rows.get(0)).performClick();
        MerchantAdsTest.view(picker, MerchantAdsTest.items(picker, QuoteItemRow.class).get(1)).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNotEquals("the picked announcement shows", MenuToolTest.fill(((android.widget.ImageView) MerchantAdsTest.view(picker, MerchantAdsTest.items(picker, QuoteItemRow.class).get(1)).findViewById(R.id.iv_radio)).getDrawable()),
                MenuToolTest.fill(((android.widget.ImageView) MerchantAdsTest.view(picker, MerchantAdsTest.items(picker, QuoteItemRow.class).get(0)).findViewById(R.id.iv_radio)).getDrawable()));
        picker.getFragmentBinding().buyButton.performClick();
        PromotionCentreTest.await(activity, AdsBuyFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsAnnouncementItem.class).size() == 1, "the picked announcement");
        assertEquals(rows.get(1).quote.getId(), MerchantAdsTest.items(screen, AdsAnnouncementItem.class).get(0).ads.getAnnouncement().getId());
        assertTrue(MerchantAdsTest.items(screen, EateryAdsItem.class).isEmpty());

        // The row's edit reopens the picker; with announcements listed, its new-announcement button is off.
        MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdsAnnouncementItem.class).get(0)).findViewById(R.id.iv_edit).performClick();
        AdsPackageMenuFragment again = PromotionCentreTest.await(activity, AdsPackageMenuFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(again, PenningTrayAdapter.class).size() == 1
                && !MerchantAdsTest.items(again, QuoteItemRow.class).isEmpty(), "the rows");
        assertFalse(MerchantAdsTest.view(again, MerchantAdsTest.items(again, PenningTrayAdapter.class).get(0)).findViewById(R.id.btn_new_announcement).isEnabled());
    }

    /**
     * A promoted-eatery package's intro opens the promotion picker: confirming with none picked
     * keeps the screen with the notice; the eatery's active code picked goes with the package to
     * the buy screen.
     */
    @Test
    public void thePromotionOfAPromotedEateryPackageIsPickedAndGoesToTheBuyScreen() throws Exception {
        Activity[] host = new Activity[1];
        AdsBuyFragment screen = openBuyScreen(host, "merchantwalletpay");
        FragmentActivity activity = (FragmentActivity) host[0];
        AdsNavigator.openAdsIntro(new Gson().fromJson("{\"id\":31,\"itemType\":\"promoted_eatery\",\"name\":\"Quán có khuyến mãi\",\"price\":200000,\"timeInterval\":7,\"eateryUsed\":0}", AdvertisementModel.class));
        PromotionCentreTest.await(activity, AdsIntroFragment.class).getView().findViewById(R.id.content).performClick();
        AdsPromotionSelectFragment picker = PromotionCentreTest.await(activity, AdsPromotionSelectFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(picker, AdsPromotionItem.class).size() == 1, "the eatery's active code");
        picker.getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(ResourceUtils2.getString(R.string.text_promotion_select_header), ShadowToast.getTextOfLatestToast());
        assertTrue(BankAccountTest.top(activity) instanceof AdsPromotionSelectFragment);

        android.view.View box = MerchantAdsTest.view(picker, MerchantAdsTest.items(picker, AdsPromotionItem.class).get(0)).findViewById(R.id.cbSelect);
        int unpicked = MenuToolTest.fill(box.getBackground());
        MenuToolTest.tap(box);
        assertNotEquals("the picked promotion shows", unpicked, MenuToolTest.fill(MerchantAdsTest.view(picker, MerchantAdsTest.items(picker, AdsPromotionItem.class).get(0)).findViewById(R.id.cbSelect).getBackground()));
        picker.getView().findViewById(R.id.btn_confirm).performClick();
        PromotionCentreTest.await(activity, AdsBuyFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsPromotionItem2.class).size() == 1, "the picked promotion");
        assertEquals("BUNBO10", MerchantAdsTest.items(screen, AdsPromotionItem2.class).get(0).ads.getPromotion().getPromotion().getCode());
    }

    /** The intro of a package that a thousand eateries or more use marks their count, grouped as it reads. */
    @Test
    public void theIntroOfAPackageUsedByThousandsMarksItsGroupedCount() throws Exception {
        Activity[] host = new Activity[1];
        openBuyScreen(host, "merchantwalletpay");
        AdsNavigator.openAdsIntro(new Gson().fromJson("{\"id\":703,\"itemType\":\"eatery_keyword\",\"name\":\"Từ khoá\",\"price\":300000,\"timeInterval\":7,\"eateryUsed\":1200}", AdvertisementModel.class));
        AdsIntroFragment intro = PromotionCentreTest.await((FragmentActivity) host[0], AdsIntroFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(intro, AdsIntroHeaderItem.class).size() == 1, "the intro");
        android.widget.TextView text = MerchantAdsTest.view(intro, MerchantAdsTest.items(intro, AdsIntroHeaderItem.class).get(0)).findViewById(R.id.tv_intro);
        // The count alone is red, not the whole sentence.
        android.text.Spanned read = (android.text.Spanned) text.getText();
        List<String> red = new java.util.ArrayList<>();
        for (android.text.style.ForegroundColorSpan span : read.getSpans(0, read.length(), android.text.style.ForegroundColorSpan.class)) {
            red.add(read.subSequence(read.getSpanStart(span), read.getSpanEnd(span)).toString());
        }
        assertTrue(red.toString(), red.contains("1.200") && !red.contains(read.toString()));
    }
}
