package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.text.TextWatcher;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.MerchantRegisterModel;
import lozi.loship_merchant.screens.department.DepartmentActivity;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantActivity;

/**
 * The new merchant form's rules (EateryInfoPresenter): the phone comes from the signed-in profile,
 * the picked city and address fill their fields, and continue opens only once name, phone, city
 * and address are all there; a cancelled picker changes nothing. The form on its screen, filled
 * through its fields and pickers, goes on to the department step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NewMerchantFormTest {

    @org.junit.BeforeClass
    public static void startServer() throws Exception {
        stubserver.StubServer.start(443);
    }

    /** The form as the presenter drives it, noting each call. */
    static final class Form implements ThemeCallbacks {
        final List<String> calls = new ArrayList<>();
        public void showProgress() { calls.add("continue on"); }
        public void hideProgress() { calls.add("continue off"); }
        public void showDialog(TextWatcher w, String name) { calls.add("name " + name); }
        public void showAction(TextWatcher w, String phone) { calls.add("phone " + phone); }
        public void showCityName(String city) { calls.add("city " + city); }
        public void showTitle(String city) { calls.add("city " + city); }
        public void showMessage(String address) { calls.add("address " + address); }
        public void showHint(String address) { calls.add("address " + address); }
        public void dismiss() { calls.add("department step"); }
        String last() { return calls.get(calls.size() - 1); }
    }

    @Test
    public void continueOpensOnlyWhenTheFormIsComplete() {
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        preferences.clearNewMerchantRegister();
        MerchantSession.session("0903456789", "matkhau789", null);
        Form form = new Form();
        EateryInfoPresenter presenter = new EateryInfoPresenter(form);

        // A blank form: the phone is the profile's, nothing else yet, so continue stays off.
        presenter.showEateryDepartments(null, new ArrayList<>());
        assertEquals("continue off", form.last());
        assertEquals(true, form.calls.contains("phone " + CurrencyFormatter.formatPhoneLong("0903456789")));

        // A cancelled city picker changes nothing.
        presenter.onActivityResult(290, Activity.RESULT_CANCELED, null);
        assertEquals("continue off", form.last());

        Intent city = new Intent().putExtra("CITY_ID", 50).putExtra("CITY_NAME", "Hồ Chí Minh");
        presenter.onActivityResult(290, Activity.RESULT_OK, city);
        assertEquals(true, form.calls.contains("city Hồ Chí Minh"));
        assertEquals("continue off", form.last());

        Intent address = new Intent().putExtra("ADDRESS_FULL", "12 Lý Tự Trọng, Quận 1").putExtra("LAT", 10.77).putExtra("LON", 106.70).putExtra("DISTRICT", 760);
        presenter.onActivityResult(291, Activity.RESULT_OK, address);
        assertEquals(true, form.calls.contains("address 12 Lý Tự Trọng, Quận 1"));
        // Still no name.
        assertEquals("continue off", form.last());
        assertNull(preferences.getNewMerchantRegister().getAddress());

        // Started from an owned eatery, the form has its name, city and the profile's phone; the
        // address completes it: continue opens and the draft is kept.
        Form fromEatery = new Form();
        EateryInfoPresenter second = new EateryInfoPresenter(fromEatery);
        second.showEateryDepartments(new Gson().fromJson("{\"id\":501,\"name\":\"Bún Bò Cô Lan\",\"cityId\":50}", EateryModel.class), new ArrayList<>());
        assertEquals(true, fromEatery.calls.contains("name Bún Bò Cô Lan"));
        second.onActivityResult(291, Activity.RESULT_OK, address);
        assertEquals("continue on", fromEatery.last());
        MerchantRegisterModel.MerchantRegisterBuilder draft = preferences.getNewMerchantRegister();
        assertEquals("12 Lý Tự Trọng, Quận 1", draft.getAddress());
        assertEquals(50, draft.getCityId());

        second.hideProgress();
        assertEquals("department step", fromEatery.last());
    }

    /** Focuses this field of the form on its screen; the picker it opens answers with this. The picker's screen. */
    private static String picked(Activity form, RecyclerView fields, int row, Intent answer) {
        fields.getChildAt(row).findViewById(R.id.edt_value).requestFocus();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        return picker.intent.getComponent().getShortClassName();
    }

    /** The form as the empty-eatery screen opens it: a name typed, the city and the address from their pickers, then continue opens the department step; a name cleared and typed again opens it again. */
    @Test
    public void theFormFilledOnItsScreenGoesOnToTheDepartmentStep() throws Exception {
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        preferences.clearNewMerchantRegister();
        MerchantSession.session("0903456789", "matkhau789", null);
        Activity form = Robolectric.buildActivity(NewMerchantActivity.class,
                NewMerchantActivity.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup().visible().get();
        RecyclerView fields = form.findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        ((EditText) fields.getChildAt(0).findViewById(R.id.edt_value)).setText("Bánh Mì Cô Ba");
        assertEquals(".screens.city.CityActivity", picked(form, fields, 1, new Intent().putExtra("CITY_ID", 50).putExtra("CITY_NAME", "Hồ Chí Minh")));
        assertEquals(false, form.findViewById(R.id.tv_continue).isEnabled());
        assertEquals(".screens.map_v2.MapPickerActivity", picked(form, fields, 2, new Intent().putExtra("ADDRESS_FULL", "12 Lý Tự Trọng, Quận 1")
                .putExtra("LAT", 10.77).putExtra("LON", 106.70).putExtra("DISTRICT", 760)));
        // The name typed stays in its field after the pickers' answers.
        EditText name = fields.getChildAt(0).findViewById(R.id.edt_value);
        assertEquals("Bánh Mì Cô Ba", name.getText().toString());
        android.view.View next = form.findViewById(R.id.tv_continue);
        BankAccountTest.waitFor(next::isEnabled, "continue on");
        name.setText("");
        BankAccountTest.waitFor(() -> !next.isEnabled(), "continue off without a name");
        name.setText("Bánh Mì Cô Ba");
        BankAccountTest.waitFor(next::isEnabled, "continue on with the name typed again");
        MenuToolTest.tap(next);
        assertEquals(DepartmentActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
