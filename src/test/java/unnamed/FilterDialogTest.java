/*
 * Robolectric tests of FilterDialog, opened the way the promotion list opens it. Each sheet is
 * created through its companion factory with the current filter and a callback that appends every
 * pick to a list. The test checks three things: the current filter's row is hidden, tapping
 * another row reports that filter exactly once, and the sheet then leaves its fragment manager. It
 * runs these checks twice, each time with a fresh host and list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import lozi.loship_merchant.models.promotion.FilterType;

/** The promotion centre's filter sheet, shown as PromotionListFragment.showFilterSheet shows it. */
@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {

    private FilterDialog show(FilterType current, List<FilterType> picked) {
        // A new host activity on each call gives every sheet its own fragment manager, so the
        // second sheet never sees the first one's state.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FilterDialog sheet = FilterDialog.Companion.newInstance(current, it -> {
            picked.add(it);
            // The callback is a Kotlin function type returning Unit, so the Java lambda has to
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        sheet.show(host.getSupportFragmentManager(), FilterDialog.class.getSimpleName());
        // Idling runs the pending show transaction, so the sheet's view and binding exist before
        // callers read getSafeBinding.
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    @Test
    public void currentFilterIsHiddenAndAPickIsReportedOnce() {
        List<FilterType> picked = new ArrayList<>();
        FilterDialog sheet = show(FilterType.ACTIVE, picked);
        assertEquals(View.GONE, sheet.getSafeBinding().tvActive.getVisibility());
        assertEquals(View.VISIBLE, sheet.getSafeBinding().tvExpired.getVisibility());

        sheet.getSafeBinding().tvExpired.performClick();
        // Dismissal after a pick is posted to the main looper; isAdded turns false only after this
        // idle.
        ShadowLooper.idleMainLooper();
        assertEquals(1, picked.size());
        assertEquals(FilterType.EXPIRED, picked.get(0));
        assertFalse(sheet.isAdded());

        // A separate list shows the second sheet's pick on its own; size 1 proves the first sheet
        // no longer reports.
        List<FilterType> second = new ArrayList<>();
        FilterDialog all = show(FilterType.ALL, second);
        assertEquals(View.GONE, all.getSafeBinding().tvAll.getVisibility());
        all.getSafeBinding().tvComing.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(FilterType.COMING, second.get(0));
        assertTrue(second.size() == 1 && !all.isAdded());
    }
}
