/*
 * Builds the phone field on a Robolectric activity, records each validity callback, and sets two
 * numbers one digit apart; after each set it checks the grouping applied as the text changes and
 * the latest verdict.
 */
package lozi.loship_merchant.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The sign-in phone field: a number is grouped as typed, and only a number of nine digits or more past its leading zeros is valid. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSupportEditTextTest {

    @Test
    public void groupsTheNumberAndTellsValidFromTooShort() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneSupportEditText phone = new PhoneSupportEditText(activity, null);
        List<String> verdicts = new ArrayList<>();
        phone.setPhoneValidateListener(new PhoneSupportEditText.PhoneValidateListener() {
            @Override
            public void onValidPhone() {
                verdicts.add("valid");
            }

            @Override
            public void onInvalidPhone() {
                verdicts.add("invalid");
            }
        });

        // Nine digits with one leading zero leave eight past the zero, so the text is grouped
        // 3-3-3 yet judged invalid; the tenth digit makes nine, grouped 3-3-4, and valid.
        phone.setText("090123456");
        assertEquals("090 123 456", phone.getText().toString());
        // Only the last verdict is read, since the listener can be called more than once for one
        // setText.
        assertEquals("invalid", verdicts.get(verdicts.size() - 1));

        phone.setText("0901234567");
        assertEquals("090 123 4567", phone.getText().toString());
        assertEquals("valid", verdicts.get(verdicts.size() - 1));
    }
}
