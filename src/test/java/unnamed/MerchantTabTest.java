/*
 * Robolectric tests of MerchantFragment, the merchant tab in HomeActivity, against a stub server
 * on port 443. openTab closes the home shown before and signs in through MerchantSession.session
 * with the eatery picked by name. It then starts HomeActivity with EATERY_ID and
 * OPEN_PROFILE_MERCHANT and waits until the tab shows that eatery's name. The static field shown
 * keeps the home openTab started last, so close() can destroy it before the next one opens and in
 * @After. @After then signs in again and calls SettingsScreenTest.store(501).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.banks.card.BankActivity;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.merchant_ads.ads_up.AdsUpActivity;
import lozi.loship_merchant.screens.merchant_detail.MerchantDetailActivity;
import lozi.loship_merchant.screens.merchant_detail.MerchantInfoActivity;
import lozi.loship_merchant.screens.merchant_quote.MerchantQuoteActivity;
import lozi.loship_merchant.screens.contract_merchant.activity.ContractsMerchantActivity;
import lozi.loship_merchant.screens.print.PrintSetupActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import lozi.loship_merchant.screens.referral.ReferralHomeActivity;
import lozi.loship_merchant.screens.web.WebPageActivity;
import stubserver.StubServer;

/**
 * The merchant tab's hub (MerchantFragment, HomeActivity's tab 3) for each of the account's two
 * eateries: each row is offered and opens its screen, those that work on the eatery with its id,
 * and the eatery's link is copied; the avatar tap
 * asks for storage first, then the picked image is uploaded to the eatery.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantTabTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // init comes before the sign-in so that the token goes to the interceptor of this test's
        // client.
        ApiClient2.init();
        MerchantSession.signIn();
    }

    @After
    public void restore() {
        // The home is closed before signing in again, so its presenters cannot answer the
        // sign-in's eatery switch.
        close();
        MerchantSession.signIn();
        SettingsScreenTest.store(501);
    }

    private static ActivityController<HomeActivity> shown;

    /** Closes the home shown last: its presenters would answer the next eatery's switch with their own eatery. */
    static void close() {
        // Steps the lifecycle through pause, stop and destroy in order. shown is then cleared, so
        // a second call does nothing.
        if (shown != null) shown.pause().stop().destroy();
        shown = null;
    }

    /** Home on its merchant tab for the eatery (picked on the merchant switcher), once shown. */
    static HomeActivity openTab(int eatery) throws InterruptedException {
        close();
        // session only renews the server session while the stored preferences still match this
        // account and eatery; otherwise it signs in through the screens. Id 501 picks Bún Bò Cô
        // Lan, and any other id picks Cà Phê Cô Lan.
        MerchantSession.session("0901234567", "matkhau123", eatery == 501 ? "Bún Bò Cô Lan" : "Cà Phê Cô Lan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("EATERY_ID", eatery);
        intent.putExtra("OPEN_PROFILE_MERCHANT", true);
        shown = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = shown.get();
        String name = eatery == 501 ? "Bún Bò Cô Lan" : "Cà Phê Cô Lan";
        // Waiting on the name makes sure the tab shows this eatery and not the one shown before.
        InvoiceScreenTest.await(() -> name.equals(((TextView) tabOf(home).getView().findViewById(ResourceIds5.tvEateryName)).getText().toString()));
        return home;
    }

    /**
     * Returns the first MerchantFragment among the home's top-level fragments, or null when none
     * is added.
     */
    static MerchantFragment tabOf(HomeActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MerchantFragment) return (MerchantFragment) f;
        }
        return null;
    }

    @Test
    public void eachRowOpensItsScreenForTheEatery() throws Exception {
        // Each row holds a view id or the marker "quote" or "contracts", the activity it must
        // open, and whether that intent must carry this eatery as EATERY_ID.
        Object[][] rows = {
                {ResourceIds5.btnManageCode, ListPromotionActivity.class, false},
                {ResourceIds5.btnCreatePromotion, ListPromotionActivity.class, false},
                {ResourceIds5.btnListAds, MerchantAdsActivity.class, true},
                {ResourceIds5.btnUpTurn, AdsUpActivity.class, false},
                {ResourceIds5.btnCreateBankAccount, BankActivity.class, false},
                {ResourceIds5.btnAddBank, BankActivity.class, false},
                {ResourceIds5.btnEditBillingBankAccount, BankActivity.class, false},
                {ResourceIds5.btnConfigPrint, PrintSetupActivity.class, false},
                {ResourceIds5.btnShareReferral, ReferralHomeActivity.class, false},
                {ResourceIds5.btnReviewDetail, MerchantDetailActivity.class, true},
                {ResourceIds5.btnRating, MerchantDetailActivity.class, true},
                {ResourceIds5.btnQuestions, WebPageActivity.class, false},
                {ResourceIds5.btnLoSupplyIntro, WebPageActivity.class, false},
                {ResourceIds5.btnMerchantInfo, MerchantInfoActivity.class, false},
                {"quote", MerchantQuoteActivity.class, false},
                {"contracts", ContractsMerchantActivity.class, false}};
        // Each pass reopens home through openTab, which first destroys the previous one.
        for (int eatery : new int[]{501, 502}) {
            HomeActivity home = openTab(eatery);
            android.view.View view = tabOf(home).getView();
            ShadowActivity shadow = shadowOf(home);
            while (shadow.getNextStartedActivity() != null) ;
            // The up row shows once the wallet's history and turns have loaded, the bank rows once the account has.
            InvoiceScreenTest.await(() -> {
                // idleFor advances the main looper's clock by 20 ms on each poll, so delayed posts
                // run too.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                return ManageFragmentTest.tappable(view.findViewById(ResourceIds5.btnUpTurn))
                        && (ManageFragmentTest.tappable(view.findViewById(ResourceIds5.btnCreateBankAccount))
                        || ManageFragmentTest.tappable(view.findViewById(ResourceIds5.btnAddBank))
                        || ManageFragmentTest.tappable(view.findViewById(ResourceIds5.btnEditBillingBankAccount)));
            });

            // Each row reads what it opens: the profile row once.
            assertEquals(1, java.util.Collections.frequency(MenuToolTest.texts(view), home.getString(lozi.loship_merchant.R.string.merchant_tab_merchant_detail)));
            assertTrue(((TextView) view.findViewById(ResourceIds5.tvOperationTime)).getText().toString().startsWith("Giờ mở cửa: "));
            // Counts the bank rows tapped; after the loop, at least one must have shown for each
            // eatery.
            int bankRows = 0;
            StringBuilder missing = new StringBuilder();
            for (Object[] row : rows) {
                MerchantFragment tab = tabOf(home);
                // Without a quote its empty line is the way to write one.
                android.view.View quote = tab.getQuoteSectionBinding().tvChange.isShown() ? tab.getQuoteSectionBinding().tvChange : tab.getQuoteSectionBinding().tvQuote;
                // The markers are compared with ==, which holds because identical string literals
                // are the same interned object.
                android.view.View button = row[0] == "quote" ? quote : row[0] == "contracts"
                        ? tab.getContractWarningBinding().btnOpenContracts : view.findViewById((Integer) row[0]);
                String what = eatery + " " + row[0];
                // The bank rows show by the eatery's account, the contract warning by its contract,
                // the rating block from ten reviews.
                boolean either = row[1] == BankActivity.class || row[0] == "contracts" || row[0].equals(ResourceIds5.btnRating);
                // Bank, contract and rating rows depend on the eatery's data, so a hidden one is
                // skipped. Any other hidden row is added to missing, so one assertion reports all
                // of them.
                if (either && !ManageFragmentTest.tappable(button)) continue;
                if (!ManageFragmentTest.tappable(button)) {
                    missing.append(what).append(' ');
                    continue;
                }
                if (row[1] == BankActivity.class) bankRows++;
                button.performClick();
                // The queue was emptied before the loop, so the intent taken here is the one this
                // click started.
                Intent next = shadow.getNextStartedActivity();
                assertTrue(what, next != null);
                assertEquals(what, ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
                // A default of 0 makes a missing EATERY_ID extra fail.
                if ((Boolean) row[2]) assertEquals(what, eatery, next.getIntExtra("EATERY_ID", 0));
            }
            assertEquals("rows not offered", "", missing.toString());
            // A paid contract (501) shows no warning; an unpaid one (502) is led to its payment.
            android.view.View pay = tabOf(home).getContractWarningBinding().btnOpenContracts;
            // Only eatery 502, whose contract is unpaid, may show the button; the wait fails if
            // 501 shows it or 502 does not.
            InvoiceScreenTest.await(() -> ManageFragmentTest.tappable(pay) == (eatery == 502));
            assertTrue(eatery + " bank account", bankRows > 0);
            String link = copiedLink(home);
            assertTrue(link, link.startsWith(LoshipLauncher.WEB));
        }
    }

    /** The eatery's link the tab shows, once Copy has copied it as shown. */
    static String copiedLink(HomeActivity home) {
        // Fails first if the Copy button is not tappable, then compares the shown link with the
        // first item of the primary clip.
        android.view.View view = tabOf(home).getView();
        assertTrue(ManageFragmentTest.tappable(view.findViewById(ResourceIds5.btnCopyLink)));
        view.findViewById(ResourceIds5.btnCopyLink).performClick();
        String link = ((TextView) view.findViewById(ResourceIds5.tvLoshipLink)).getText().toString();
        assertEquals(link, ((android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        return link;
    }

    @Test
    public void theAvatarPickedIsUploadedOnceStorageMayBeRead() throws Exception {
        HomeActivity home = openTab(501);
        android.view.View avatar = tabOf(home).getView().findViewById(ResourceIds5.ivAvatar);
        ShadowActivity shadow = shadowOf(home);
        while (shadow.getNextStartedActivity() != null) ;
        // Without the storage permission the tap asks for it and opens no picker.
        avatar.performClick();
        // The first tap must request a permission and start no activity.
        assertTrue(shadow.getLastRequestedPermission() != null);
        assertEquals(null, shadow.getNextStartedActivity());

        // Permissions granted on the application shadow let the next tap skip the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        avatar.performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real 8 by 8 JPEG is written to a temp file through ImageIO, so the app has an image to
        // decode from the returned file URI.
        java.io.File photo = java.io.File.createTempFile("avatar", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The picker's result is delivered by hand as RESULT_OK, carrying the file's URI.
        shadow.receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The upload is asynchronous, so the test polls the shared use case for eatery 501 until
        // it has an avatar. The test then checks that the avatar URL names that eatery.
        InvoiceScreenTest.await(() -> EateryUseCase.getSharedInstance().getEaterySojuById(501).blockingFirst().getAvatar() != null);
        assertTrue(EateryUseCase.getSharedInstance().getEaterySojuById(501).blockingFirst().getAvatar().contains("/avatars/501-"));
    }
}
