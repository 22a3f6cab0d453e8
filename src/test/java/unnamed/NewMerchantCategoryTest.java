package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import lozi.loship_merchant.models.MerchantRegisterModel;
import lozi.loship_merchant.models.department.DepartmentModel;
import lozi.loship_merchant.screens.department.DepartmentActivity;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantPreviewInfoActivity;
import lozi.loship_merchant.screens.privacy.PrivacyActivity;
import stubserver.StubServer;

/**
 * New merchant, category step: DepartmentActivity opens it for the chosen service and the form's
 * city; the categories come from the stand-in, a tap picks one (its chip shows and the step can go
 * on), the search filters the list, and going on stores the picks and opens the preview, whose
 * submit creates the eatery on the stand-in and, as it has no contract yet, goes on to the policy;
 * the policy accepted, the avatar step goes on to the new eatery's menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NewMerchantCategoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // The clock moves on too: the contract check after a sign-up waits a second.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void picksCategoriesOfTheServiceInTheCityAndGoesOnToThePreview() throws Exception {
        LoshipPreferences preferences = LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        MerchantSession.signIn();
        for (DepartmentModel department : DepartmentModel.departments) {
            department.setSelected(false);
        }
        preferences.clearNewMerchantRegister();
        preferences.saveNewMerchantRegister(new MerchantRegisterModel.MerchantRegisterBuilder().setCityId(1)
                .setEateryName("Bún Chả Hà Thành").setEateryPhone("0912345678").setAddress("12 Hàng Bạc"));
        DepartmentActivity activity = Robolectric.buildActivity(DepartmentActivity.class,
                DepartmentActivity.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup().visible().get();
        DepartmentFragment departments = (DepartmentFragment) activity.getSupportFragmentManager().findFragmentById(lozi.loship_merchant.R.id.fragment_container);
        assertEquals("Dịch vụ", ((android.widget.TextView) activity.findViewById(lozi.loship_merchant.R.id.tv_title)).getText().toString());
        // The service rows keep their height (56dp); the one tapped shows its mark.
        ShadowLooper.idleMainLooper();
        View loship = departments.recyclerView.getChildAt(0);
        assertEquals(Math.round(56 * activity.getResources().getDisplayMetrics().density), loship.getHeight());
        View submit = activity.findViewById(lozi.loship_merchant.R.id.tv_submit);
        int closed = MenuToolTest.fill(submit.getBackground());
        MenuToolTest.tap(loship);
        ShadowLooper.idleMainLooper();
        assertTrue("a service picked, going on shows open", closed != MenuToolTest.fill(submit.getBackground()));
        assertTrue(departments.recyclerView.getChildAt(0).findViewById(lozi.loship_merchant.R.id.img_checked).isShown());
        assertTrue(DepartmentModel.departLoship.isSelected());
        departments.presenter.onSubmit();
        shadowOf(Looper.getMainLooper()).idle();
        CategorySelectFragment categories = (CategorySelectFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CategorySelectFragment.class.getName());
        // loship has six categories; one of them is offered only in city 50, not in city 1.
        waitUntil(() -> categories.categoryCount == 5);
        // Nothing picked: going on does nothing, and its grey shows (no theme tint drawn over it).
        assertFalse(categories.getViewBinding().submitButton.performClick());
        assertEquals(null, androidx.core.view.ViewCompat.getBackgroundTintList(categories.getViewBinding().submitButton));

        ShadowLooper.idleMainLooper();
        categories.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, categories.getViewBinding().categoryContainer.getChildCount());
        assertTrue(categories.getViewBinding().submitButton.hasOnClickListeners());

        categories.getViewBinding().edtSearch.setText("cơm");
        waitUntil(() -> categories.recyclerView.getAdapter().getItemCount() == 2);

        categories.getViewBinding().submitButton.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMerchantPreviewInfoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Bún - Phở", preview.getStringExtra("CATEGORIES"));
        assertEquals(Collections.singletonList(2), preferences.getNewMerchantRegister().getCategoryIds());
        assertEquals(View.VISIBLE, categories.getViewBinding().imgClearSearch.getVisibility());

        NewMerchantPreviewInfoActivity previewScreen = Robolectric.buildActivity(NewMerchantPreviewInfoActivity.class, preview).setup().get();
        // The service reads by its title, not its id.
        assertEquals("Loship", previewScreen.binding.tvDepartment.getText().toString());
        previewScreen.binding.btnOpenPrivacy.performClick();
        waitUntil(() -> shadowOf(previewScreen).peekNextStartedActivity() != null);
        Intent policy = shadowOf(previewScreen).getNextStartedActivity();
        assertEquals("lozi.loship_merchant.screens.privacy.PrivacyActivity", policy.getComponent().getClassName());
        assertTrue(policy.getBooleanExtra("IS_REGISTER", false));
        assertEquals("Bún Chả Hà Thành", preferences.getEatery().getName());
        // The new eatery has the category picked, as its merchant tab reads it.
        assertEquals("Bún - Phở", EateryUseCase.getSharedInstance().getEaterySojuById(preferences.getEatery().getId()).blockingFirst().getCategories().get(0).getValue());

        // The policy accepted, the new eatery has its contract: the avatar step goes on to its menu.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, policy).setup().visible().get();
        ((android.widget.CheckBox) privacy.findViewById(lozi.loship_merchant.R.id.cb_confirm)).setChecked(true);
        MenuToolTest.tap(privacy.findViewById(lozi.loship_merchant.R.id.tv_continue));
        waitUntil(() -> shadowOf(privacy).peekNextStartedActivity() != null);
        assertEquals(".screens.merchant_new.activity.NewMerchantAddAvatarActivity", shadowOf(privacy).getNextStartedActivity().getComponent().getShortClassName());
        PrivacyActivityTest.galleryHasAPhoto();
        while (shadowOf(privacy).getNextStartedActivityForResult() != null) {
            // The earlier steps' screens are not the avatar step's.
        }
        assertEquals(".screens.merchant_new.activity.NewMerchantAddPhaseTwoActivity", PrivacyActivityTest.avatarSentThen());

        // Picked on the switcher, its merchant tab reads its address and link under its name.
        MerchantSession.session("0901234567", "matkhau123", "Bún Chả Hà Thành");
        View tab = MerchantTabTest.tabOf(Robolectric.buildActivity(lozi.loship_merchant.screens.home.activity.HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), lozi.loship_merchant.screens.home.activity.HomeActivity.class)
                        .putExtra("OPEN_PROFILE_MERCHANT", true)).setup().get()).getView();
        waitUntil(() -> "12 Hàng Bạc".contentEquals(((android.widget.TextView) tab.findViewById(ResourceIds5.tvAddress)).getText()));
        assertEquals(tab.getResources().getString(lozi.loship_merchant.R.string.loship_link) + "b/bun-cha-ha-thanh",
                ((android.widget.TextView) tab.findViewById(ResourceIds5.tvLoshipLink)).getText().toString());
    }
}
