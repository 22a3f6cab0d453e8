/*
 * Robolectric tests of the return screens, run against StubServer on port 443 with a merchant
 * session signed in before each test. The request screen is opened for a return id, and clicking
 * its return button starts the intent that builds the return tool; that tool's fragments are taken
 * by index, 0 as the scan tab and 1 as the items list. waitUntil, scan and column let the main
 * looper run posted work before anything is read. giveBack chains them for one returned line: type
 * a quantity, scan, check the instruction text, click export and compare the toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.manage.order_return.details.RequestReturnDetailActivity;
import lozi.loship_merchant.screens.manage.order_return.details.return_tools.ReturnToolActivity;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import stubserver.StubServer;

/**
 * Returns: a return request opened from its id shows its lines and the return button; the return
 * tool takes the scanned lines back into the warehouse one by one and the request is done; a code
 * of no line and a code that is no QR code of a dish are refused, a line already back is refused
 * by the server; an unknown request is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ReturnsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before this class's tests, so every test here talks to the same server.
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    /**
     * Polls up to 750 times, idling the main looper and sleeping 20 ms on each pass, for roughly
     * 15 s at most. On timeout it returns without throwing, so the assertion after each call is
     * what reports a wait that never ended.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** What the camera hands the scanner's handler when it reads a code. */
    static void scan(ZBarScannerView.ResultHandler tab, String contents) throws Exception {
        // Result is built through its declared no-arg constructor made accessible, because the
        // test has no camera to produce one.
        Constructor<Result> make = Result.class.getDeclaredConstructor();
        make.setAccessible(true);
        Result result = make.newInstance();
        result.setContents(contents);
        tab.handleResult(result);
        // Idling the main looper here lets the handler's posted UI changes land before the caller
        // reads the instruction text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of one view of every laid-out row. */
    static List<String> column(RecyclerView rows, int id) {
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(id);
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    /** Types the quantity, scans the line's code, returns it and reads the answer. */
    private static void giveBack(ReturnScanFragment tab, String quantity, String code, String name, int told) throws Exception {
        ((EditText) tab.requireView().findViewById(R.id.edtQuantity)).setText(quantity);
        // The scan comes only after more than 400 ms of wall time since typing, with the main
        // looper idled every 20 ms meanwhile.
        long typed = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - typed > 400);
        scan(tab, code);
        assertEquals(name, ((TextView) tab.requireView().findViewById(R.id.tvInstruction)).getText().toString());
        // Clearing the toast record first makes the wait below end on this click's toast, not on
        // one left over from an earlier step.
        ShadowToast.reset();
        tab.requireView().findViewById(R.id.btnExport).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(tab.getString(told), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedLinesGoBackOneByOneAndTheRequestIsDone() throws Exception {
        RequestReturnDetailActivity detail = Robolectric.buildActivity(RequestReturnDetailActivity.class,
                RequestReturnDetailActivity.companion.createIntentForReturnCode(
                        Robolectric.buildActivity(android.app.Activity.class).get(), 951)).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // The request loads from the server, so the test waits until exactly one row shows a
        // return button before reading its code.
        waitUntil(() -> column(rows, R.id.btnReturnAction).size() == 1);
        assertEquals("RT951", column(rows, R.id.tvCode).get(0));
        rows.findViewById(R.id.btnReturnAction).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReturnToolActivity.class.getName(), next.getComponent().getClassName());

        // The tool is built from the exact intent the request screen started, so it gets the
        // extras that screen put there.
        ReturnToolActivity tool = Robolectric.buildActivity(ReturnToolActivity.class, next).setup().get();
        List<Fragment> tabs = tool.getSupportFragmentManager().getFragments();
        ReturnScanFragment tab = (ReturnScanFragment) tabs.get(0);
        RecyclerView items = tabs.get(1).requireView().findViewById(R.id.recycler_view);
        assertEquals(List.of("Nước mắm 1 lít", "Đường cát 1 kg"), column(items, R.id.tvCode));
        String processing = tool.getString(R.string.return_status_processing), done = tool.getString(R.string.return_status_done);
        assertEquals(List.of(processing, processing), column(items, R.id.tvStatus));
        TextView instruction = tab.requireView().findViewById(R.id.tvInstruction);

        // Valid JSON with an id that matches none of the request's lines gives the not-found text;
        // a string that is not JSON at all gives the wrong-QR text.
        scan(tab, "{\"id\":12345}");
        assertEquals(tool.getString(R.string.qr_not_found_dish), instruction.getText().toString());
        scan(tab, "not a code");
        assertEquals(tool.getString(R.string.qr_dish_wrong), instruction.getText().toString());

        giveBack(tab, "2", "{\"id\":77011}", "Nước mắm 1 lít", R.string.return_success_messsage);
        assertFalse(tool.isFinishing());
        giveBack(tab, "1", "{\"id\":77013}", "Đường cát 1 kg", R.string.return_success_messsage);
        assertTrue(tool.isFinishing());
        // The server's view of request 951 is read directly, to confirm the finish matches what
        // the server holds.
        assertTrue(ReturnRequestUseCase.getInstance().getRequestReturnOrder(951).blockingFirst().isReturnDone());
        // The items tab and the request's screen follow the finished request.
        waitUntil(() -> column(items, R.id.tvStatus).equals(List.of(done, done)));
        assertEquals(List.of(done, done), column(items, R.id.tvStatus));
        assertEquals(List.of(), column(rows, R.id.btnReturnAction));

        // A tool opened before still offers a line: the server refuses it, the tool stays.
        ReturnScanFragment stale = (ReturnScanFragment) Robolectric.buildActivity(ReturnToolActivity.class, next).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
        giveBack(stale, "1", "{\"id\":77013}", "Đường cát 1 kg", R.string.unknown_error_message);
        assertFalse(stale.requireActivity().isFinishing());
    }

    @Test
    public void unknownRequestIsToldAndItsScreenCloses() throws Exception {
        RequestReturnDetailActivity detail = Robolectric.buildActivity(RequestReturnDetailActivity.class,
                RequestReturnDetailActivity.companion.createIntentForReturnCode(
                        Robolectric.buildActivity(android.app.Activity.class).get(), 999)).setup().get();
        // A missing request closes the screen; the toast is read only after the wait, since the
        // close and the toast come from the server's answer.
        waitUntil(detail::isFinishing);
        assertEquals(detail.getString(R.string.return_request_not_found), ShadowToast.getTextOfLatestToast());
    }
}
