/*
 * Drives AddToCartFourStateView under Robolectric. Each test binds one dish in a chosen
 * SelectionState with a recording QuantityChangeListener, then performs clicks or editor actions
 * on the view's children and compares the ordered callback log with what that state should report.
 * The shared calls list is filled only by the listener, so every assertion is on the order and
 * text of callbacks, each tagged with dish id 7002. Where the same control is tapped again, the
 * tests sleep 600 ms so the later tap is not dropped as a repeat of the earlier one.
 */
package lozi.loship_merchant.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import unnamed.QuantityChangeListener;
import unnamed.SelectionState;

/** The add-to-cart control of a LoSupply item: what each tap and typed quantity reports. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartFourStateViewTest {
    /**
     * The listener appends one entry per callback, in call order; JUnit builds a new test instance
     * per method, so the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();
    private AddToCartFourStateView view;
    private DishModel dish;

    /**
     * Each callback is written as a short verb plus the dish id, with the quantity added for
     * updateQuantity, so a whole interaction compares as one list; onUpcomingClick and
     * onStockExceeded carry no id.
     */
    private final QuantityChangeListener listener = new QuantityChangeListener() {
        @Override public void onSelectBuyClick(int dishId) { calls.add("buy " + dishId); }
        @Override public void onIncreaseClick(int dishId) { calls.add("inc " + dishId); }
        @Override public void onDecreaseClick(int dishId) { calls.add("dec " + dishId); }
        @Override public void updateQuantity(int dishId, String quantity) { calls.add("qty " + dishId + "=" + quantity); }
        @Override public void onUpcomingClick() { calls.add("upcoming"); }
        @Override public void onOutOfStockClick(DishModel d) { calls.add("outOfStock " + d.getId()); }
        @Override public void onMaxStockClick(DishModel d) { calls.add("maxStock " + d.getId()); }
        @Override public void onStockExceeded() { calls.add("stockExceeded"); }
    };

    /**
     * Parsing through Gson fills the wallet stock count that the max-stock state and the
     * typed-quantity clamp are checked against; the view is built with no attribute set.
     */
    @Before
    public void setUp() {
        // A supply item as the stand-in server sends it: 12 in stock.
        dish = new Gson().fromJson("{\"id\":7002,\"name\":\"Nước mắm 5L\",\"price\":185000,"
                + "\"isStockEnable\":true,\"wallet\":{\"dishId\":7002,\"stockCount\":12}}", DishModel.class);
        view = new AddToCartFourStateView(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * Rebinds the same dish and listener with a new state and quantity; the background drawable is
     * the same for every test.
     */
    private void bind(SelectionState state, int quantity) {
        view.bindDish(dish, quantity, state, R.drawable.bg_red_radius_10, listener);
    }

    private View find(int id) {
        return view.findViewById(id);
    }

    @Test
    public void buyAndStepperTapsReportTheItemAndADoubleTapBuysOnce() {
        bind(SelectionState.NOT_SELECT, 0);
        // Two clicks back to back yield one buy; after the 600 ms sleep the third click counts
        // again, giving the two buy entries asserted at the end.
        find(R.id.vSelectBuy).performClick();
        find(R.id.vSelectBuy).performClick();
        SystemClock.sleep(600);
        find(R.id.vSelectBuy).performClick();

        // Binding SELECT_FIRST with quantity 1 writes 1 into the count field and shows the
        // stepper; the sleep spaces the stepper taps from the last buy tap.
        bind(SelectionState.SELECT_FIRST, 1);
        assertEquals("1", ((EditText) find(R.id.edCountItemValue)).getText().toString());
        assertEquals(View.VISIBLE, find(R.id.vSelectCount).getVisibility());
        SystemClock.sleep(600);
        find(R.id.vIncCount).performClick();
        find(R.id.vDescCount).performClick();

        assertEquals(Arrays.asList("buy 7002", "buy 7002", "inc 7002", "dec 7002"), calls);
    }

    @Test
    public void blockedStatesReportWhyInsteadOfBuying() {
        // In OUT_STOCK and UPCOMING the buy control reports its reason callback instead of buy,
        // and at max stock the increment reports maxStock instead of inc.
        bind(SelectionState.OUT_STOCK, 0);
        find(R.id.vSelectBuy).performClick();
        // Keeps the next buy-control tap outside the repeat window of this one.
        SystemClock.sleep(600);
        bind(SelectionState.UPCOMING, 0);
        find(R.id.vSelectBuy).performClick();
        bind(SelectionState.SELECT_MAX_STOCK, 12);
        find(R.id.vIncCount).performClick();

        assertEquals(Arrays.asList("outOfStock 7002", "upcoming", "maxStock 7002"), calls);
    }

    @Test
    public void typedQuantityAboveTheStockIsLoweredAndAnEmptyFieldMeansZero() {
        bind(SelectionState.SELECT_MUCH, 3);
        EditText count = (EditText) find(R.id.edCountItemValue);
        assertEquals("3", count.getText().toString());

        // Typing 20 against a stock of 12 reports stockExceeded, rewrites the field to 12, then
        // reports qty 12, in that order.
        count.setText("20");
        view.onEditorAction(count, EditorInfo.IME_ACTION_DONE, null);
        assertEquals("12", count.getText().toString());
        // An emptied field confirmed with Done is reported as quantity 0, not as an empty string.
        count.setText("");
        view.onEditorAction(count, EditorInfo.IME_ACTION_DONE, null);

        assertEquals(Arrays.asList("stockExceeded", "qty 7002=12", "qty 7002=0"), calls);
    }
}
