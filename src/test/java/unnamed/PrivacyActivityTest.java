/*
 * Runs two steps of new-merchant setup against StubServer. PrivacyActivity is tapped with and
 * without the policy checkbox, then polled until it starts the avatar step; its back button must
 * open HomeActivity on the merchant profile. For the avatar step, galleryHasAPhoto registers a
 * picker activity and an image for PHOTO. avatarSentThen then grants each permission asked for,
 * returns the picked photo, submits, and reports which screen is started next. The avatar test
 * runs that sequence under two sessions and restores the default session at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantAddAvatarActivity;
import lozi.loship_merchant.screens.privacy.PrivacyActivity;
import stubserver.StubServer;

/** The partner policy in the new merchant's steps: refused until ticked, then accepted on the server and on to the avatar step; back goes to the merchant tab. The avatar step: a picture from the gallery is sent, then the menu step, or the contract for an eatery without one. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Test
    public void thePolicyIsAcceptedOnlyOnceTicked() throws Exception {
        MerchantSession.signIn();
        Intent intent = PrivacyActivity.createRegisterIntent(RuntimeEnvironment.getApplication(), true);
        // visible() attaches the activity's window, so taps reach views that are laid out and
        // shown.
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().visible().get();

        MenuToolTest.tap(activity.findViewById(R.id.tv_continue));
        // With the box unticked, the tap gives the privacy_warning toast and starts nothing.
        assertEquals(activity.getString(R.string.privacy_warning), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(R.id.cb_confirm)).setChecked(true);
        MenuToolTest.tap(activity.findViewById(R.id.tv_continue));
        // Polls at most 200 times with a 20 ms sleep, idling the main looper, until the accepted
        // policy starts the avatar step.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("lozi.loship_merchant.screens.merchant_new.activity.NewMerchantAddAvatarActivity", next.getComponent().getClassName());

        // Back must open HomeActivity with OPEN_PROFILE_MERCHANT set to true.
        activity.findViewById(R.id.img_back).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("lozi.loship_merchant.screens.home.activity.HomeActivity", next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("OPEN_PROFILE_MERCHANT", false));
    }

    /** The screen the avatar step goes on to once a gallery picture is picked and sent for the stored eatery. */
    static String avatarSentThen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        NewMerchantAddAvatarActivity step = Robolectric.buildActivity(NewMerchantAddAvatarActivity.class,
                NewMerchantAddAvatarActivity.Companion.createIntent(app)).setup().get();
        View submit = step.findViewById(R.id.btn_submit);
        // Submit stays disabled until a picture is chosen.
        assertFalse(submit.isEnabled());
        step.findViewById(R.id.tv_add_image).performClick();
        // Each permission the tap asks for is one the manifest declares; the user grants it and taps again.
        java.util.List<String> declared = java.util.Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The first intent started for a result is either a permission request or the gallery
        // pick.
        Intent gallery = shadowOf(step).getNextStartedActivityForResult().intent;
        // At most three rounds. Each intent that is not the gallery pick is treated as a
        // permission request: the asked permissions must be declared, they are granted, and the
        // result is delivered with a zeroed results array (0 is PERMISSION_GRANTED). The add-image
        // view is then tapped again.
        for (int i = 0; i < 3 && !Intent.ACTION_GET_CONTENT.equals(gallery.getAction()); i++) {
            String[] asked = shadowOf(step).getLastRequestedPermission().requestedPermissions;
            assertTrue(java.util.Arrays.toString(asked), declared.containsAll(java.util.Arrays.asList(asked)));
            shadowOf(app).grantPermissions(asked);
            shadowOf(step).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
            step.findViewById(R.id.tv_add_image).performClick();
            gallery = shadowOf(step).getNextStartedActivityForResult().intent;
        }
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // PHOTO is returned as the picked picture, and the change-image label appearing confirms
        // it was taken.
        shadowOf(step).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(PHOTO));
        assertEquals(View.VISIBLE, step.findViewById(R.id.tv_change_image).getVisibility());
        submit.performClick();
        // Polls about 4 s for the next screen started for a result. It returns that screen's short
        // class name, or "nothing" if none starts.
        for (int i = 0; i < 200; i++) {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(step).getNextStartedActivityForResult();
            if (next != null) return next.intent.getComponent().getShortClassName();
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return "nothing";
    }

    private static final android.net.Uri PHOTO = android.net.Uri.parse("content://gallery.example/photos/1");

    /** A gallery app that holds one photo, PHOTO. */
    static void galleryHasAPhoto() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.ComponentName galleryApp = new android.content.ComponentName("gallery.example", "gallery.example.Pick");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(galleryApp);
        android.content.IntentFilter picks = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT, "image/*");
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(galleryApp, picks);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // An 8 by 8 PNG is encoded once. The supplier hands out a new stream over those bytes each
        // time PHOTO is opened.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(PHOTO, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
    }

    @Test
    public void thePickedAvatarIsSentThenTheMenuOrTheContractFollows() throws Exception {
        MerchantSession.signIn();
        galleryHasAPhoto();

        // The default signed-in merchant is expected to go on to the menu step after the avatar.
        assertEquals(".screens.merchant_new.activity.NewMerchantAddPhaseTwoActivity", avatarSentThen());
        // A second account is expected to get the contract screen instead. The finally block
        // restores the default session even if this assertion fails.
        MerchantSession.session("0902345678", "matkhau456", null);
        try {
            assertEquals(".screens.contract_merchant.activity.ContractsMerchantActivity", avatarSentThen());
        } finally {
            MerchantSession.signIn();
        }
    }
}
