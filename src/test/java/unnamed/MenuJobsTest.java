package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.screens.menu_tool.MenuToolActivity;
import stubserver.StubServer;

/**
 * The menu tool's jobs as home opens it (MenuToolActivity.createIntent) and its list opens each
 * editor through MenuToolNavigator, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    MenuToolActivity activity;
    MenuGroupPresenter menu;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void open() throws Exception {
        ApiClient2.init();
        MerchantSession.signIn();
        activity = Robolectric.buildActivity(MenuToolActivity.class,
                MenuToolActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        MenuToolTest.await(() -> top() instanceof GroupDishCollectionFragment
                && ((GroupDishCollectionFragment) top()).presenter.groups != null
                && ((GroupDishCollectionFragment) top()).presenter.groups.size() > 1);
        menu = ((GroupDishCollectionFragment) top()).presenter;
    }

    Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static List<GroupDishModel> server() {
        return ApiClient2.createService(EateryService.class).getMenu(501).blockingFirst().getData();
    }

    static DishModel serverDish(int id) {
        for (GroupDishModel g : server()) for (DishModel d : g.getDishes()) if (d.getId() == id) return d;
        return null;
    }

    @Test
    public void aGroupsDishesOpenAndADishIsEdited() throws Exception {
        menu.moveDish(menu.groups.get(0).getDishes().get(0), menu.groups.get(0));
        MenuToolTest.await(() -> top() instanceof MenuToolDishFragment && top().getView() != null
                && MenuToolTest.texts(top().getView()).contains("Bún bò Huế"));
        assertTrue(MenuToolTest.texts(top().getView()).toString(), MenuToolTest.texts(top().getView()).contains("Bún bò Huế"));

        menu.editDish(menu.groups.get(0), menu.groups.get(0).getDishes().get(1));
        MenuToolTest.await(() -> top() instanceof DishEditFragment);
        DishEditContract edit = ((DishEditFragment) top()).presenter;
        edit.updateDish("", "60000", "");
        edit.updateDish("Bún bò đặc biệt", "15000", "");
        edit.updateDish("Bún bò đặc biệt", "60000", "");
        MenuToolTest.await(() -> !(top() instanceof DishEditFragment));
        assertEquals("Bún bò đặc biệt", serverDish(112).getName());
        assertEquals(60000d, serverDish(112).getPrice(), 0);
    }

    @Test
    public void aDishIsHiddenAndShownAgain() throws Exception {
        GroupDishModel group = menu.groups.get(1);
        menu.updateDishAvailability(group, group.getDishes().get(0), false);
        MenuToolTest.await(() -> !serverDish(121).isAvailableForSale());
        assertEquals(false, serverDish(121).isAvailableForSale());
        menu.updateDishAvailability(group, group.getDishes().get(0), true);
        MenuToolTest.await(() -> serverDish(121).isAvailableForSale());
        assertEquals(true, serverDish(121).isAvailableForSale());
    }
}
