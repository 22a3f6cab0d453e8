/*
 * Opens the menu tool for eatery 501 in Robolectric and drives its presenters, fragments and drag
 * callbacks, checking each change in the presenters' state and in the menu the StubServer returns.
 * Before each test, open starts the server, initialises ApiClient2, signs in and opens
 * MenuToolActivity, then waits until the fragment in fragment_container is the group list with
 * more than one group loaded; menu keeps that list's presenter. Tests move between screens by
 * calling presenter methods or tapping views, then poll top() with MenuToolTest.await until the
 * expected fragment is there. server() and serverDish fetch the menu again on each call, so each
 * assertion reads what the server holds at that moment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.esafirm.imagepicker.features.ImagePickerActivity;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.menu_tool.MenuToolActivity;
import stubserver.StubServer;

/**
 * The menu tool's jobs as home opens it (MenuToolActivity.createIntent) and its list opens each
 * editor through MenuToolNavigator, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * The activity opened for eatery 501 in open(); top() reads its fragment_container.
     */
    MenuToolActivity activity;
    /**
     * The group list's presenter, captured once loaded; its groups field is the menu as the screen
     * holds it, and a reload assigns a new list, which the stale-order test detects by reference.
     */
    MenuGroupPresenter menu;

    @Before
    public void open() throws Exception {
        StubServer.start(443);
        ApiClient2.init();
        MerchantSession.signIn();
        activity = Robolectric.buildActivity(MenuToolActivity.class,
                MenuToolActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        // Waits for three things: the group list on top, its presenter's groups loaded, and at
        // least two groups, since the tests index groups 0 and 1.
        MenuToolTest.await(() -> top() instanceof GroupDishCollectionFragment
                && ((GroupDishCollectionFragment) top()).presenter.groups != null
                && ((GroupDishCollectionFragment) top()).presenter.groups.size() > 1);
        menu = ((GroupDishCollectionFragment) top()).presenter;
    }

    /**
     * Whatever fragment fills fragment_container now; moving between screens replaces it, so
     * successive calls can return different fragments.
     */
    Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Fetches eatery 501's menu again, blocking on the first emission, so callers see what the
     * server has stored.
     */
    static List<GroupDishModel> server() {
        return ApiClient2.createService(EateryService.class).getMenu(501).blockingFirst().getData();
    }

    /**
     * Walks every dish of every group for a matching id and returns the first match, or null when
     * no group holds it.
     */
    static DishModel serverDish(int id) {
        for (GroupDishModel g : server()) for (DishModel d : g.getDishes()) if (d.getId() == id) return d;
        return null;
    }

    @Test
    public void aGroupsDishesOpenAndADishIsEdited() throws Exception {
        // moveDish with a group's first dish and that same group brings up the dish screen for
        // that dish, as the wait for MenuToolDishFragment showing Bún bò Huế expects.
        menu.moveDish(menu.groups.get(0).getDishes().get(0), menu.groups.get(0));
        MenuToolTest.await(() -> top() instanceof MenuToolDishFragment && top().getView() != null
                && MenuToolTest.texts(top().getView()).contains("Bún bò Huế"));
        assertTrue(MenuToolTest.texts(top().getView()).toString(), MenuToolTest.texts(top().getView()).contains("Bún bò Huế"));

        // editDish opens the dish form for group 0's second dish, which the server checks below
        // find as dish 112.
        menu.editDish(menu.groups.get(0), menu.groups.get(0).getDishes().get(1));
        MenuToolTest.await(() -> top() instanceof DishEditFragment);
        DishEditContract edit = ((DishEditFragment) top()).presenter;
        // The assertions after the submit expect the name and price typed into the form, whatever
        // these two direct presenter calls did first.
        edit.updateDish("", "60000", "");
        edit.updateDish("Bún bò đặc biệt", "15000", "");
        android.view.View form = top().getView();
        ((android.widget.EditText) form.findViewById(R.id.edt_name)).setText("Bún bò đặc biệt");
        ((android.widget.EditText) form.findViewById(R.id.edt_price)).setText("60000");
        // Waiting for the form to leave the top comes before reading dish 112 from the server.
        MenuToolTest.tap(form.findViewById(R.id.tv_submit));
        MenuToolTest.await(() -> !(top() instanceof DishEditFragment));
        assertEquals("Bún bò đặc biệt", serverDish(112).getName());
        assertEquals(60000d, serverDish(112).getPrice(), 0);
    }

    /** The dish form's active switch, with the storage permission not granted, turns the dish off and on again. */
    @Test
    public void aDishIsTurnedOffAndOnWithItsSwitch() throws Exception {
        // The same dish form as above (group 0's second dish, id 112); its tgb_active view sets
        // whether the dish is active.
        menu.editDish(menu.groups.get(0), menu.groups.get(0).getDishes().get(1));
        MenuToolTest.await(() -> top() instanceof DishEditFragment && top().getView() != null);
        android.view.View active = top().getView().findViewById(R.id.tgb_active);
        // Scrolled to, as a user does.
        active.requestRectangleOnScreen(new android.graphics.Rect(0, 0, active.getWidth(), active.getHeight()), true);
        // Each tap flips the server's active flag for dish 112; the await polls serverDish until
        // the change is stored and the assertion then restates it.
        MenuToolTest.tap(active);
        MenuToolTest.await(() -> !serverDish(112).isActive());
        assertEquals(false, serverDish(112).isActive());
        MenuToolTest.tap(active);
        MenuToolTest.await(() -> serverDish(112).isActive());
        assertEquals(true, serverDish(112).isActive());
    }

    @Test
    public void aDishIsHiddenAndShownAgain() throws Exception {
        // Group 1's first dish; its availability is set through the presenter directly, with no
        // screen between.
        GroupDishModel group = menu.groups.get(1);
        DishModel dish = group.getDishes().get(0);
        menu.updateDishAvailability(group, dish, false);
        MenuToolTest.await(() -> !serverDish(dish.getId()).isAvailableForSale());
        assertEquals(false, serverDish(dish.getId()).isAvailableForSale());
        menu.updateDishAvailability(group, dish, true);
        MenuToolTest.await(() -> serverDish(dish.getId()).isAvailableForSale());
        assertEquals(true, serverDish(dish.getId()).isAvailableForSale());
    }

    @Test
    public void aGroupIsAddedAndRenamed() throws Exception {
        // showEateryDetail opens the group form, used here to create a group.
        menu.showEateryDetail();
        MenuToolTest.await(() -> top() instanceof GroupDishEditFragment);
        GroupDishEditPresenter form = ((GroupDishEditFragment) top()).presenter;
        // An empty name first, then a real one; the final server list has exactly three groups, so
        // the two calls together add one group.
        form.createGroupDish("", false);
        form.createGroupDish("Tráng miệng", false);
        MenuToolTest.await(() -> menu.groups.size() == 3);
        assertEquals("Tráng miệng", menu.groups.get(2).getName());
        // A new group is on sale from the start.
        assertEquals(true, menu.groups.get(2).isAvailableForSale());

        // openGroupDetail brings up the same form for group 1; waiting for presenter.groupDish
        // keeps the rename from running before the group is loaded.
        menu.openGroupDetail(menu.groups.get(1));
        MenuToolTest.await(() -> top() instanceof GroupDishEditFragment && top() != null
                && ((GroupDishEditFragment) top()).presenter.groupDish != null);
        ((GroupDishEditFragment) top()).presenter.updateGroupDish("Nước uống", false);
        MenuToolTest.await(() -> "Nước uống".equals(menu.groups.get(1).getName()));
        // The server's order is the first group, the renamed second and the new third, so creating
        // appends and renaming keeps the group's place.
        assertEquals(List.of("Món chính", "Nước uống", "Tráng miệng"),
                server().stream().map(GroupDishModel::getName).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aDishGetsACustomWithAChoice() throws Exception {
        // Opens group 0's first dish (id 111 on the server) in the dish screen; dish keeps that
        // screen's presenter, whose dish field the checks below poll.
        menu.moveDish(menu.groups.get(0).getDishes().get(0), menu.groups.get(0));
        MenuToolTest.await(() -> top() instanceof MenuToolDishFragment);
        MenuToolDishFragment dishScreen = (MenuToolDishFragment) top();
        DishCustomListPresenter dish = dishScreen.presenter;
        // Its price edited first: the dish screen keeps the new price once a custom is added.
        MenuToolTest.await(() -> dishScreen.getView().findViewById(R.id.btn_dish_edit) != null);
        // btn_dish_edit opens the dish form over the dish screen; after submit the wait requires
        // top() to be that very same fragment again.
        MenuToolTest.tap(dishScreen.getView().findViewById(R.id.btn_dish_edit));
        MenuToolTest.await(() -> top() instanceof DishEditFragment && top().getView() != null);
        // The price's title reads the least a dish may cost, with its unit.
        assertEquals("Giá (tối thiểu " + CurrencyFormatter.formatNumber(20000) + "đ) *",
                ((android.widget.TextView) top().getView().findViewById(R.id.tv_title_price)).getText().toString());
        ((android.widget.EditText) top().getView().findViewById(R.id.edt_price)).setText("50000");
        MenuToolTest.tap(top().getView().findViewById(R.id.tv_submit));
        MenuToolTest.await(() -> top() == dishScreen && dish.dish.getPrice() == 50000d);
        // openDish with the screen's own dish opens the custom form; submitting with only a name
        // typed adds one custom to the dish.
        dish.openDish(dish.dish);
        MenuToolTest.await(() -> top() instanceof DishCustomEditFragment);
        ((android.widget.EditText) top().getView().findViewById(R.id.edt_name)).setText("Kích cỡ");
        MenuToolTest.tap(top().getView().findViewById(R.id.tv_submit));
        MenuToolTest.await(() -> dish.dish.getCustoms().size() == 1);
        // The price set before adding the custom is kept: 50000 in the presenter's dish and
        // "50,000 đ" on the screen.
        assertEquals(50000d, dish.dish.getPrice(), 0);
        assertTrue(MenuToolTest.texts(dishScreen.getView()).toString(), MenuToolTest.texts(dishScreen.getView()).contains("50,000 đ"));
        // A new custom is shown and on sale, as a new dish is.
        assertTrue(dish.dish.getCustoms().get(0).getActive() && dish.dish.getCustoms().get(0).isAvailableForSale());
        // openCustom opens the option form for the new custom, where one option, Lớn at 5000, is
        // added.
        dish.openCustom(dish.dish.getCustoms().get(0));
        MenuToolTest.await(() -> top() instanceof CustomOptionEditFragment);
        CustomOptionPresenter option = ((CustomOptionEditFragment) top()).presenter;
        option.addOption("Lớn", "5.000");
        android.view.View optionForm = top().getView();
        ((android.widget.EditText) optionForm.findViewById(R.id.edt_name)).setText("Lớn");
        ((android.widget.EditText) optionForm.findViewById(R.id.edt_price)).setText("5000");
        MenuToolTest.tap(optionForm.findViewById(R.id.tv_submit));
        MenuToolTest.await(() -> dish.dish.getCustoms().get(0).getCustomOptions().size() == 1);
        assertEquals("Lớn", dish.dish.getCustoms().get(0).getCustomOptions().get(0).getValue());
        // The server holds exactly one option for dish 111's custom, so the direct addOption call
        // and the form submit together add one.
        assertEquals("Lớn", serverDish(111).getCustoms().get(0).getCustomOptions().get(0).getValue());
        assertEquals(1, serverDish(111).getCustoms().get(0).getCustomOptions().size());
        assertTrue(serverDish(111).getCustoms().get(0).getCustomOptions().get(0).isActive()
                && serverDish(111).getCustoms().get(0).getCustomOptions().get(0).isAvailableForSale());
        // The dish screen shows its dish once, however often it was shown again.
        assertEquals(1, MerchantAdsTest.items(dishScreen, MenuDishItem.class).size());
    }

    @Test
    public void aDishMovesToAnotherGroupAndAStaleOrderReloads() throws Exception {
        GroupDishModel from = menu.groups.get(0), to = menu.groups.get(1);
        // Moves group 0's first dish (111) into group 1, passing position 1; group 1 has id 12 on
        // the server, which then lists its dishes as 111 then 121.
        menu.moveDishToGroup(from, to, from.getDishes().get(0), 1);
        MenuToolTest.await(() -> serverDish(111).getGroupDishId() == 12);
        assertEquals(List.of(111, 121), server().get(1).getDishes().stream().map(DishModel::getId)
                .collect(java.util.stream.Collectors.toList()));

        // Kept to detect a reload by reference.
        List<GroupDishModel> before = menu.groups;
        // Overwrites the target group's dish-id hash with a value the test sets; the expected
        // result is a menu reload without the move, so dish 112 stays in group 11 and group 1
        // keeps two dishes.
        to.setHashDishIds("cu");
        menu.moveDishToGroup(from, to, from.getDishes().get(1), 1);
        MenuToolTest.await(() -> menu.groups != before && menu.groups.size() > 1);
        assertEquals(11, serverDish(112).getGroupDishId());
        assertEquals(2, menu.groups.get(1).getDishes().size());
    }
    @Test
    public void aDishWithPriceAndPhotoIsAddedToTheGroupChosen() throws Exception {
        // moveGroup on group 0 opens the dish form for a new dish.
        menu.moveGroup(menu.groups.get(0));
        MenuToolTest.await(() -> top() instanceof DishEditFragment);
        DishEditPresenter form = (DishEditPresenter) ((DishEditFragment) top()).presenter;
        // createDish and saveMenuData here lead to the group picker; the dish counted below is the
        // one made by the second createDish, after the photo is uploaded.
        form.createDish("Bún chả", "50000", "");
        form.saveMenuData();
        MenuToolTest.await(() -> top() instanceof GroupDishSelectFragment);
        ((GroupDishSelectFragment) top()).presenter.removeDish(menu.groups.get(1));
        ((GroupDishSelectFragment) top()).presenter.submit();
        MenuToolTest.await(() -> top() instanceof DishEditFragment);
        // The photo is picked as on the screen: its button opens the image picker, which hands the
        // system chooser's pick back; the screen reads the photo (loadPhoto) and uploads it.
        java.io.File photo = java.io.File.createTempFile("dish", ".jpg");
        // An 800x800 RGB JPEG written with javax.imageio, which these tests can use because
        // Robolectric runs on the desktop JVM.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(800, 800, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Granting READ_MEDIA_IMAGES and CAMERA on the application's shadow makes any permission
        // check behind the add-photo button pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.CAMERA);
        android.view.View addPhoto = top().getView().findViewById(R.id.btn_add_image);
        assertTrue(addPhoto.isShown() && addPhoto.getWidth() > 0 && addPhoto.isEnabled());
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The two loops before this read away any earlier recorded starts, so the next start read
        // is the picker this click opens.
        addPhoto.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The image picker is built from the intent it was started with; it starts the system
        // chooser for a result, which is answered with the photo file's Uri as a pick would be.
        ImagePickerActivity pickerScreen = Robolectric.buildActivity(ImagePickerActivity.class, picker.intent).setup().get();
        Intent chooser = shadowOf(pickerScreen).getNextStartedActivityForResult().intent;
        shadowOf(pickerScreen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The picker's result code and data go back to the menu tool under the intent it started,
        // so its result handling reads the photo and uploads it.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(pickerScreen).getResultCode(), shadowOf(pickerScreen).getResultIntent());
        // imageUrl only becomes non-empty once the upload has answered.
        MenuToolTest.await(() -> !form.imageUrl.isEmpty());
        assertTrue("the picked photo was not uploaded", !form.imageUrl.isEmpty());
        // The form shows the photo taken: no warning, its button offers to change it.
        assertEquals(android.view.View.GONE, top().getView().findViewById(R.id.tv_warning_image).getVisibility());
        assertTrue(top().getView().findViewById(R.id.btn_add_image_another).isShown() && !addPhoto.isShown());
        // The dish is created again, now that its photo is set.
        form.createDish("Bún chả", "50000", "");
        MenuToolTest.await(() -> menu.groups.get(1).getDishes().size() == 2);
        DishModel added = server().get(1).getDishes().get(1);
        assertEquals("Bún chả", added.getName());
        assertEquals(50000d, added.getPrice(), 0);
        assertEquals(form.imageUrl, added.getImage());
        assertEquals(true, added.isAvailableForSale());
        // Its photo is served where the upload said, and the dish opens with its rows.
        try (java.io.InputStream served = new java.net.URL(added.getImage()).openStream()) {
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
        // Opening the new dish (group 1's second) shows the dish screen with that dish loaded.
        menu.moveDish(menu.groups.get(1).getDishes().get(1), menu.groups.get(1));
        MenuToolTest.await(() -> top() instanceof MenuToolDishFragment && ((MenuToolDishFragment) top()).presenter.dish != null);
        assertEquals("Bún chả", ((MenuToolDishFragment) top()).presenter.dish.getName());
    }

    @Test
    public void aDishEditedIntoAnotherGroupMovesThere() throws Exception {
        // Group 1's first dish is edited; in the group picker reached through saveMenuData,
        // removeDish is called with group 0, and the update is expected to put the dish in group
        // 11, the first group.
        menu.editDish(menu.groups.get(1), menu.groups.get(1).getDishes().get(0));
        MenuToolTest.await(() -> top() instanceof DishEditFragment);
        DishEditContract form = ((DishEditFragment) top()).presenter;
        form.saveMenuData();
        MenuToolTest.await(() -> top() instanceof GroupDishSelectFragment);
        GroupDishSelectPresenter picker = ((GroupDishSelectFragment) top()).presenter;
        picker.removeDish(menu.groups.get(0));
        picker.submit();
        MenuToolTest.await(() -> top() instanceof DishEditFragment);
        // The id is read before updateDish, so the wait can find the dish whichever group it ends
        // up in.
        int id = menu.groups.get(1).getDishes().get(0).getId();
        form.updateDish(menu.groups.get(1).getDishes().get(0).getName(), "30000", "");
        MenuToolTest.await(() -> serverDish(id).getGroupDishId() == 11);
        assertEquals(11, serverDish(id).getGroupDishId());
    }

    @Test
    public void savingTheMenuOffersAdsAndItsButtonOpensThem() throws Exception {
        GroupDishCollectionFragment list = (GroupDishCollectionFragment) top();
        // tvDone in the list's action bar saves the menu; the ads offer comes up as a dialog
        // fragment tagged showDialogRecommendAdsFromCreateMenu.
        MenuToolTest.tap(list.actionBar.findViewById(R.id.tvDone));
        MenuToolTest.await(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("showDialogRecommendAdsFromCreateMenu") != null);
        AdsRecommendDialog offer = (AdsRecommendDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("showDialogRecommendAdsFromCreateMenu");
        assertTrue(MenuToolTest.texts(offer.getView()).toString(), MenuToolTest.texts(offer.getView())
                .contains(activity.getString(R.string.dialog_recommend_ads_after_create_menu)));
        // The view with id cancel is the one expected to open MerchantAdsActivity and finish the
        // menu tool, as the checks below require.
        offer.getView().findViewById(R.id.cancel).performClick();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantAdsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The ads offer after saving, closed with the back key, closes alone: the menu tool stays open. */
    @Test
    public void theAdsOfferClosedWithBackLeavesTheMenuOpen() throws Exception {
        GroupDishCollectionFragment list = (GroupDishCollectionFragment) top();
        MenuToolTest.tap(list.actionBar.findViewById(R.id.tvDone));
        MenuToolTest.await(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("showDialogRecommendAdsFromCreateMenu") != null);
        android.app.Dialog offer = ((AdsRecommendDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("showDialogRecommendAdsFromCreateMenu")).requireDialog();
        // A full back press, down then up, sent to the dialog itself; idling the main looper runs
        // the dismissal before the checks.
        offer.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        offer.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is gone, while the activity is not finishing and the group list is still on
        // top.
        assertTrue(!offer.isShowing() && !activity.isFinishing() && top() == list);
    }

    @Test
    public void aDishDraggedBelowTheNextIsSavedInThatOrder() throws Exception {
        GroupDishCollectionFragment list = (GroupDishCollectionFragment) top();
        // SORT mode makes dish rows draggable; the wait makes sure row 3 is laid out before it is
        // used.
        list.onSortChanged(TypeSortDrag.SORT);
        RecyclerView rows = list.recyclerView;
        MenuToolTest.await(() -> rows.findViewHolderForAdapterPosition(3) != null);
        // ItemTouchHelper keeps its callback in the private field mCallback; reading it by
        // reflection lets the test call the drag steps directly, in the order a touch drag makes
        // them.
        java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(list.itemTouchHelper);
        RecyclerView.ViewHolder dish = rows.findViewHolderForAdapterPosition(2), next = rows.findViewHolderForAdapterPosition(3);
        // Row 2 (a dish) can move, while row 0 (the header) has no movement flags.
        assertTrue(drag.getMovementFlags(rows, dish) != 0);
        assertEquals(0, drag.getMovementFlags(rows, rows.findViewHolderForAdapterPosition(0)));
        // Selected for drag, onMove accepting the swap, onMoved from 2 to 3, then release to idle;
        // after the release the server is polled for the new order.
        drag.onSelectedChanged(dish, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(drag.onMove(rows, dish, next));
        drag.onMoved(rows, dish, 2, next, 3, 0, 0);
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        // Dish 112 is first on the server; server and presenter both list 112 then 111.
        MenuToolTest.await(() -> server().get(0).getDishes().get(0).getId() == 112);
        assertEquals(List.of(112, 111), server().get(0).getDishes().stream().map(DishModel::getId)
                .collect(java.util.stream.Collectors.toList()));
        assertEquals(List.of(112, 111), menu.groups.get(0).getDishes().stream().map(DishModel::getId)
                .collect(java.util.stream.Collectors.toList()));
    }

    /** A group dragged by its handle above the first one stays there, dishes and all, when the menu shows again. */
    @Test
    public void aGroupDraggedAboveTheFirstKeepsItsDishesWhenTheMenuShowsAgain() throws Exception {
        GroupDishCollectionFragment list = (GroupDishCollectionFragment) top();
        GroupDishModel first = menu.groups.get(0), second = menu.groups.get(1);
        RecyclerView rows = list.recyclerView;
        // The header's sortButton switches the list to sorting groups; the wait checks that the
        // second group row became sortable.
        MenuToolTest.tap(((MenuHeaderViewHolder) rows.findViewHolderForAdapterPosition(0)).sortButton);
        MenuToolTest.await(() -> MerchantAdsTest.items(list, GroupDishItem.class).get(1).sortable);
        android.view.View handle = MerchantAdsTest.view(list, MerchantAdsTest.items(list, GroupDishItem.class).get(1))
                .findViewById(R.id.iv_drag);
        assertTrue(handle.isShown());
        // A DOWN touch on the handle starts the drag; the wait expects the dish rows to be gone,
        // leaving header and group rows, so position 2 is the second group.
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        MenuToolTest.await(() -> MerchantAdsTest.items(list, DishItem.class).isEmpty() && rows.findViewHolderForAdapterPosition(2) != null);
        java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(list.itemTouchHelper);
        RecyclerView.ViewHolder dragged = rows.findViewHolderForAdapterPosition(2), above = rows.findViewHolderForAdapterPosition(1);
        // Moving row 2 above row 1 puts the second group first; after release, tvDone ends sorting
        // and the wait expects dish rows back.
        assertTrue(drag.onMove(rows, dragged, above));
        drag.onMoved(rows, dragged, 2, above, 1, 0, 0);
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        MenuToolTest.tap(list.actionBar.findViewById(R.id.tvDone));
        MenuToolTest.await(() -> !MerchantAdsTest.items(list, DishItem.class).isEmpty());
        java.util.List<String> shown = new java.util.ArrayList<>(), expected = new java.util.ArrayList<>();
        // Each group row and each of its dish rows adds the group's name, so the screen order is
        // read as a list of names.
        for (Object row : MerchantAdsTest.items(list, AdapterItem.class)) {
            if (row instanceof GroupDishItem) shown.add(((GroupDishItem) row).group.getName());
            if (row instanceof DishItem) shown.add(((DishItem) row).group.getName());
        }
        // Expected: each group's name once for its row plus once per dish (hence the <= bound),
        // the second group first; a group with two dishes gives three names.
        for (GroupDishModel g : List.of(second, first)) {
            for (int i = 0; i <= g.getDishes().size(); i++) expected.add(g.getName());
        }
        // Only the leading rows are compared, so any rows after the two groups do not count.
        assertEquals(expected, shown.subList(0, expected.size()));
    }
}
