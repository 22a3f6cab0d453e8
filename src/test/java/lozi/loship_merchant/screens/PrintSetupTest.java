/*
 * Drives PrintSetupActivity under Robolectric and checks its switch and status text. One test
 * clicks the switch on and off. Each time it checks the status text and the print mode stored in
 * LoshipPreferences, and it checks that a freshly built second activity starts checked. The other
 * test starts and destroys ServicePrintWithWebView and waits for the status text to follow the
 * service. The server is started once for the class, before any activity is built.
 */
package lozi.loship_merchant.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import android.os.Looper;

import lozi.loship_merchant.app.ServicePrintWithWebView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.print.PrintSetupActivity;
import lozi.loship_merchant.widget.ThreeStateSwitch;
import stubserver.StubServer;
import unnamed.LoshipPreferences;

/** The merchant tab's print button opens PrintSetupActivity; its switch picks the receipt printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintSetupTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The Application's start trusts the stand-in server's certificate, which its start makes.
        StubServer.start(443);
    }

    @Test
    public void switchTurnsReceiptPrintingOnAndOffAndItIsKept() {
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // and the width check below can pass.
        PrintSetupActivity activity = Robolectric.buildActivity(PrintSetupActivity.class).setup().get();
        ThreeStateSwitch sw = activity.findViewById(R.id.printSwitch);
        TextView status = activity.findViewById(R.id.viewStatus);
        // The switch starts off, so the first click below turns printing on rather than off.
        assertFalse(sw.isChecked());
        assertEquals(activity.getString(R.string.print_not_connect), status.getText().toString());
        // isShown alone passes for a view of zero size; the width check proves the status text was
        // really laid out.
        assertTrue("the printer's status shows beside its switch", status.isShown() && status.getWidth() > 0);

        // One click moves the switch to checked and stores PRINT_ORDER_ALL as the print mode.
        sw.performClick();
        assertTrue(sw.isChecked());
        assertEquals("PRINT_ORDER_ALL", LoshipPreferences.requireInstance().getPrintMode());
        assertEquals(activity.getString(R.string.print_connect), status.getText().toString());

        // A new screen shows the printer chosen and connected.
        PrintSetupActivity again = Robolectric.buildActivity(PrintSetupActivity.class).setup().get();
        // The second activity reads the mode back from the preferences, not from the first
        // activity, so this shows the choice was kept.
        assertTrue(((ThreeStateSwitch) again.findViewById(R.id.printSwitch)).isChecked());

        // Clicking the first activity's switch again turns it back off and stores PRINT_OFF; the
        // second activity is not touched.
        sw.performClick();
        assertFalse(sw.isChecked());
        assertEquals("PRINT_OFF", LoshipPreferences.requireInstance().getPrintMode());
        assertEquals(activity.getString(R.string.print_not_connect), status.getText().toString());
        // Its bar names it, and its back arrow closes it.
        lozi.loship_merchant.widget.ActionbarUser bar = activity.findViewById(R.id.action_bar);
        assertEquals(activity.getString(R.string.merchant_tab_config_print), bar.titleView.getText().toString());
        assertTrue(bar.backIcon.isShown());
        // The back arrow finishes the activity rather than navigating elsewhere.
        bar.backIcon.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsThePrinterStateThePrintServiceReports() throws Exception {
        PrintSetupActivity activity = Robolectric.buildActivity(PrintSetupActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.viewStatus);

        // create() runs only the service's onCreate; the status change it causes reaches the
        // activity later, so the loop below waits for it.
        ServiceController<ServicePrintWithWebView> service = Robolectric.buildService(ServicePrintWithWebView.class).create();
        // Polls at most 100 times, sleeping 20 ms and draining the main looper each round, about
        // two seconds in all, so work posted from other threads gets to run.
        for (int i = 0; i < 100 && !status.getText().toString().equals(activity.getString(R.string.print_connect)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.print_connect), status.getText().toString());

        // Destroying the service must turn the status back to not connected once the main looper
        // runs what was posted.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.print_not_connect), status.getText().toString());
    }
}
