/*
 * Drives GroupDishSelectPresenter directly, with a recording view (Picker) that turns each view
 * callback into a text row. An EventBus subscription collects whatever the presenter posts. Each
 * test plays a sequence of group choices, new-group entries and a submit, then compares the row
 * log and the single event that was handed on. Both lists are instance fields, and JUnit builds a
 * new instance for each test method, so the logs never mix between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * The dish editor's group picker (GroupDishSelectPresenter): one group, or one new group, is
 * chosen, and submitting hands the choice to the dish editor on the EventBus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupPickerTest {
    /**
     * The rows appear in call order, and the assertions compare that exact sequence.
     */
    final List<String> rows = new ArrayList<>();
    final List<Event> events = new ArrayList<>();

    /**
     * Callbacks whose output no test checks do nothing; the others record the group name, or the
     * text and flag, so the log shows what the presenter asked the view to do.
     */
    class Picker implements GroupDishSelectView {
        public void showGroupsLoading() { }
        public void showGroupDetail(ArrayList<GroupDishModel> list, GroupDishModel group) { rows.add("chosen " + group.getName()); }
        public void showDishPicker(ArrayList<GroupDishModel> list, GroupDishModel group) { rows.add("unchosen " + group.getName()); }
        public void showSojuInfo(EaterySojuModel eatery, ArrayList<GroupDishModel> list) { }
        public void showError() { rows.add("ask name"); }
        public void updateGroups(ArrayList<GroupDishModel> list, String text, boolean extra) { rows.add("new " + text + " " + extra); }
        public void showMessage(String text, boolean extra) { rows.add("new dropped " + text); }
        public void finish() { rows.add("closed"); }
    }

    /**
     * The model gets only an id and a name; the presenter steps used here need nothing more.
     */
    static GroupDishModel group(int id, String name) {
        GroupDishModel group = new GroupDishModel();
        group.setId(id);
        group.setName(name);
        return group;
    }

    GroupDishSelectPresenter picker(ArrayList<GroupDishModel> groups) {
        GroupDishSelectPresenter presenter = new GroupDishSelectPresenter(new Picker());
        // An empty EaterySojuModel is enough, because these tests only exercise group selection.
        presenter.setData(new EaterySojuModel(), groups);
        return presenter;
    }

    @Test
    public void choosingAGroupThenANewOneHandsOnTheNewOne() {
        // The subscription starts before any presenter call, so nothing posted during the sequence
        // is missed.
        Disposable d = EventBus.getInstance().subscribe(events::add);
        ArrayList<GroupDishModel> groups = new ArrayList<>(List.of(group(11, "MÓN CHÍNH"), group(12, "ĐỒ UỐNG")));
        GroupDishSelectPresenter presenter = picker(groups);
        presenter.removeDish(groups.get(0));
        presenter.removeDish(groups.get(1));
        // In the expected log, choosing the second group first unchooses the first. An empty name
        // adds only an "ask name" row and creates no new group. The named new group unchooses the
        // chosen one.
        presenter.renameCollection("", false);
        presenter.createCollection("", true);
        presenter.createCollection("TRÁNG MIỆNG", true);
        presenter.submit();
        // Idling lets anything the presenter posted to the main looper reach the subscriber before
        // it is disposed.
        shadowOf(Looper.getMainLooper()).idle();
        // Disposing stops this test's subscriber from collecting events in later tests.
        d.dispose();

        assertEquals(List.of("chosen MÓN CHÍNH", "unchosen MÓN CHÍNH", "chosen ĐỒ UỐNG", "ask name",
                "unchosen ĐỒ UỐNG", "new TRÁNG MIỆNG true", "closed"), rows);
        // Exactly one event means only the final choice is handed on, not each intermediate one.
        assertEquals(1, events.size());
        assertEquals("CREATE_DISH_SELECT_NEW_GROUP_DISH", events.get(0).getKey());
        // For a new group the value is a PathFlag carrying the name and the flag that
        // createCollection was given.
        PathFlag chosen = (PathFlag) ((ValueEvent) events.get(0)).getValue();
        assertEquals("TRÁNG MIỆNG", chosen.getText());
        assertEquals(true, chosen.isEnabled());
    }

    @Test
    public void aGroupChosenAfterANewOneReplacesIt() {
        Disposable d = EventBus.getInstance().subscribe(events::add);
        ArrayList<GroupDishModel> groups = new ArrayList<>(List.of(group(11, "MÓN CHÍNH")));
        GroupDishSelectPresenter presenter = picker(groups);
        presenter.createCollection("MỚI", false);
        presenter.removeDish(groups.get(0));
        presenter.submit();
        shadowOf(Looper.getMainLooper()).idle();
        d.dispose();

        // The reverse order: the new group "MỚI" is recorded, then dropped when the existing group
        // is chosen. The handed-on event is the plain-group key, whose value is the model with id
        // 11.
        assertEquals(List.of("new MỚI false", "new dropped MỚI", "chosen MÓN CHÍNH", "closed"), rows);
        assertEquals("CREATE_DISH_SELECT_GROUP_DISH", events.get(0).getKey());
        assertEquals(11, ((GroupDishModel) ((ValueEvent) events.get(0)).getValue()).getId());
    }
}
