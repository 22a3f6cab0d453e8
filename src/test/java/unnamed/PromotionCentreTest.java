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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.promotion.FilterType;
import lozi.loship_merchant.screens.promotions.activity.GuideActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import stubserver.StubServer;

/**
 * The promotion centre (ListPromotionActivity) against the stand-in server: the list of the
 * eatery's promotions and campaigns; a promotion's detail opened with its id (claimed once, refused
 * the second time, then deleted); a new code made through the choice screen and the code form (an
 * empty code and a used code refused); a fixed-price campaign made for a group dish (none picked
 * is refused).
 */
@RunWith(RobolectricTestRunner.class)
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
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
        BankAccountTest.waitFor(() -> list.adapter.hasItemAt(PromotionItem2.class, 1), "both seeded promotions");

        list.presenter.onFilterTypeSelected(FilterType.EXPIRED);
        BankAccountTest.waitFor(() -> !list.adapter.hasItemAt(PromotionItem2.class, 1), "no expired promotion");
        rowText(list.recyclerView, R.id.tv_code);
        assertEquals(list.getString(R.string.promotion_list_empty), ((TextView) list.recyclerView.getChildAt(0)).getText().toString());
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
        PromotionListFragment.onDoneClicked(list);
        CreatePromotionSelectFragment choice = await(activity, CreatePromotionSelectFragment.class);
        choice.getView().findViewById(R.id.nextButton).performClick();
        CreatePromotionFragment form = await(activity, CreatePromotionFragment.class);
        View create = form.getView().findViewById(R.id.btn_create_promotion);
        BankAccountTest.waitFor(() -> form.loadingView.getVisibility() == View.GONE, "the form's eatery");
        create.performClick();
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
        PromotionListFragment.onDoneClicked(await(activity, PromotionListFragment.class));
        CreatePromotionSelectFragment choice = await(activity, CreatePromotionSelectFragment.class);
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
        create.performClick();
        BankAccountTest.waitFor(() -> form.getChildFragmentManager().findFragmentByTag(
                PromotionSuccessDialogFragment.class.getSimpleName()) != null, "the campaign's success dialog");
    }
}
