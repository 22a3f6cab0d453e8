/*
 * Tests DishMenuPresenter with no screen. A dynamic proxy implements DishMenuView2 and records
 * each view call with its arguments, and the tests wait for those records or for the server's dish
 * state. Before each test, open prepares StubServer, the API client and the session, loads eatery
 * 501 and keeps the groups passed to showMenu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import stubserver.StubServer;

/**
 * The new merchant's menu step (MenuEditFragment's presenter, DishMenuPresenter) against the
 * stand-in server, with the screen's view calls recorded here (MenuStepScreenTest opens the screen
 * itself).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuStepTest {
    /**
     * A copy-on-write list lets the proxy append from whatever thread the presenter calls the view
     * on, while call loops over the list on the test thread.
     */
    final List<Object[]> calls = new CopyOnWriteArrayList<>();
    DishMenuPresenter step;
    List<GroupDishModel> groups;

    @Before
    public void open() throws Exception {
        StubServer.start(443);
        ApiClient2.init();
        MerchantSession.signIn();
        DishMenuView2 view = (DishMenuView2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DishMenuView2.class}, (proxy, method, args) -> {
                    // Methods declared on Object are answered without being recorded, so equals
                    // and hashCode on the proxy never appear among the calls. equals compares by
                    // identity.
                    if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
                    calls.add(new Object[]{method.getName(), args});
                    return null;
                });
        step = new DishMenuPresenter(view);
        step.loadEatery(501);
        MenuToolTest.await(() -> call("showMenu") != null);
        // The groups are showMenu's second argument.
        groups = (List<GroupDishModel>) call("showMenu")[1];
    }

    /**
     * Returns the argument array of the first recorded call with that name, or null if there is
     * none. Later calls with the same name are never seen.
     */
    Object[] call(String name) {
        for (Object[] c : calls) if (c[0].equals(name)) return (Object[]) c[1];
        return null;
    }

    @Test
    public void theStepListsTheMenuAndHidesADish() throws Exception {
        assertEquals(List.of("Món chính", "Đồ uống"), groups.stream().map(GroupDishModel::getName).collect(Collectors.toList()));
        assertEquals(List.of("Bún bò Huế", "Bún bò giò heo"),
                groups.get(0).getDishes().stream().map(DishModel::getName).collect(Collectors.toList()));

        // Hides the second dish of the first group, which the server holds as dish 112.
        step.updateDishStatus(groups.get(0), groups.get(0).getDishes().get(1), false);
        MenuToolTest.await(() -> !MenuJobsTest.serverDish(112).isAvailableForSale());
        assertFalse(MenuJobsTest.serverDish(112).isAvailableForSale());
    }

    @Test
    public void aDishUnderTheMinimumPriceIsNotPutOnSale() throws Exception {
        GroupDishModel drinks = groups.get(1);
        DishModel tea = drinks.getDishes().get(0);
        // The tea, dish 121, is first taken off sale, so the later request to put it back on sale
        // is the one under test.
        step.updateDishStatus(drinks, tea, false);
        MenuToolTest.await(() -> !MenuJobsTest.serverDish(121).isAvailableForSale());

        step.updateDishStatus(drinks, tea, true);
        MenuToolTest.await(() -> call("showDiscount") != null);
        // The first argument of showDiscount carries the amount, 20000.
        assertEquals(20000d, (Double) call("showDiscount")[0], 0);
        // The pause lets any update the presenter did send reach the server before the state is
        // checked.
        Thread.sleep(200);
        assertFalse(MenuJobsTest.serverDish(121).isAvailableForSale());
    }

    @Test
    public void aGroupMadeInTheEditorTakesItsPlaceByName() throws Exception {
        GroupDishModel group = new GroupDishModel();
        group.setId(13);
        group.setName("Bánh");
        group.setDishes(new ArrayList<>());
        // The group is published through GroupDishActions, not the presenter. The presenter is
        // expected to report index 0 as showEditGroup's second argument and list Bánh before the
        // existing groups.
        GroupDishActions.addGroup(group);
        MenuToolTest.await(() -> call("showEditGroup") != null);
        assertEquals(0, call("showEditGroup")[1]);
        assertEquals(List.of("Bánh", "Món chính", "Đồ uống"), step.groupDishes.stream().map(GroupDishModel::getName).collect(Collectors.toList()));
    }
}
