/*
 * Checks each of PromotionSuccessDialogFragment's three buttons. Each clickAndCheck run hosts a
 * fresh dialog in a new activity, clicks one button, and checks that the dialog is gone and which
 * StateListener method was called last. All three runs append to the same calls list, so the test
 * ends by expecting exactly three calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The dialog shown once a promotion is created: each choice closes it, then reaches its own listener call. */
@RunWith(RobolectricTestRunner.class)
public class PromotionSuccessDialogTest {

    /**
     * Shared by all three runs in one test, so each run checks only the last entry.
     */
    private List<String> calls = new ArrayList<>();

    private void clickAndCheck(int button, String expected) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PromotionSuccessDialogFragment dialog = new PromotionSuccessDialogFragment(new StateListener() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onReset() { calls.add("reset"); }
        });
        dialog.show(host.getSupportFragmentManager(), PromotionSuccessDialogFragment.class.getSimpleName());
        // Runs the pending fragment transaction so the dialog's view and binding exist before the
        // click.
        ShadowLooper.idleMainLooper();
        DialogCreatePromotionSuccessBinding b = dialog.getSuccessBinding();
        (button == 0 ? b.startButton : button == 1 ? b.stopButton : b.resetButton).performClick();
        // Lets the dismissal finish so that isAdded reads false.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertEquals(expected, calls.get(calls.size() - 1));
    }

    @Test
    public void eachChoiceClosesTheDialogAndReachesItsListener() {
        clickAndCheck(0, "start");
        clickAndCheck(1, "stop");
        clickAndCheck(2, "reset");
        assertEquals(3, calls.size());
    }
}
