package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignParam;
import lozi.loship_merchant.models.request.GroupDishParam;
import lozi.loship_merchant.models.request.PromotionRequest;
import lozi.loship_merchant.screens.promotions.activity.EditPromotionActivity;
import lozi.loship_merchant.screens.promotions.activity.GuideActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import stubserver.StubServer;

/**
 * The promotion centre (ListPromotionActivity) against the stand-in server: the list of the
 * eatery's promotions and campaigns (a code made elsewhere shown after a pull); a promotion's detail opened with its id (claimed once, refused
 * the second time, then deleted); a new code made through the choice screen (its campaign choice disabled for an
 * eatery without pay-later and the considerate mark) and the code form (an empty code and a used code refused); a fixed-price campaign made for a group dish (none picked,
 * or a price above the group's cheapest dish, refused); a coming code and campaign started (the code from today) and stopped from their list rows (a code removed
 * elsewhere refused); a code's picked dates sent as picked (an end before the start refused); the success dialog's detail choice for a new code and a new campaign; groups picked on the campaign's group screen (a
 * picked start moving the end six days on); an expired promotion and campaign
 * renewed and stopped from their detail; the filter picked on the list; a promotion's ad paid in the wallet app, whose
 * return link reaches the running centre unpaid (another payment's return ignored); a coming code edited and a campaign started from their detail (a campaign removed
 * elsewhere refused); a claimed code rejected from its detail (its claim's conditions read; later keeps it; each state's button labelled; claimed back from it, with a one-button success dialog) and from its list row (both help icons tell what
 * commission-free means; an own code's detail has none); a list row's buttons
 * copying its code or the eatery's link and offering the server's promoted-eatery package for its code; the success dialog's preview of a new code's ad;
 * the filter bar's list and card modes; an expired code's and campaign's row button renewing it in the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PromotionCentreTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        MerchantSession.signIn();
    }

    static ListPromotionActivity open(Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(RuntimeEnvironment.getApplication(), ListPromotionActivity.class);
        return Robolectric.buildActivity(ListPromotionActivity.class, intent).setup().get();
    }

    /** The fragment now in the activity's container, once it is of the given type. */
    static <T extends Fragment> T await(FragmentActivity activity, Class<T> type) throws InterruptedException {
        BankAccountTest.waitFor(() -> type.isInstance(BankAccountTest.top(activity)), type.getSimpleName());
        return type.cast(BankAccountTest.top(activity));
    }

    /** The text of the view with this id in the list's rows, as the list draws them. */
    static String rowText(RecyclerView list, int id) {
        ShadowLooper.idleMainLooper();
        TextView view = list.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static ConfirmDialog dialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ConfirmDialog) return (ConfirmDialog) f;
        }
        return null;
    }

    static String dialogText(FragmentManager fm, int id) {
        return ((TextView) dialog(fm).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheEateryPromotions() throws Exception {
        PromotionListFragment list = await(open(null), PromotionListFragment.class);
        BankAccountTest.waitFor(() -> shows(list.recyclerView, "BUNBO10") && shows(list.recyclerView, "LOSHIPTHU"), "the seeded promotions");

        // A code made on another device shows after a pull (the list's refresh listener).
        long day = 86400, now = System.currentTimeMillis() / 1000;
        ApiClient2.createService(EateryService.class).createPromotion(501, new com.google.gson.Gson().fromJson("{\"code\":\"MAYKHAC\",\"value\":5,"
                + "\"activeFrom\":" + now + ",\"activeTo\":" + (now + day) + "}", PromotionRequest.class)).blockingFirst();
        assertTrue(!shows(list.recyclerView, "MAYKHAC"));
        list.onRefresh();
        BankAccountTest.waitFor(() -> shows(list.recyclerView, "MAYKHAC"), "the new code after the pull");
    }

    @Test
    public void aPromotionOpenedByIdIsClaimedOnceThenDeleted() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("EATERY_ID", 501);
        intent.putExtra("PROMOTION_ID", 602);
        ListPromotionActivity activity = open(intent);
        PromotionDetailFragment detail = await(activity, PromotionDetailFragment.class);
        BankAccountTest.waitFor(() -> "FREESHIP15".equals(rowText(detail.recyclerView, R.id.tv_code)), "the code of 602");

        FragmentManager fm = activity.getSupportFragmentManager();
        detail.onClaimPromotion(602);
        BankAccountTest.waitFor(() -> dialog(fm) != null && dialog(fm).getView() != null, "the claim's answer");
        assertEquals(activity.getString(R.string.promotion_claim_success_title), dialogText(fm, R.id.confirm_title));
        dialog(fm).getView().findViewById(R.id.confirm_positive).performClick();
        BankAccountTest.waitFor(() -> dialog(fm) == null, "the dialog closed");

        detail.onClaimPromotion(602);
        BankAccountTest.waitFor(() -> dialog(fm) != null && dialog(fm).getView() != null, "the second claim's answer");
        assertEquals(activity.getString(R.string.promotion_claim_error_by_eatery_claimed), dialogText(fm, R.id.confirm_message));
        dialog(fm).getView().findViewById(R.id.confirm_positive).performClick();

        lozi.loship_merchant.models.PromotionModel promotion = new lozi.loship_merchant.models.PromotionModel();
        promotion.setId(602);
        promotion.setCode("FREESHIP15");
        detail.onDeletePromotion(promotion);
        FragmentManager child = detail.getChildFragmentManager();
        BankAccountTest.waitFor(() -> dialog(child) != null && dialog(child).getView() != null, "the delete confirmation");
        dialog(child).getView().findViewById(R.id.confirm_positive).performClick();
        await(activity, PromotionListFragment.class);
        assertEquals(404, MerchantSession.errorOf(ApiClient2.createService(EateryService.class).getPromotion(501, 602)));
    }

    @Test
    public void aNewCodeIsMadeFromTheChoiceScreen() throws Exception {
        ListPromotionActivity activity = open(null);
        PromotionListFragment list = await(activity, PromotionListFragment.class);
        MenuToolTest.tap(list.getView().findViewById(R.id.tv_done));
        CreatePromotionSelectFragment choice = await(activity, CreatePromotionSelectFragment.class);
        // The seed's eatery has pay-later and the considerate mark: the campaign choice is open too.
        BankAccountTest.waitFor(() -> choice.getView().findViewById(R.id.optionSecond).isEnabled(), "the campaign choice enabled");
        // Each kind is named once.
        assertEquals(1, java.util.Collections.frequency(MenuToolTest.texts(choice.getView()), choice.getString(R.string.promo_select_campaign)));
        assertTrue("the picked kind shows", MenuToolTest.fill(choice.getView().findViewById(R.id.optionFirst).getBackground())
                != MenuToolTest.fill(choice.getView().findViewById(R.id.optionSecond).getBackground()));
        choice.getView().findViewById(R.id.nextButton).performClick();
        CreatePromotionFragment form = await(activity, CreatePromotionFragment.class);
        View create = form.getView().findViewById(R.id.btn_create_promotion);
        BankAccountTest.waitFor(() -> form.loadingView.getVisibility() == View.GONE, "the form's eatery");
        assertEquals("BUNBO", form.codeNameView.getText().toString());
        MenuToolTest.tap(create);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.tv_code_error).getVisibility());

        ((EditText) form.getView().findViewById(R.id.tv_code_promotion)).setText("BUNBO10");
        ((EditText) form.getView().findViewById(R.id.tv_price_promotion)).setText("20000");
        create.performClick();
        BankAccountTest.waitFor(() -> form.loadingView.getVisibility() == View.GONE, "the used code's refusal");
        assertEquals(activity.getString(R.string.promotion_code_exist), ShadowToast.getTextOfLatestToast());

        form.getView().findViewById(R.id.tv_guide).performClick();
        assertEquals(GuideActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((EditText) form.getView().findViewById(R.id.tv_code_promotion)).setText("TET2027");
        create.performClick();
        BankAccountTest.waitFor(() -> form.getChildFragmentManager().findFragmentByTag(
                PromotionSuccessDialogFragment.class.getSimpleName()) != null, "the success dialog");
        assertNotNull(ApiClient2.createService(EateryService.class).getPromotionByCode(501, "TET2027").blockingFirst().getData());
    }

    @Test
    public void aCampaignIsMadeForAGroupDish() throws Exception {
        ListPromotionActivity activity = open(null);
        MenuToolTest.tap(await(activity, PromotionListFragment.class).getView().findViewById(R.id.tv_done));
        CreatePromotionSelectFragment choice = await(activity, CreatePromotionSelectFragment.class);
        BankAccountTest.waitFor(() -> choice.getView().findViewById(R.id.optionSecond).isEnabled(), "the campaign choice enabled");
        choice.getView().findViewById(R.id.optionSecond).performClick();
        choice.getView().findViewById(R.id.nextButton).performClick();
        CreatePromotionCampaignFragment form = await(activity, CreatePromotionCampaignFragment.class);
        ((EditText) form.getView().findViewById(R.id.edtCampaignValue)).setText("30000");
        View create = form.getView().findViewById(R.id.btnCreateCampaign);

        create.performClick();
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.tvInvalidGroups).getVisibility());

        AdsPromotionPresenter2 presenter = (AdsPromotionPresenter2) form.presenter;
        BankAccountTest.waitFor(() -> {
            presenter.selectGroupDish("Món chính");
            return presenter.getViewModel().hasSelectedGroupDish();
        }, "the eatery's groups");
        android.view.ViewGroup chips = form.getView().findViewById(R.id.flexSelectedGroups);
        BankAccountTest.waitFor(() -> chips.getChildCount() == 1, "the group's chip");
        // A fixed price above the group's cheapest dish (45,000) is refused.
        ((EditText) form.getView().findViewById(R.id.edtCampaignValue)).setText("50000");
        create.performClick();
        assertEquals(activity.getString(R.string.fragment_create_promotion_campaign_validate_value_invalid),
                ((TextView) form.getView().findViewById(R.id.tvInvalidPrice)).getText().toString());
        ((EditText) form.getView().findViewById(R.id.edtCampaignValue)).setText("30000");
        create.performClick();
        BankAccountTest.waitFor(() -> form.getChildFragmentManager().findFragmentByTag(
                PromotionSuccessDialogFragment.class.getSimpleName()) != null, "the campaign's success dialog");
    }

    /** The last list row that shows this text, scrolled to as a user does; null if none does. */
    static View rowShowing(RecyclerView list, String text) {
        for (int p = list.getAdapter().getItemCount() - 1; p >= 0; p--) {
            list.scrollToPosition(p);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            if (holder != null) holder.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return holder.itemView;
        }
        return null;
    }

    /** Taps the view with this id (0: the row) in the last list row that shows this text. */
    static void tapRow(RecyclerView list, String text, int id) {
        View row = rowShowing(list, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        MenuToolTest.tap(id == 0 ? row : row.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    /** The detail that the last list row showing this text opens (its view with this id tapped). */
    static PromotionDetailFragment detailOf(ListPromotionActivity activity, String text, int rowId) throws Exception {
        PromotionListFragment list = await(activity, PromotionListFragment.class);
        BankAccountTest.waitFor(() -> shows(list.recyclerView, text), text);
        tapRow(list.recyclerView, text, rowId);
        PromotionDetailFragment detail = await(activity, PromotionDetailFragment.class);
        BankAccountTest.waitFor(() -> { rowText(detail.recyclerView, R.id.tv_code); return detail.recyclerView.getChildCount() > 0; }, "the detail");
        return detail;
    }

    /** Renews the promotion showing this text in the editor the intent starts, from a day picked three days on; that day, once the editor closed. */
    static String renewIn(Intent editor, String text) throws Exception {
        EditPromotionActivity edit = Robolectric.buildActivity(EditPromotionActivity.class, editor).setup().get();
        View form = edit.findViewById(android.R.id.content);
        BankAccountTest.waitFor(() -> { java.util.ArrayList<View> found = new java.util.ArrayList<>();
            form.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); return !found.isEmpty(); }, "the editor's " + text);
        pickDate(form, R.id.lln_start_date, 3);
        form.findViewById(R.id.btn_re_promotion).performClick();
        BankAccountTest.waitFor(edit::isFinishing, "the editor closed");
        return java.time.LocalDate.now().plusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** From the list row showing this text: its detail's button renews it in the editor (a code's detail shows the new day), its delete link stops it. */
    static PromotionDetailFragment renewThenStop(ListPromotionActivity activity, String text, int rowId, int id, boolean campaign) throws Exception {
        PromotionDetailFragment detail = detailOf(activity, text, rowId);
        detail.recyclerView.findViewById(R.id.rlt_btn_status).performClick();
        Intent editor = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPromotionActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(id, editor.getIntExtra("PROMOTION_ID", 0));
        assertEquals(campaign, editor.getBooleanExtra("IS_CAMPAIGN", false));
        // A code's detail shows the day (a campaign's shows its start only: item_promotion_campaign_time takes one date).
        String day = renewIn(editor, text);
        BankAccountTest.waitFor(() -> campaign || shows(detail.recyclerView, day), "the renewed " + text);

        detail.recyclerView.findViewById(R.id.tv_delete).performClick();
        FragmentManager child = detail.getChildFragmentManager();
        BankAccountTest.waitFor(() -> dialog(child) != null && dialog(child).getView() != null, "the stop confirmation");
        dialog(child).getView().findViewById(R.id.confirm_positive).performClick();
        return detail;
    }

    @Test
    public void anExpiredPromotionAndCampaignAreRenewedAndStoppedFromTheirDetail() throws Exception {
        long day = 86400, now = System.currentTimeMillis() / 1000;
        EateryService api = ApiClient2.createService(EateryService.class);
        int promotion = api.createPromotion(501, new com.google.gson.Gson().fromJson("{\"code\":\"HETHAN5\",\"value\":5,\"activeFrom\":"
                + (now - 20 * day) + ",\"activeTo\":" + (now - 10 * day) + "}", PromotionRequest.class)).blockingFirst().getData().getId();
        int campaign = api.createPromotionCampaign(501, new PromotionCampaignParam("fixed_price", java.util.List.of(12),
                (int) (now - 20 * day), (int) (now - 10 * day), 3000.0)).blockingFirst().getData().getId();
        ListPromotionActivity activity = open(null);

        renewThenStop(activity, "HETHAN5", R.id.viewDetail, promotion, false);
        PromotionListFragment list = await(activity, PromotionListFragment.class);
        // The list below hears of it and drops the row.
        BankAccountTest.waitFor(() -> !shows(list.recyclerView, "HETHAN5"), "the stopped code's row gone");
        assertEquals(404, MerchantSession.errorOf(api.getPromotion(501, promotion)));
        renewThenStop(activity, "Đồ uống", R.id.rltContainDetail, campaign, true);
        await(activity, PromotionListFragment.class);
        assertEquals(404, MerchantSession.errorOf(api.getPromotionCampaign(501, campaign)));

        // A campaign another device stopped first: the refusal is told, the detail stays.
        int gone = api.createPromotionCampaign(501, new PromotionCampaignParam("fixed_price", java.util.List.of(12),
                (int) (now - 20 * day), (int) (now - 10 * day), 3000.0)).blockingFirst().getData().getId();
        activity = open(null);
        PromotionDetailFragment detail = detailOf(activity, "Đồ uống", R.id.rltContainDetail);
        api.deletePromotionCampaign(501, gone).blockingFirst();
        detail.recyclerView.findViewById(R.id.tv_delete).performClick();
        FragmentManager child = detail.getChildFragmentManager();
        BankAccountTest.waitFor(() -> dialog(child) != null && dialog(child).getView() != null, "the stop confirmation");
        dialog(child).getView().findViewById(R.id.confirm_positive).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        BankAccountTest.waitFor(() -> dialog(fm) != null && dialog(fm).getView() != null, "the refusal");
        assertEquals(activity.getString(PromotionErrorMapper.getCampaignErrorRes(404)), dialogText(fm, R.id.confirm_message));
    }

    @Test
    public void groupsPickedOnTheirOwnScreenGoIntoTheCampaign() throws Exception {
        // A group with no dishes yet: shown, but it cannot be picked.
        ApiClient2.createService(EateryService.class).createGroupDish(501, new com.google.gson.Gson().fromJson(
                "{\"name\":\"Món mới\",\"active\":true}", GroupDishParam.class)).blockingFirst();
        ListPromotionActivity activity = open(null);
        MenuToolTest.tap(await(activity, PromotionListFragment.class).getView().findViewById(R.id.tv_done));
        CreatePromotionSelectFragment choice = await(activity, CreatePromotionSelectFragment.class);
        choice.getView().findViewById(R.id.optionSecond).performClick();
        choice.getView().findViewById(R.id.nextButton).performClick();
        CreatePromotionCampaignFragment form = await(activity, CreatePromotionCampaignFragment.class);
        form.getView().findViewById(R.id.tvEditGroupDish).performClick();
        CreatePromotionGroupsFragment groups = await(activity, CreatePromotionGroupsFragment.class);
        BankAccountTest.waitFor(() -> groups.adapter.hasItemAt(SelectableItem.class, 2), "the eatery's three groups");
        for (String name : new String[]{"Món mới", "Món chính", "Đồ uống"}) tapRow(groups.recyclerView, name, 0);
        groups.getView().findViewById(R.id.confirmButton).performClick();

        await(activity, CreatePromotionCampaignFragment.class);
        android.view.ViewGroup chips = form.getView().findViewById(R.id.flexSelectedGroups);
        BankAccountTest.waitFor(() -> chips.getChildCount() == 2, "the two picked groups' chips");
        // The cap (the picked groups' cheapest dish, Trà đá at 5,000 đ, less 1,000) reads with its unit.
        assertEquals("Mức đồng giá (tối đa " + CurrencyFormatter.formatNumber(4000) + "đ)",
                ((TextView) form.getView().findViewById(R.id.tvTitleSelectCampaign)).getText().toString());
        ((EditText) form.getView().findViewById(R.id.edtCampaignValue)).setText("4000");
        // A start picked ten days ahead moves the end to six days after it.
        pickDate(form.getView(), R.id.llStartDate, 10);
        assertEquals(java.time.LocalDate.now().plusDays(16).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                ((TextView) form.getView().findViewById(R.id.tvEndDate)).getText().toString());
        form.getView().findViewById(R.id.btnCreateCampaign).performClick();
        BankAccountTest.waitFor(() -> form.getChildFragmentManager().findFragmentByTag(
                PromotionSuccessDialogFragment.class.getSimpleName()) != null, "the campaign's success dialog");
    }

    @Test
    public void aPromotionsAdPaidInTheWalletAppComesBackUnpaid() throws Exception {
        long day = 86400, now = System.currentTimeMillis() / 1000;
        int id = ApiClient2.createService(EateryService.class).createPromotion(501, new com.google.gson.Gson().fromJson("{\"code\":\"QUANGCAO\",\"value\":10,"
                + "\"activeFrom\":" + (now - day) + ",\"activeTo\":" + (now + 10 * day) + "}", PromotionRequest.class)).blockingFirst().getData().getId();
        OrderUseCase.companion.getInstance().setPaymentFeeMethod(new com.google.gson.Gson().fromJson(
                "{\"method\":\"zalopayapp\",\"fee\":0,\"paymentMethod\":{\"id\":1,\"method\":\"zalopayapp\"}}", lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod.class));
        int ads = AdvertisementUsecase.getInstance().fetchAdsByPage(1).blockingFirst().getData().size();
        Intent intent = new Intent();
        intent.putExtra("EATERY_ID", 501);
        intent.putExtra("PROMOTION_ID", id);
        org.robolectric.android.controller.ActivityController<ListPromotionActivity> screen = Robolectric.buildActivity(
                ListPromotionActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), ListPromotionActivity.class)).setup();
        ListPromotionActivity activity = screen.get();
        PromotionDetailFragment detail = await(activity, PromotionDetailFragment.class);
        BankAccountTest.waitFor(() -> "QUANGCAO".equals(rowText(detail.recyclerView, R.id.tv_code)), "the promotion");
        // The buy-ads button takes the server's promoted-eatery package for this promotion.
        detail.recyclerView.findViewById(R.id.tv_buy_ads_promotion).performClick();
        // The ad's promotion screen comes up with this promotion picked; confirming goes on to the buy screen.
        await(activity, AdsPromotionSelectFragment.class).getView().findViewById(R.id.btn_confirm).performClick();
        AdsBuyFragment buy = await(activity, AdsBuyFragment.class);
        buy.showDatePicker();
        android.app.DatePickerDialog dates = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dates.updateDate(2030, 0, 6);
        dates.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        BankAccountTest.waitFor(() -> buy.getView().findViewById(R.id.btn_buy).isEnabled(), "the buy button");
        buy.getView().findViewById(R.id.btn_buy).performClick();
        // The wallet app opened with the payment's token; it comes back by the return link this screen gave,
        // which the system hands to the running promotion centre (singleTask) as a new intent.
        Intent[] paid = new Intent[1];
        BankAccountTest.waitFor(() -> (paid[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .stream().filter(i -> "vn.weldalia.sdk.ZP_ACTION".equals(i.getAction())).findFirst().orElse(null)) != null, "the wallet app");
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("merchantapp://promotioncenter"))
                .putExtra("zpTransToken", paid[0].getStringExtra("zpTransToken"));
        android.content.pm.ActivityInfo to = activity.getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(ListPromotionActivity.class.getName(), to.name);
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, to.launchMode);
        link.setClassName(to.packageName, to.name);
        // Another payment's return is not this one's answer.
        screen.newIntent(new Intent(link).putExtra("zpTransToken", "another-payment"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(buy.getChildFragmentManager().findFragmentByTag(ConfirmImageDialog.class.getSimpleName()) == null);
        screen.newIntent(link);
        // Told at once: the wallet app's own broadcast answer would come 1.5 s later.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Fragment answer = buy.getChildFragmentManager().findFragmentByTag(ConfirmImageDialog.class.getSimpleName());
        assertEquals(activity.getString(R.string.dialog_error_payment),
                ((TextView) answer.getView().findViewById(R.id.tv_description)).getText().toString());
        assertTrue(BankAccountTest.top(activity) == buy);
        assertEquals(ads, AdvertisementUsecase.getInstance().fetchAdsByPage(1).blockingFirst().getData().size());
    }

    /** Presses the confirm button of the dialog shown in this manager, once it has closed. */
    static void confirm(FragmentManager fm) throws InterruptedException {
        BankAccountTest.waitFor(() -> dialog(fm) != null && dialog(fm).getView() != null, "the confirmation");
        dialog(fm).getView().findViewById(R.id.confirm_positive).performClick();
        BankAccountTest.waitFor(() -> dialog(fm) == null, "the confirmation closed");
    }

    @Test
    public void theListRowsStartAndStopACodeAndACampaign() throws Exception {
        long day = 86400, now = System.currentTimeMillis() / 1000;
        EateryService api = ApiClient2.createService(EateryService.class);
        int[] codes = new int[2];
        for (int i = 0; i < 2; i++) {
            codes[i] = api.createPromotion(501, new com.google.gson.Gson().fromJson("{\"code\":\"SAPTOI" + i + "\",\"value\":5,\"activeFrom\":"
                    + (now + 2 * day) + ",\"activeTo\":" + (now + 10 * day) + "}", PromotionRequest.class)).blockingFirst().getData().getId();
        }
        int campaign = api.createPromotionCampaign(501, new PromotionCampaignParam("fixed_price", java.util.List.of(12),
                (int) (now + 2 * day), (int) (now + 10 * day), 3000.0)).blockingFirst().getData().getId();
        PromotionListFragment list = await(open(null), PromotionListFragment.class);
        FragmentManager fm = list.getChildFragmentManager();
        int[] rows = {0};
        BankAccountTest.waitFor(() -> {
            while (list.adapter.hasItemAt(PromotionItem2.class, rows[0])) rows[0]++;
            return rows[0] > 4;
        }, "the new rows");

        // Coming: each row's button starts it now.
        tapRow(list.recyclerView, "SAPTOI0", R.id.rltBtnStatus);
        BankAccountTest.waitFor(() -> dialog(fm) != null && dialog(fm).getView() != null, "the start confirmation");
        assertTrue(dialogText(fm, R.id.confirm_message), dialogText(fm, R.id.confirm_message).startsWith("Kích hoạt mã SAPTOI0"));
        // Its two buttons stand apart, not joined as one bar.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog(fm).getView().findViewById(R.id.confirm_negative).getRight() < dialog(fm).getView().findViewById(R.id.confirm_positive).getLeft());
        confirm(fm);
        assertEquals(list.getString(R.string.fragment_merchant_manage_list_campaign_accept_now),
                ((TextView) rowShowing(list.recyclerView, "Đồ uống").findViewById(R.id.tvBtnStatus)).getText().toString());
        tapRow(list.recyclerView, "Đồ uống", R.id.rltBtnStatus);
        confirm(fm);
        BankAccountTest.waitFor(() -> "active".equals(api.getPromotion(501, codes[0]).blockingFirst().getData().getStatus())
                && "active".equals(api.getPromotionCampaign(501, campaign).blockingFirst().getData().getStatus()), "both started");
        // The started code and campaign run from today on.
        BankAccountTest.waitFor(() -> ((TextView) rowShowing(list.recyclerView, "SAPTOI0").findViewById(R.id.tvTime)).getText().toString()
                .startsWith("Từ " + DateUtils.getTodayString()) && ((TextView) rowShowing(list.recyclerView, "Đồ uống").findViewById(R.id.tvTime))
                .getText().toString().startsWith("Từ " + DateUtils.getTodayString()), "the started rows from today");

        // Then stopped: removed on the server and from the list.
        tapRow(list.recyclerView, "SAPTOI0", R.id.tvDelete);
        confirm(fm);
        tapRow(list.recyclerView, "Đồ uống", R.id.tvApplyNow);
        confirm(fm);
        BankAccountTest.waitFor(() -> !list.adapter.hasItemAt(PromotionItem2.class, rows[0] - 2), "the two rows gone");
        assertEquals(404, MerchantSession.errorOf(api.getPromotion(501, codes[0])));
        assertEquals(404, MerchantSession.errorOf(api.getPromotionCampaign(501, campaign)));

        // A code already removed elsewhere: the refusal is told.
        api.deletePromotion(501, codes[1]).blockingFirst();
        tapRow(list.recyclerView, "SAPTOI1", R.id.tvDelete);
        BankAccountTest.waitFor(() -> dialog(fm) != null && dialog(fm).getView() != null, "the confirmation");
        dialog(fm).getView().findViewById(R.id.confirm_positive).performClick();
        String refusal = list.getString(PromotionErrorMapper.getPromotionErrorRes(404));
        BankAccountTest.waitFor(() -> dialog(fm) != null && dialog(fm).getView() != null
                && refusal.equals(dialogText(fm, R.id.confirm_message)), "the refusal");
    }

    /** The new promotion's success dialog, once the form's create button has made it. */
    static DialogCreatePromotionSuccessBinding made(androidx.fragment.app.Fragment form, int createButton) throws InterruptedException {
        form.getView().findViewById(createButton).performClick();
        FragmentManager child = form.getChildFragmentManager();
        String tag = PromotionSuccessDialogFragment.class.getSimpleName();
        // Up to 10 s: later in a long test run the create call and the dialog take longer.
        for (int i = 0; i < 500 && (child.findFragmentByTag(tag) == null || child.findFragmentByTag(tag).getView() == null); i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        return ((PromotionSuccessDialogFragment) child.findFragmentByTag(tag)).getSuccessBinding();
    }

    @Test
    public void theSuccessDialogOpensTheNewCodesAndCampaignsDetail() throws Exception {
        ListPromotionActivity activity = open(null);
        CreatePromotionFragment form = codeForm(activity, "CHAOXUAN", "20000");
        BankAccountTest.waitFor(() -> form.loadingView.getVisibility() == View.GONE, "the form's eatery");
        made(form, R.id.btn_create_promotion).resetButton.performClick();
        PromotionDetailFragment detail = await(activity, PromotionDetailFragment.class);
        BankAccountTest.waitFor(() -> "CHAOXUAN".equals(rowText(detail.recyclerView, R.id.tv_code)), "the new code's detail");

        activity = open(null);
        MenuToolTest.tap(await(activity, PromotionListFragment.class).getView().findViewById(R.id.tv_done));
        CreatePromotionSelectFragment choice = await(activity, CreatePromotionSelectFragment.class);
        choice.getView().findViewById(R.id.optionSecond).performClick();
        choice.getView().findViewById(R.id.nextButton).performClick();
        CreatePromotionCampaignFragment campaign = await(activity, CreatePromotionCampaignFragment.class);
        ((EditText) campaign.getView().findViewById(R.id.edtCampaignValue)).setText("4000");
        AdsPromotionPresenter2 presenter = (AdsPromotionPresenter2) campaign.presenter;
        BankAccountTest.waitFor(() -> {
            presenter.selectGroupDish("Đồ uống");
            return presenter.getViewModel().hasSelectedGroupDish();
        }, "the eatery's groups");
        android.view.ViewGroup chips = campaign.getView().findViewById(R.id.flexSelectedGroups);
        BankAccountTest.waitFor(() -> chips.getChildCount() == 1, "the group's chip");
        made(campaign, R.id.btnCreateCampaign).resetButton.performClick();
        PromotionDetailFragment campaignDetail = await(activity, PromotionDetailFragment.class);
        BankAccountTest.waitFor(() -> String.valueOf(rowText(campaignDetail.recyclerView, R.id.tv_dishes_apply)).contains("Đồ uống"), "the new campaign's detail");
    }

    /** The code form opened from the list's create button (the code choice), with its code and value typed. */
    static CreatePromotionFragment codeForm(ListPromotionActivity activity, String code, String value) throws InterruptedException {
        MenuToolTest.tap(await(activity, PromotionListFragment.class).getView().findViewById(R.id.tv_done));
        await(activity, CreatePromotionSelectFragment.class).getView().findViewById(R.id.nextButton).performClick();
        CreatePromotionFragment form = await(activity, CreatePromotionFragment.class);
        ((EditText) form.getView().findViewById(R.id.tv_code_promotion)).setText(code);
        ((EditText) form.getView().findViewById(R.id.tv_price_promotion)).setText(value);
        return form;
    }

    /** Picks this day (days from today) on the date picker the form's date row opens. */
    static void pickDate(View form, int row, int days) {
        form.findViewById(row).performClick();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, days);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void aCodesPickedDatesAreKeptAndAnEndBeforeTheStartRefused() throws Exception {
        ListPromotionActivity activity = open(null);
        CreatePromotionFragment form = codeForm(activity, "NGAYLE", "15000");
        pickDate(form.getView(), R.id.lln_start_date, 10);
        pickDate(form.getView(), R.id.lln_end_date, 5);
        form.getView().findViewById(R.id.btn_create_promotion).performClick();
        BankAccountTest.waitFor(() -> form.loadingView.getVisibility() == View.GONE && ShadowToast.getLatestToast() != null, "the refusal");
        assertEquals(activity.getString(PromotionErrorMapper.getPromotionErrorRes(203)), ShadowToast.getTextOfLatestToast());

        pickDate(form.getView(), R.id.lln_end_date, 20);
        made(form, R.id.btn_create_promotion);
        PromotionModel made = ApiClient2.createService(EateryService.class).getPromotionByCode(501, "NGAYLE").blockingFirst().getData();
        assertEquals("coming", made.getStatus());
        assertEquals(DateUtils.toUnixSeconds(((TextView) form.getView().findViewById(R.id.tv_end_date)).getText().toString()) * 1000L,
                java.time.Instant.parse(made.getActiveTo()).toEpochMilli());
    }

    /** Whether a row of the list, scrolled to, shows this text. */
    static boolean shows(RecyclerView list, String text) {
        return rowShowing(list, text) != null;
    }

    @Test
    public void theFilterPickedFromTheListNarrowsIt() throws Exception {
        PromotionListFragment list = await(open(null), PromotionListFragment.class);
        BankAccountTest.waitFor(() -> list.adapter.hasItemAt(PromotionItem2.class, 1), "the eatery's promotions");
        list.getView().findViewById(R.id.tv_promotion_filter).performClick();
        FragmentManager fm = list.getChildFragmentManager();
        String tag = FilterDialog.class.getSimpleName();
        BankAccountTest.waitFor(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null, "the filter sheet");
        ((FilterDialog) fm.findFragmentByTag(tag)).getSafeBinding().tvExpired.performClick();
        BankAccountTest.waitFor(() -> shows(list.recyclerView, list.getString(R.string.promotion_list_empty)), "no expired promotion");
        // The coming ones (the app asks for "upcoming") list the seed's coming code.
        list.getView().findViewById(R.id.tv_promotion_filter).performClick();
        BankAccountTest.waitFor(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null, "the filter sheet again");
        MenuToolTest.tap(((FilterDialog) fm.findFragmentByTag(tag)).getSafeBinding().tvComing);
        BankAccountTest.waitFor(() -> shows(list.recyclerView, "LOSHIPTHU"), "the coming code");
    }

    @Test
    public void aComingCodeIsEditedAndACampaignStartedFromTheirDetail() throws Exception {
        long day = 86400, now = System.currentTimeMillis() / 1000;
        EateryService api = ApiClient2.createService(EateryService.class);
        int code = api.createPromotion(501, new com.google.gson.Gson().fromJson("{\"code\":\"KHAITRUONG\",\"value\":5,\"activeFrom\":"
                + (now + 2 * day) + ",\"activeTo\":" + (now + 10 * day) + "}", PromotionRequest.class)).blockingFirst().getData().getId();
        int[] campaigns = new int[2];
        for (int i = 0; i < 2; i++) {
            campaigns[i] = api.createPromotionCampaign(501, new PromotionCampaignParam("fixed_price", java.util.List.of(11),
                    (int) (now + 2 * day), (int) (now + 10 * day), 2000.0)).blockingFirst().getData().getId();
        }
        ListPromotionActivity activity = open(null);
        PromotionDetailFragment detail = detailOf(activity, "KHAITRUONG", R.id.viewDetail);
        // The eatery's own code: the eatery bears its discount.
        assertTrue(rowText(detail.recyclerView, R.id.tv_use_condition).contains(activity.getString(R.string.promotion_use_condition_merchant_charge)));
        // Not commission-free: no help icon.
        assertTrue(!detail.recyclerView.findViewById(R.id.iv_help).isShown());
        // A coming code's detail button edits it: its editor saves the new start.
        assertEquals(activity.getString(R.string.fragment_merchant_manage_list_code_edit), rowText(detail.recyclerView, R.id.tv_btn_status));
        MenuToolTest.tap(detail.recyclerView.findViewById(R.id.rlt_btn_status));
        Intent editor = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(code, editor.getIntExtra("PROMOTION_ID", 0));
        String newDay = renewIn(editor, "KHAITRUONG");
        PromotionDetailFragment edited = detail;
        BankAccountTest.waitFor(() -> shows(edited.recyclerView, newDay), "the edited code's new day");

        // The later campaign, removed on another device first: the refusal is told.
        activity = open(null);
        detail = detailOf(activity, "Món chính", R.id.rltContainDetail);
        api.deletePromotionCampaign(501, campaigns[1]).blockingFirst();
        detail.recyclerView.findViewById(R.id.rlt_btn_status).performClick();
        confirm(detail.getChildFragmentManager());
        FragmentManager fm = activity.getSupportFragmentManager();
        BankAccountTest.waitFor(() -> dialog(fm) != null && dialog(fm).getView() != null, "the refusal");
        assertEquals(activity.getString(PromotionErrorMapper.getCampaignErrorRes(404)), dialogText(fm, R.id.confirm_message));

        detail = detailOf(open(null), "Món chính", R.id.rltContainDetail);
        // Each heading the campaign's detail shows reads.
        for (int heading : new int[]{R.id.tv_title_dishes_apply, R.id.tv_title_time, R.id.tv_title_use_condition, R.id.tv_title_condition}) {
            assertTrue(((TextView) detail.recyclerView.findViewById(heading)).length() > 0);
        }
        detail.recyclerView.findViewById(R.id.rlt_btn_status).performClick();
        confirm(detail.getChildFragmentManager());
        BankAccountTest.waitFor(() -> "active".equals(api.getPromotionCampaign(501, campaigns[0]).blockingFirst().getData().getStatus()), "the campaign started");
    }

    /** The text of the help dialog shown in this manager. */
    static String helpText(FragmentManager fm) throws InterruptedException {
        HelpDialogFragment[] help = new HelpDialogFragment[1];
        BankAccountTest.waitFor(() -> fm.getFragments().stream().anyMatch(f -> f instanceof HelpDialogFragment
                && (help[0] = (HelpDialogFragment) f).descriptionView != null), "the help dialog");
        String text = help[0].descriptionView.getText().toString();
        help[0].dismiss();
        return text;
    }

    @Test
    public void aClaimedCodeIsRejectedFromItsDetailAndFromItsListRow() throws Exception {
        EateryService api = ApiClient2.createService(EateryService.class);
        Intent intent = new Intent();
        intent.putExtra("EATERY_ID", 501);
        intent.putExtra("PROMOTION_ID", 603);
        ListPromotionActivity activity = open(intent);
        PromotionDetailFragment detail = await(activity, PromotionDetailFragment.class);
        BankAccountTest.waitFor(() -> "LOSHIPHE".equals(rowText(detail.recyclerView, R.id.tv_code)), "the claimed code");
        String reject = detail.getString(R.string.general_action_reject_promotion);
        assertEquals(reject, rowText(detail.recyclerView, R.id.tv_btn_status));
        FragmentManager child = detail.getChildFragmentManager();
        // A platform code's detail reads what claiming it needs, as its list row does.
        for (int id : new int[]{R.id.tv_gift_box, R.id.tv_title_use_condition}) assertTrue(((TextView) detail.recyclerView.findViewById(id)).length() > 0);
        assertTrue(MenuToolTest.texts(detail.recyclerView).containsAll(java.util.List.of(detail.getString(R.string.promo_condition_title),
                detail.getString(R.string.promo_condition_pay_later), detail.getString(R.string.promo_condition_considerate))));
        // A commission-free code's help icon tells what that means.
        MenuToolTest.tap(detail.recyclerView.findViewById(R.id.iv_help));
        assertEquals(detail.getString(R.string.help_discount), helpText(child));
        // "Later" keeps it claimed.
        detail.recyclerView.findViewById(R.id.rlt_btn_status).performClick();
        BankAccountTest.waitFor(() -> dialog(child) != null && dialog(child).getView() != null, "the confirmation");
        dialog(child).getView().findViewById(R.id.confirm_negative).performClick();
        BankAccountTest.waitFor(() -> dialog(child) == null, "the confirmation closed");
        assertTrue(api.getPromotion(501, 603).blockingFirst().getData().isClaimed());

        detail.recyclerView.findViewById(R.id.rlt_btn_status).performClick();
        confirm(child);
        String rejected = detail.getString(R.string.promotion_reject_success_title);
        BankAccountTest.waitFor(() -> rejected.equals(ShadowToast.getTextOfLatestToast()), "the rejection told");
        assertTrue(!api.getPromotion(501, 603).blockingFirst().getData().isClaimed());
        // The reloaded code replaces its row; claiming it back needs pay-later and the considerate mark, which the seed's eatery has.
        String claim = detail.getString(R.string.fragment_merchant_manage_list_claim_redeem);
        BankAccountTest.waitFor(() -> claim.equals(rowText(detail.recyclerView, R.id.tv_btn_status))
                && detail.recyclerView.findViewById(R.id.rlt_btn_status).isEnabled(), "the claim button enabled");
        assertEquals(1, detail.recyclerView.getAdapter().getItemCount());
        // Claimed back from its button: the success dialog has its one button; the reloaded code offers the rejection again.
        MenuToolTest.tap(detail.recyclerView.findViewById(R.id.rlt_btn_status));
        FragmentManager fm = activity.getSupportFragmentManager();
        BankAccountTest.waitFor(() -> dialog(fm) != null && dialog(fm).getView() != null, "the claim's success");
        assertEquals(View.GONE, dialog(fm).getView().findViewById(R.id.confirm_negative).getVisibility());
        confirm(fm);
        BankAccountTest.waitFor(() -> reject.equals(rowText(detail.recyclerView, R.id.tv_btn_status)), "the claimed code reloaded");

        PromotionListFragment list = await(open(null), PromotionListFragment.class);
        BankAccountTest.waitFor(() -> shows(list.recyclerView, "LOSHIPTHU"), "the claimed code's row");
        tapRow(list.recyclerView, "LOSHIPTHU", R.id.ivHelp);
        assertEquals(detail.getString(R.string.help_discount), helpText(list.getChildFragmentManager()));
        ShadowToast.reset();
        tapRow(list.recyclerView, "LOSHIPTHU", R.id.rltBtnStatus);
        confirm(list.getChildFragmentManager());
        BankAccountTest.waitFor(() -> rejected.equals(ShadowToast.getTextOfLatestToast()), "the row's rejection told");
        assertTrue(!api.getPromotion(501, 604).blockingFirst().getData().isClaimed());
        // Its row's button now claims it back, labelled, for the seed's eatery, which qualifies.
        BankAccountTest.waitFor(() -> rowShowing(list.recyclerView, "LOSHIPTHU").findViewById(R.id.rltBtnStatus).isEnabled(), "the row's claim enabled");
        View row = rowShowing(list.recyclerView, "LOSHIPTHU");
        assertEquals(list.getString(R.string.fragment_merchant_manage_list_claim_redeem), ((TextView) row.findViewById(R.id.tvBtnStatus)).getText().toString());
        MenuToolTest.tap(row.findViewById(R.id.rltBtnStatus));
        BankAccountTest.waitFor(() -> api.getPromotion(501, 604).blockingFirst().getData().isClaimed(), "the code claimed back");
    }

    /** The promoted-eatery package the ads host's promotion screen came up with. */
    static lozi.loship_merchant.models.ads.AdvertisementModel adOffered(FragmentActivity activity) throws InterruptedException {
        return await(activity, AdsPromotionSelectFragment.class).getAdsPackage();
    }

    @Test
    public void aListRowsButtonsCopyTheCodeOrTheEateryLinkAndOfferTheAd() throws Exception {
        long day = 86400, now = System.currentTimeMillis() / 1000;
        EateryService api = ApiClient2.createService(EateryService.class);
        api.createPromotion(501, new com.google.gson.Gson().fromJson("{\"code\":\"MUAQC\",\"value\":10,"
                + "\"activeFrom\":" + (now - day) + ",\"activeTo\":" + (now + 10 * day) + "}", PromotionRequest.class)).blockingFirst();
        api.createPromotionCampaign(501, new PromotionCampaignParam("fixed_price", java.util.List.of(12),
                (int) (now - day), (int) (now + 10 * day), 3000.0)).blockingFirst();
        ListPromotionActivity activity = open(null);
        PromotionListFragment list = await(activity, PromotionListFragment.class);
        BankAccountTest.waitFor(() -> shows(list.recyclerView, "MUAQC") && shows(list.recyclerView, "Đồ uống"), "the code's and the campaign's rows");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        tapRow(list.recyclerView, "MUAQC", R.id.rltBtnStatus);
        assertEquals("MUAQC", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tapRow(list.recyclerView, "Đồ uống", R.id.rltBtnStatus);
        assertEquals(activity.getString(R.string.loship_link) + "bunbocolan", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tapRow(list.recyclerView, "MUAQC", R.id.tvBuyAdsPromotion);
        lozi.loship_merchant.models.ads.AdvertisementModel ad = adOffered(activity);
        assertEquals(Integer.valueOf(705), ad.getId());
        assertEquals("MUAQC", ad.getPromotion().getPromotion().getCode());
    }

    /** The success dialog's ad choice shows how the new code's ad looks to customers. */
    @Test
    public void theSuccessDialogPreviewsTheNewCodesAd() throws Exception {
        for (String code : new String[]{"XEMTRUOC", "XEMLAI"}) {
            org.robolectric.android.controller.ActivityController<ListPromotionActivity> screen = Robolectric.buildActivity(
                    ListPromotionActivity.class, new Intent(RuntimeEnvironment.getApplication(), ListPromotionActivity.class)).setup();
            ListPromotionActivity activity = screen.get();
            CreatePromotionFragment form = codeForm(activity, code, "10000");
            BankAccountTest.waitFor(() -> form.loadingView.getVisibility() == View.GONE, "the form's eatery");
            made(form, R.id.btn_create_promotion).startButton.performClick();
            assertEquals(code, await(activity, AdsPromotionPreviewFragment.class).getAdsPromotion().getPromotion().getCode());
            // It covers the list it is opened over.
            assertTrue(await(activity, AdsPromotionPreviewFragment.class).getView().getBackground() != null);
            // The eatery's own row in the nearby list is as wide as the list, and its distance and marks read on its highlight.
            AdsPromotionPreviewFragment preview = await(activity, AdsPromotionPreviewFragment.class);
            RecyclerView nearby = MerchantAdsTest.view(preview, MerchantAdsTest.items(preview, PromotionsVerticalItem.class).get(0)).findViewById(R.id.recycler_view);
            View own = nearby.getChildAt(0);
            int fill = androidx.core.graphics.ColorUtils.compositeColors(((android.graphics.drawable.ColorDrawable) own.getBackground()).getColor(), android.graphics.Color.WHITE);
            assertTrue(own.getWidth() == nearby.getWidth()
                    && androidx.core.graphics.ColorUtils.calculateContrast(((TextView) own.findViewById(R.id.tv_distance)).getCurrentTextColor(), fill) >= 2
                    && androidx.core.graphics.ColorUtils.calculateContrast(((TextView) own.findViewById(R.id.tv_promoted)).getCurrentTextColor(), fill) >= 2);
            // The eatery's card in the list beside it takes the height of its photo once the photo has come.
            lozi.loship_merchant.widget.RoundedTopImageView photo = ((RecyclerView) MerchantAdsTest.view(preview, MerchantAdsTest.items(preview,
                    PromotionsHorizontalItem.class).get(0)).findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.iv_avatar);
            BankAccountTest.waitFor(() -> photo.bitmap != null && photo.getHeight() == photo.getWidth() * photo.bitmap.getHeight() / photo.bitmap.getWidth(), "the photo's height");
            // Closed, so the preview's screens don't slow the later test classes.
            screen.pause().stop().destroy();
        }
    }

    /** The visibility of the view with this id in the first drawn row. */
    static int firstRow(RecyclerView list, int id) {
        rowText(list, R.id.tv_code);
        return list.getChildAt(0).findViewById(id).getVisibility();
    }

    @Test
    public void theFilterBarSwitchesTheRowsBetweenListAndCards() throws Exception {
        PromotionListFragment list = await(open(null), PromotionListFragment.class);
        BankAccountTest.waitFor(() -> list.adapter.hasItemAt(PromotionItem2.class, 1), "the eatery's promotions");
        assertEquals(View.VISIBLE, firstRow(list.recyclerView, R.id.llCard));
        list.getView().findViewById(R.id.tv_promotion_mode_list).performClick();
        BankAccountTest.waitFor(() -> firstRow(list.recyclerView, R.id.tvContentModeList) == View.VISIBLE, "the list rows");
        assertEquals(View.GONE, firstRow(list.recyclerView, R.id.llCard));
        list.getView().findViewById(R.id.tv_promotion_mode_card).performClick();
        BankAccountTest.waitFor(() -> firstRow(list.recyclerView, R.id.llCard) == View.VISIBLE, "the card rows");
        assertEquals(View.GONE, firstRow(list.recyclerView, R.id.tvContentModeList));
    }

    @Test
    public void anExpiredRowsButtonRenewsItInTheEditor() throws Exception {
        long day = 86400, now = System.currentTimeMillis() / 1000;
        EateryService api = ApiClient2.createService(EateryService.class);
        api.createPromotion(501, new com.google.gson.Gson().fromJson("{\"code\":\"CUROI\",\"value\":5,\"activeFrom\":"
                + (now - 20 * day) + ",\"activeTo\":" + (now - 10 * day) + "}", PromotionRequest.class)).blockingFirst();
        int campaign = api.createPromotionCampaign(501, new PromotionCampaignParam("fixed_price", java.util.List.of(11),
                (int) (now - 20 * day), (int) (now - 10 * day), 2000.0)).blockingFirst().getData().getId();
        ListPromotionActivity activity = open(null);
        PromotionListFragment list = await(activity, PromotionListFragment.class);
        BankAccountTest.waitFor(() -> shows(list.recyclerView, "CUROI"), "the expired code's row");
        for (String text : new String[]{"CUROI", "Món chính"}) {
            tapRow(list.recyclerView, text, R.id.rltBtnStatus);
            Intent editor = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(EditPromotionActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(text.equals("Món chính"), editor.getBooleanExtra("IS_CAMPAIGN", false));
            String renewed = renewIn(editor, text);
            // The list hears of the renewal: the code's row shows its new start.
            if (text.equals("CUROI")) BankAccountTest.waitFor(() -> shows(list.recyclerView, renewed), "the renewed row");
        }
        assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(3) + "T00:00:00.000Z",
                api.getPromotionCampaign(501, campaign).blockingFirst().getData().getActiveTo());
    }

    @Test
    public void aCampaignRenewedFromTheExpiredListLeavesIt() throws Exception {
        long day = 86400, now = System.currentTimeMillis() / 1000;
        ApiClient2.createService(EateryService.class).createPromotionCampaign(501, new PromotionCampaignParam("fixed_price",
                java.util.List.of(12), (int) (now - 20 * day), (int) (now - 10 * day), 3000.0)).blockingFirst();
        ListPromotionActivity activity = open(null);
        PromotionListFragment list = await(activity, PromotionListFragment.class);
        BankAccountTest.waitFor(() -> list.adapter.hasItemAt(PromotionItem2.class, 1), "the eatery's promotions");
        MenuToolTest.tap(list.getView().findViewById(R.id.tv_promotion_filter));
        FragmentManager fm = list.getChildFragmentManager();
        String tag = FilterDialog.class.getSimpleName();
        BankAccountTest.waitFor(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null, "the filter sheet");
        MenuToolTest.tap(((FilterDialog) fm.findFragmentByTag(tag)).getSafeBinding().tvExpired);
        BankAccountTest.waitFor(() -> shows(list.recyclerView, "Đồ uống"), "the expired campaign");
        tapRow(list.recyclerView, "Đồ uống", R.id.rltBtnStatus);
        renewIn(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity(), "Đồ uống");
        // Renewed, it is coming: the expired list drops its row.
        BankAccountTest.waitFor(() -> !shows(list.recyclerView, "Đồ uống"), "the renewed campaign's row gone");
    }
}
