/*
 * Checks one order-action row on its own. A tap passes the very order the row was built with to
 * onOrderAction exactly once and swaps the button for a progress view, and binding the row again
 * restores the button. Only onOrderAction is recorded, and the other two callbacks do nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;

/** An order's "ready to pick up" row hands the order to the screen once, showing progress in its place. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionAdapterTest {

    @Test
    public void tapHandsTheOrderOverAndShowsProgress() {
        OrderModel order = new OrderModel();
        List<OrderModel> acted = new ArrayList<>();
        OrderActionAdapter row = new OrderActionAdapter(order, new OrderCallbacks() {
            public void onOrderAction(OrderModel o) { acted.add(o); }
            public void retryLoadOrder() { }
            public void showLinePhoto(LineModel line) { }
        });
        // The holder is created from the application context with no list around it, then bound
        // directly the way an adapter would bind it.
        OrderActionViewHolder holder = (OrderActionViewHolder) row.createViewHolder(RuntimeEnvironment.getApplication());
        row.bindViewHolder(holder);
        assertEquals(View.VISIBLE, holder.actionView.getVisibility());

        holder.actionView.performClick();

        // One tap gives one callback, and assertSame shows it carries the same instance rather
        // than a copy.
        assertEquals(1, acted.size());
        assertSame(order, acted.get(0));
        assertEquals(View.GONE, holder.actionView.getVisibility());
        assertEquals(View.VISIBLE, holder.progressView.getVisibility());
        // A recycled row is bound again with its button back.
        row.bindViewHolder(holder);
        assertEquals(View.VISIBLE, holder.actionView.getVisibility());
        assertEquals(View.GONE, holder.progressView.getVisibility());
    }
}
