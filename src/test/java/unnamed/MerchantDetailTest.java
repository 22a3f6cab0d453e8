package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.merchant_detail.MerchantDetailActivity;
import stubserver.StubServer;

/**
 * The merchant details screen as the merchant tab opens it (MerchantDetailActivity.createEditIntent):
 * the form shows the eatery from the stand-in server, a changed name is saved there and the screen
 * closes with RESULT_OK; a bad phone is refused before any call; the photo button opens the upload
 * gallery and the photos it hands back join the form.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        MerchantSession.signIn();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    MerchantDetailActivity openEdit(int eateryId, String name) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MerchantDetailActivity activity = Robolectric.buildActivity(MerchantDetailActivity.class,
                MerchantDetailActivity.createEditIntent(from, eateryId)).setup().get();
        EditText nameView = activity.findViewById(R.id.edtName);
        // Other tests of this class may have renamed it already: the name starts the same.
        await(() -> nameView.getText().toString().startsWith(name));
        assertTrue(nameView.getText().toString().startsWith(name));
        return activity;
    }

    @Test
    public void savesTheEditedNameOfEachEatery() throws Exception {
        String[][] eateries = {{"501", "Bún Bò Cô Lan"}, {"502", "Cà Phê Cô Lan"}};
        for (String[] eatery : eateries) {
            int id = Integer.parseInt(eatery[0]);
            MerchantDetailActivity activity = openEdit(id, eatery[1]);
            ((EditText) activity.findViewById(R.id.edtName)).setText("  " + eatery[1] + "   Mới ");
            ((EditText) activity.findViewById(R.id.edt_phone_number)).setText("0901234567/0281234567");
            activity.findViewById(R.id.btnSubmit).performClick();
            await(activity::isFinishing);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            // Opened again, the form reads the saved name back from the server.
            EditText saved = openEdit(id, eatery[1]).findViewById(R.id.edtName);
            await(() -> saved.getText().toString().endsWith("Mới"));
            assertEquals(eatery[1] + " Mới", saved.getText().toString());
        }
    }

    @Test
    public void refusesAPhoneThatIsNoNumber() throws Exception {
        MerchantDetailActivity activity = openEdit(501, "Bún Bò Cô Lan");
        ((EditText) activity.findViewById(R.id.edt_phone_number)).setText("12-ab");
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_phone_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rll_loading).getVisibility());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void galleryPhotosJoinTheForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MerchantDetailActivity activity = openEdit(501, "Bún Bò Cô Lan");
        activity.findViewById(R.id.ll_take_photo).performClick();
        ShadowLooper.idleMainLooper();
        UploadGalleryFragment gallery = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadGalleryFragment) gallery = (UploadGalleryFragment) f;
        }
        assertTrue(gallery != null);
        await(() -> ((TextView) activity.findViewById(R.id.tv_notice)).length() > 0);
        assertEquals("Chọn tối đa 100 ảnh", ((TextView) activity.findViewById(R.id.tv_notice)).getText().toString());

        // Two photos tapped in the grid (the adapter posts these), then Next hands them to the form.
        for (String path : Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")) {
            SingletonHelper.getSharedInstance().post(new ValueWrapper2<ToggleImagePayload>(new ToggleImagePayload(path, false)) {
                @Override
                public String getKey() {
                    return "UPLOAD_TOGGLE_IMAGE";
                }
            });
        }
        assertEquals(2, ((android.widget.LinearLayout) activity.findViewById(R.id.lnl_thumbnail)).getChildCount());
        activity.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_upload_horizontal).getVisibility());
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
