package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.databinding.FragmentPromotionPickerBinding;
import lozi.loship_merchant.screens.promotion_detail_losupply.PromotionLosupplyDetailActivity;
import lozi.loship_merchant.screens.promotion_picker.activity.PromotionPickerActivity;
import stubserver.StubServer;

/**
 * The LoSupply promotion picker (PromotionPickerActivity, PromotionPickerFragment,
 * PromotionListPresenter) and a promotion's detail (PromotionLosupplyDetailActivity,
 * PromotionCodePresenter) against the stand-in server: the eatery's city promotions and its coupons
 * are listed; applying one checks it and closes the picker; a code that names nothing shows the
 * not-found row; the detail's row takes the list's width, and its apply button applies its
 * promotion and closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionPickerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
        OrderUseCase.Companion.getInstance().clearPromotion();
    }

    /** The picker as the checkout's promotion row opens it: for the supplier (900) in the eatery's city. */
    static PromotionPickerFragment open(Activity[] host) throws InterruptedException {
        PromotionPickerActivity activity = Robolectric.buildActivity(PromotionPickerActivity.class,
                PromotionPickerActivity.createIntent(RuntimeEnvironment.getApplication(), 900, 50)).setup().get();
        host[0] = activity;
        PromotionPickerFragment fragment = (PromotionPickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        PaymentMethodsTest.await(() -> fragment.adapter.hasItems(CouponItem.class, 1));
        return fragment;
    }

    @Test
    public void listsPromotionsAndCouponsAndApplyingOneClosesThePicker() throws Exception {
        Activity[] host = new Activity[1];
        PromotionPickerFragment fragment = open(host);
        // The header and LOSUPPLY10 (city 50; BAOBI20K is city 1's), then the header and the coupon.
        assertTrue(fragment.adapter.hasItems(PromotionItemDelegate.class, 1));
        assertFalse(fragment.adapter.hasItems(PromotionItemDelegate.class, 2));
        assertFalse(fragment.adapter.hasItems(CouponItem.class, 2));
        PromotionModel promotion = OrderUseCase.Companion.getInstance().getPromotions(501).blockingFirst().get(0);

        fragment.selectPromotion(promotion);
        PaymentMethodsTest.await(() -> host[0].isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(host[0]).getResultCode());
        assertEquals("LOSUPPLY10", OrderUseCase.Companion.getInstance().getPromotion().getCode());
    }

    @Test
    public void aCodeThatNamesNothingShowsTheNotFoundRow() throws Exception {
        Activity[] host = new Activity[1];
        PromotionPickerFragment fragment = open(host);
        FragmentPromotionPickerBinding binding = (FragmentPromotionPickerBinding) fragment.getBinding();
        ((PromotionListPresenter) fragment.presenter).searchPromotion("KHONGCO");
        PaymentMethodsTest.await(() -> binding.lnlNotFound.getVisibility() == View.VISIBLE);
        // BAOBI20K exists but for another city: not found either, and nothing was applied.
        binding.lnlNotFound.setVisibility(View.GONE);
        ((PromotionListPresenter) fragment.presenter).searchPromotion("BAOBI20K");
        PaymentMethodsTest.await(() -> binding.lnlNotFound.getVisibility() == View.VISIBLE);
        assertNull(OrderUseCase.Companion.getInstance().getPromotion());
    }

    /** A pull with a code still typed searches it again, and the pull's spinner ends with the answer. */
    @Test
    public void aPullWithACodeTypedSearchesItAgain() throws Exception {
        PromotionPickerFragment fragment = open(new Activity[1]);
        FragmentPromotionPickerBinding binding = (FragmentPromotionPickerBinding) fragment.getBinding();
        binding.edtSearch.setText("KHONGCO");
        PaymentMethodsTest.await(() -> binding.lnlNotFound.getVisibility() == View.VISIBLE);
        // A pull: the layout shows its spinner and calls its listener.
        fragment.swipeRefreshLayout.setRefreshing(true);
        fragment.onRefresh();
        PaymentMethodsTest.await(() -> !fragment.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void detailAppliesItsPromotion() throws Exception {
        PromotionLosupplyDetailActivity activity = Robolectric.buildActivity(PromotionLosupplyDetailActivity.class,
                PromotionLosupplyDetailActivity.factory.createIntent(RuntimeEnvironment.getApplication(), 501, "LOSUPPLY10")).setup().get();
        PromotionLosupplyDetailFragment fragment = (PromotionLosupplyDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        PaymentMethodsTest.await(() -> fragment.presenter.promotion != null);
        // Its row takes the list's width, and the code reads whole.
        RecyclerView list = fragment.binding.recyclerView;
        PaymentMethodsTest.await(() -> list.getChildCount() > 0 && !list.isLayoutRequested());
        TextView code = list.getChildAt(0).findViewById(R.id.tv_code);
        assertTrue(list.getChildAt(0).getWidth() == list.getWidth() && code.getWidth() >= code.getPaint().measureText(code.getText().toString()));
        fragment.binding.tvSubmit.performClick();
        PaymentMethodsTest.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(651, OrderUseCase.Companion.getInstance().getPromotion().getId());
    }
}
