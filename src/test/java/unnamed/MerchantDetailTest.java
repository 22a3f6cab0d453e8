package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.screens.map.activity.MapActivity;
import lozi.loship_merchant.screens.merchant_detail.MerchantDetailActivity;
import stubserver.StubServer;

/**
 * The merchant details screen as the merchant tab opens it (MerchantDetailActivity.createEditIntent):
 * the form shows the eatery from the stand-in server, a changed name is saved there and the screen
 * closes with RESULT_OK; a bad phone is refused before any call; the photo button opens the upload
 * gallery and the photos it hands back join the form; the address row opens the map
 * (MapActivity, AddressPresenter), where the pin's place is looked up on the stand-in maps proxy and
 * the confirmed one is saved with the form (confirmed before any is known, the map says so); the
 * camera (TakePhotoFragment) opens once its permission is granted, its shots join the form and a
 * tapped one is dropped after PhotoDialogBuilder asks.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailTest {

    /** Each test on the seed as it stands: one renames the eateries the sign-in picks from. */
    @Before
    public void signIn() throws Exception {
        StubServer.start(443);
        ApiClient2.init();
        MerchantSession.signIn();
        // Screens of earlier tests are never destroyed, so they would stay registered for dialogs.
        DialogManager.getInstance().listeners.clear();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    static <T> T shown(MerchantDetailActivity activity, Class<T> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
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
            assertTrue(((EditText) activity.findViewById(R.id.edt_phone_number)).getText().toString().startsWith("090123456"));
            ((EditText) activity.findViewById(R.id.edtName)).setText("  " + eatery[1] + "   Mới ");
            ((EditText) activity.findViewById(R.id.edt_phone_number)).setText("0901234567/0281234567");
            activity.findViewById(R.id.btnSubmit).performClick();
            await(activity::isFinishing);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            // Opened again, the form reads the saved name back from the server.
            MerchantDetailActivity again = openEdit(id, eatery[1]);
            EditText saved = again.findViewById(R.id.edtName);
            await(() -> saved.getText().toString().endsWith("Mới"));
            assertEquals(eatery[1] + " Mới", saved.getText().toString());
            assertEquals("0901234567/0281234567", ((EditText) again.findViewById(R.id.edt_phone_number)).getText().toString());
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
        assertTrue(shown(activity, UploadGalleryFragment.class) != null);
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

    @Test
    public void galleryTakesPhotosAfterTheAppIsLeftAndComeBackTo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        org.robolectric.android.controller.ActivityController<MerchantDetailActivity> screen = Robolectric.buildActivity(
                MerchantDetailActivity.class, MerchantDetailActivity.createEditIntent(from, 501)).setup();
        MerchantDetailActivity activity = screen.get();
        await(() -> ((EditText) activity.findViewById(R.id.edtName)).length() > 0);
        activity.findViewById(R.id.ll_take_photo).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> ((TextView) activity.findViewById(R.id.tv_notice)).length() > 0);
        screen.pause().stop().restart().resume();

        SingletonHelper.getSharedInstance().post(new ValueWrapper2<ToggleImagePayload>(new ToggleImagePayload("/sdcard/a.jpg", false)) {
            @Override
            public String getKey() {
                return "UPLOAD_TOGGLE_IMAGE";
            }
        });
        assertEquals(1, ((android.widget.LinearLayout) activity.findViewById(R.id.lnl_thumbnail)).getChildCount());
    }

    @Test
    public void theAddressPickedOnTheMapIsSaved() throws Exception {
        MerchantDetailActivity form = openEdit(501, "Bún Bò Cô Lan");
        form.findViewById(R.id.tv_address).performClick();
        Intent toMap = shadowOf(form).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, toMap).setup().get();
        TextView picked = map.findViewById(R.id.tv_address);
        // The address line opens the place search.
        picked.performClick();
        assertEquals(lozi.loship_merchant.models.maps.SearchActivity.class.getName(),
                shadowOf(map).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Confirmed before the pin's place is known: the screen says so and stays.
        map.findViewById(R.id.btn_confirm).performClick();
        assertEquals(map.getString(R.string.message_location_error), ShadowToast.getTextOfLatestToast());
        assertTrue(!map.isFinishing());

        // The pin moved (the map reports where it stops) to two places, each looked up.
        map.presenter.moveMap(new LatLng(10.7731, 106.7018), map);
        await(() -> picked.getText().toString().startsWith("12 Lê Lợi"));
        map.presenter.moveMap(new LatLng(10.7589, 106.6795), map);
        await(() -> picked.getText().toString().startsWith("45 Nguyễn Trãi"));
        assertEquals("45 Nguyễn Trãi, Phường 2, Quận 5, Hồ Chí Minh", picked.getText().toString());
        map.findViewById(R.id.btn_confirm).performClick();
        await(map::isFinishing);
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        shadowOf(form).receiveResult(toMap, Activity.RESULT_OK, result);
        assertEquals(picked.getText().toString(), ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_phone_number)).setText("0901234567");
        form.findViewById(R.id.btnSubmit).performClick();
        await(form::isFinishing);
        assertTrue(form.isFinishing());
        EaterySojuModel saved = EateryUseCase.getSharedInstance().getEaterySojuById(501).blockingFirst();
        assertEquals(10.7589, saved.getLat(), 1e-4);
        assertEquals(106.6795, saved.getLng(), 1e-4);
        assertEquals(5, saved.getDistrictId());
        assertEquals(50, saved.getCityId());
    }

    @Test
    public void theCameraTurnedKeepsItsControlsBelowThePreview() throws Exception {
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<MerchantDetailActivity> screen = Robolectric.buildActivity(
                MerchantDetailActivity.class, MerchantDetailActivity.createEditIntent(Robolectric.buildActivity(Activity.class).setup().get(), 501)).setup();
        DialogManager.sendTakePhoto(100);
        ShadowLooper.idleMainLooper();
        // The phone turned: the screen and its camera are made anew from their saved state.
        MerchantDetailActivity turned = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        View preview = turned.findViewById(R.id.surfaceView), controls = turned.findViewById(R.id.camera_control);
        assertTrue(preview.getWidth() > 0);
        assertEquals(preview.getWidth(), ((android.widget.RelativeLayout.LayoutParams) controls.getLayoutParams()).topMargin);
    }

    @Test
    public void cameraPhotosJoinTheFormAndATappedOneCanBeDropped() throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        MerchantDetailActivity activity = openEdit(501, "Bún Bò Cô Lan");
        // The screen's camera event (DialogManager.sendTakePhoto): without the camera permission it
        // is asked for, and the camera opens once it is granted.
        DialogManager.sendTakePhoto(100);
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(null, shown(activity, TakePhotoFragment.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        TakePhotoFragment shooter = shown(activity, TakePhotoFragment.class);
        android.widget.LinearLayout strip = activity.findViewById(R.id.lnl_thumbnail);

        // Two shots; the camera (a device) hands each picture back as a JPEG.
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        for (int shot = 1; shot <= 2; shot++) {
            if (shot == 2) activity.findViewById(R.id.btn_take_more).performClick();
            activity.findViewById(R.id.btn_take_photo).performClick();
            assertTrue(shooter.capturing);
            shooter.onPictureTaken(jpeg.toByteArray(), shooter.camera);
            int taken = shot;
            await(() -> strip.getChildCount() == taken);
            assertEquals(shot, strip.getChildCount());
        }

        // A tapped thumbnail asks before it is dropped (PhotoDialogBuilder).
        strip.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        PhotoDialogBuilder ask = shown(activity, PhotoDialogBuilder.class);
        assertEquals(activity.getString(R.string.dialog_confirmRemovePhoto_description),
                ((TextView) ask.getView().findViewById(R.id.tv_description)).getText().toString());
        ask.getView().findViewById(R.id.btn_accept).performClick();
        assertEquals(1, shooter.photos.size());
        assertEquals(1, strip.getChildCount());

        // Next hands the photo left to the form.
        activity.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_upload_horizontal).getVisibility());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
