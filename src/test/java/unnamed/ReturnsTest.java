package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.manage.order_return.details.RequestReturnDetailActivity;
import lozi.loship_merchant.screens.manage.order_return.details.return_tools.ReturnToolActivity;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import stubserver.StubServer;

/**
 * Returns: a return request opened from its id shows its line and the return button; the return
 * tool takes the scanned line back into the warehouse and the request is done; a code of no line
 * and a code that is no QR code of a dish are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** What the camera hands the scanner's handler when it reads a code. */
    static void scan(ZBarScannerView.ResultHandler tab, String contents) throws Exception {
        Constructor<Result> make = Result.class.getDeclaredConstructor();
        make.setAccessible(true);
        Result result = make.newInstance();
        result.setContents(contents);
        tab.handleResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scannedLineGoesBackAndTheRequestIsDone() throws Exception {
        RequestReturnDetailActivity detail = Robolectric.buildActivity(RequestReturnDetailActivity.class,
                RequestReturnDetailActivity.companion.createIntentForReturnCode(
                        Robolectric.buildActivity(android.app.Activity.class).get(), 951)).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        waitUntil(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 3000);
            return rows.findViewById(R.id.btnReturnAction) != null;
        });
        assertEquals("RT951", ((TextView) rows.findViewById(R.id.tvCode)).getText().toString());
        rows.findViewById(R.id.btnReturnAction).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReturnToolActivity.class.getName(), next.getComponent().getClassName());

        ReturnToolActivity tool = Robolectric.buildActivity(ReturnToolActivity.class, next).setup().get();
        Fragment first = tool.getSupportFragmentManager().getFragments().get(0);
        ReturnScanFragment tab = (ReturnScanFragment) first;
        View root = tab.requireView();
        TextView instruction = root.findViewById(R.id.tvInstruction);

        scan(tab, "{\"id\":12345}");
        assertEquals(tool.getString(R.string.qr_not_found_dish), instruction.getText().toString());
        scan(tab, "not a code");
        assertEquals(tool.getString(R.string.qr_dish_wrong), instruction.getText().toString());

        ((EditText) root.findViewById(R.id.edtQuantity)).setText("2");
        long typed = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - typed > 400);
        scan(tab, "{\"id\":77011}");
        assertEquals("Nước mắm 1 lít", instruction.getText().toString());
        View returnButton = root.findViewById(R.id.btnExport);
        assertTrue(returnButton.isEnabled());
        returnButton.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(tool.getString(R.string.return_success_messsage), ShadowToast.getTextOfLatestToast());
        assertTrue(tool.isFinishing());
        assertTrue(ReturnRequestUseCase.getInstance().getRequestReturnOrder(951).blockingFirst().isReturnDone());
    }
}
