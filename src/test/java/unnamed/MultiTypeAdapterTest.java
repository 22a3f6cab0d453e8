/*
 * These tests drive MultiTypeAdapter's row edits on a list of note rows. notes builds
 * OrderNoteItem rows from strings, and texts reads them back by casting each row, so texts works
 * only while every row is a note. One test chains a move, a range removal and a replacement,
 * checking the order after each step. The other test checks that a replacement at -1 throws
 * IllegalStateException and leaves the single row untouched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The order screens' list adapter keeps its rows in the order its edits say. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    private static List<AdapterItem> notes(String... texts) {
        List<AdapterItem> items = new ArrayList<>();
        for (String text : texts) items.add(new OrderNoteItem(text));
        return items;
    }

    private static List<String> texts(MultiTypeAdapter adapter) {
        List<String> out = new ArrayList<>();
        // A non-note row here would throw ClassCastException, so once a PrintItem is put in, the
        // first test checks that row with assertSame instead.
        for (AdapterItem item : adapter.items) out.add(((OrderNoteItem) item).note);
        return out;
    }

    @Test
    public void moveRemoveRangeAndReplaceKeepTheOtherRows() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setItems(notes("a", "b", "c", "d", "e"));

        // The row at index 0 ("a") is taken out and put back at index 3, so b, c and d shift down
        // by one.
        adapter.moveItem(0, 3);
        assertEquals(Arrays.asList("b", "c", "d", "a", "e"), texts(adapter));
        adapter.moveItem(3, 1);
        assertEquals(Arrays.asList("b", "a", "c", "d", "e"), texts(adapter));
        // Three rows from index 1 go (a, c, d), leaving b and e.
        adapter.removeItems(1, 3);
        assertEquals(Arrays.asList("b", "e"), texts(adapter));
        AdapterItem print = new PrintItem(v -> { });
        // The row at index 1 ("e") is replaced, so the row count stays at 2.
        adapter.replaceItem(1, print);
        assertSame(print, adapter.items.get(1));
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void replacingOutsideTheListIsRefused() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setItems(notes("a"));
        try {
            adapter.replaceItem(-1, new OrderNoteItem("x"));
            fail("replaced at -1");
        } catch (IllegalStateException expected) {
            assertEquals(Arrays.asList("a"), texts(adapter));
        }
    }
}
