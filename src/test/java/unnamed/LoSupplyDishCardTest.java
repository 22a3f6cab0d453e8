/*
 * Binds one DishGroupItem card in isolation and checks both what it shows and what a tap reports.
 * The screen is a dynamic proxy of DishSelectionListener that records each call as the method name
 * plus the id of its dish argument, so the test can compare the whole call list to a single
 * expected string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * A dish card of the LoSupply tab's group rows (DishGroupItem handing its binding to DishCard):
 * it shows the item, and a tap on it asks the screen to open that item.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyDishCardTest {

    @Test
    public void theCardShowsTheItemAndATapOpensIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DishModel dish = new Gson().fromJson("{\"id\": 601, \"name\": \"Gạo ST25\", \"price\": 25000, \"eateryId\": 501}", DishModel.class);
        List<String> calls = new ArrayList<>();
        // Every method call is logged as name:id. A call whose first argument is not a DishModel
        // would throw a ClassCastException inside the handler.
        DishSelectionListener screen = (DishSelectionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DishSelectionListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + ((DishModel) args[0]).getId());
                    return null;
                });
        // Both live-data arguments start empty, so nothing outside the dish itself feeds the card.
        DishGroupItem item = new DishGroupItem(dish, screen, activity, new MutableLiveData<>(), new MutableLiveData<>());
        DishGroupViewHolder holder = (DishGroupViewHolder) item.createViewHolder(activity);
        // The card gets a parent before binding, as it would have inside a list.
        new FrameLayout(activity).addView(holder.itemView);
        item.bindViewHolder(holder);

        assertEquals("Gạo ST25", holder.nameView.getText().toString());
        // The expected price goes through the same NumberFormatUtils call, so the check doesn't
        // depend on the locale's number format.
        assertEquals(NumberFormatUtils.formatCurrency(25000.0), holder.priceView.getText().toString());
        holder.itemView.performClick();
        // Exactly one call must have been made, so a second callback on the same tap would fail
        // this check.
        assertEquals("[openLoSupplyRecommend:601]", calls.toString());
    }
}
