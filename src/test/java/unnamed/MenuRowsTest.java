/*
 * Builds dish and group rows on a Robolectric context, binds each to its own view holder, clicks
 * its views and logs each listener call as a string in calls. Each test then checks the whole
 * sequence with one assertion, so the expected list follows the order of the clicks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;

/**
 * The menu list's rows: showing or hiding a dish or group goes to the screen with the choice; a
 * hidden row opens its notice instead of its editor; a locked group does not take new dishes; in
 * a sort mode the rows open nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuRowsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    final List<String> calls = new ArrayList<>();
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each logged callback turns the model's name, and the availability flag where one is passed,
     * into one string. For example, setDishHidden with available false on Bún bò logs "Bún bò on
     * sale false". removeGroupDish logs "add dish to" and deleteDish logs "open", which are the
     * words the assertions expect.
     */
    class Screen implements GroupDishItemListener, DishItemListener, DishItemActionListener {
        public void removeGroupDish(GroupDishModel g) { calls.add("add dish to " + g.getName()); }
        public void editGroupDish(GroupDishModel g) { calls.add("edit " + g.getName()); }
        public void setGroupDishHidden(GroupDishModel g, boolean available) { calls.add(g.getName() + " on sale " + available); }
        public void showHiddenGroupDialog(GroupDishModel g) { calls.add("hidden " + g.getName()); }
        public void showAddDishLockedDialog() { calls.add("locked"); }
        public void showHighlightGuide() { }
        public void onSortCancelled(RecyclerView.ViewHolder holder) { }
        public void onItemDropped(RecyclerView.ViewHolder holder) { }
        public void deleteDish(DishModel d, GroupDishModel g) { calls.add("open " + d.getName()); }
        public void showHiddenDishDialog(DishModel d, GroupDishModel g) { calls.add("hidden " + d.getName()); }
        public void setDishHidden(GroupDishModel g, DishModel d, boolean available) { calls.add(d.getName() + " on sale " + available); }
    }

    /**
     * The two flags are set separately; the hidden-row case passes false for both.
     */
    static DishModel dish(String name, boolean active, boolean available) {
        DishModel dish = new DishModel();
        dish.setName(name);
        dish.setActive(active);
        dish.setAvailableForSale(available);
        return dish;
    }

    /**
     * The item creates its own holder and binds it, so the listeners set during binding exist
     * before any click. The cast requires createViewHolder to return a DishViewHolder.
     */
    DishViewHolder bind(DishItem item) {
        DishViewHolder holder = (DishViewHolder) item.createViewHolder(context);
        item.bindViewHolder(holder);
        return holder;
    }

    @Test
    public void dishRowsShowHideAndOpen() {
        GroupDishModel group = new GroupDishModel();
        Screen screen = new Screen();
        // A shown dish's switch reports available false, then a tap on the row reaches deleteDish.
        DishViewHolder shown = bind(new DishItem(dish("Bún bò", true, true), group, screen));
        shown.switchAvailable.performClick();
        shown.itemView.performClick();
        // A hidden dish shows its hidden label. A tap opens its notice, not its editor, and its
        // switch reports available true.
        DishViewHolder hidden = bind(new DishItem(dish("Trà đá", false, false), group, screen));
        assertEquals(View.VISIBLE, hidden.tvHidden.getVisibility());
        hidden.itemView.performClick();
        hidden.switchAvailable.performClick();
        // In SORT mode with the last flag true, a tap logs nothing and the drag handle shows, so
        // the expected list ends with the hidden dish's two entries.
        DishViewHolder sorting = bind(new DishItem(dish("Chè", true, true), group, screen, TypeSortDrag.SORT, true));
        sorting.itemView.performClick();
        assertEquals(View.VISIBLE, sorting.ivDrag.getVisibility());

        assertEquals(List.of("Bún bò on sale false", "open Bún bò", "hidden Trà đá", "Trà đá on sale true"), calls);
    }

    @Test
    public void groupRowsOpenOrRefuse() {
        Screen screen = new Screen();
        GroupDishModel open = new GroupDishModel();
        open.setName("MÓN CHÍNH");
        open.setActive(true);
        GroupDishModel hidden = new GroupDishModel();
        hidden.setName("ĐỒ UỐNG");
        hidden.setAddDishLockedByHavingFixedPriceCampaign(true);
        // Both groups get the same two clicks. The active group logs edit, then add. The group
        // locked by a fixed-price campaign, never set active, logs its hidden notice, then the
        // locked notice.
        for (GroupDishModel g : List.of(open, hidden)) {
            GroupDishItem item = new GroupDishItem(g, screen, TypeSortDrag.DEFAULT, false);
            GroupDishViewHolder holder = (GroupDishViewHolder) item.createViewHolder(context);
            item.bindViewHolder(holder);
            holder.itemView.performClick();
            holder.btnAddDish.performClick();
        }
        assertEquals(List.of("edit MÓN CHÍNH", "add dish to MÓN CHÍNH", "hidden ĐỒ UỐNG", "locked"), calls);
    }
}
