/*
 * The test subscribes to the event bus before the service starts, so no status is missed, then
 * drives the service through create, start and destroy, checking both the events and the printer
 * field's status.
 */
package lozi.loship_merchant.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import lozi.loship_merchant.models.events.PrintStatus;
import lozi.loship_merchant.models.events.PrintStatusEvent;
import unnamed.EventBusHolder;

/** The print service connects to the printer when it starts, reports it ready, and reports it gone when it stops. */
@RunWith(RobolectricTestRunner.class)
public class ServicePrintWithWebViewTest {

    @Test
    public void reportsThePrinterConnectedThenDisconnected() throws Exception {
        // A CopyOnWriteArrayList, because events may arrive on another thread while the test
        // thread polls the list and reads from it.
        List<PrintStatus> statuses = new CopyOnWriteArrayList<>();
        Disposable subscription = EventBusHolder.getEventSubject().subscribe(event -> {
            if (event instanceof PrintStatusEvent) statuses.add(((PrintStatusEvent) event).getStatus());
        });
        ServiceController<ServicePrintWithWebView> controller = Robolectric.buildService(ServicePrintWithWebView.class).create().startCommand(0, 1);
        // Waits up to 100 rounds of 20 ms, about two seconds, for three statuses; on timeout the
        // loop simply ends and the asserts check whatever arrived.
        for (int i = 0; i < 100 && statuses.size() < 3; i++) Thread.sleep(20);

        assertEquals(PrintStatus.CONNECTED, statuses.get(0));
        assertTrue(statuses.stream().allMatch(s -> s == PrintStatus.CONNECTED));
        assertEquals(1, controller.get().printer.getStatus());

        controller.destroy();
        // Disposed before the last check so no later event changes the list; nothing waits here,
        // so DISCONNECTED must already be posted when destroy returns.
        subscription.dispose();
        assertEquals(PrintStatus.DISCONNECTED, statuses.get(statuses.size() - 1));
        assertEquals(0, controller.get().printer.getStatus());
    }
}
