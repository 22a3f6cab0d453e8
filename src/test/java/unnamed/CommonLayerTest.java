/*
 * Robolectric tests that pin down the shared helpers by driving each one directly and checking its
 * visible result: span text and offsets, section counts, stored values, footer flags and emitted
 * text. Most tests build their own objects, but the two settings tests share the CorePreferences
 * singleton, so each calls init with the application context before getInstance. The bluetooth
 * test relies on the Robolectric application starting with that permission denied.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.observers.TestObserver;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderReportStatus;
import lozi.loship_merchant.models.defination.OrderReportType;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.order.OrderReport;
import lozi.ship.model.BlockedPhoneModel;
import lozi.ship.model.phone.CountryModel;

/** Rules of the shared layer: span pieces, sectioned rows, stored settings, the order footer. */
@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest {

    /**
     * Minimal adapter row that only carries a name, so section edits can be counted and indexed;
     * binding and holder creation stay empty because no test renders a row.
     */
    private static final class Row extends AdapterItem<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        final String name;

        Row(String name) {
            this.name = name;
        }

        @Override
        public void bindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder(Context context) {
            return null;
        }
    }

    /**
     * Offsets follow from the template: "Order " is 6 characters, so "#A12" replaces the
     * placeholder at 6 and its colour span ends at 6 + 4 = 10.
     */
    @Test
    public void spanPieceReplacesItsPlaceholderAndOnlyThatPieceIsColouredAndTappable() {
        SpannableStringBuilder text = new SpannableStringBuilder("Order %s is ready");
        List<String> tapped = new ArrayList<>();

        SpanBuilder.of(text).format("%s", "#A12").setColor(0xFFFF0000)
                .setClickListener((view, piece) -> tapped.add(piece)).apply();

        assertEquals("Order #A12 is ready", text.toString());
        ForegroundColorSpan[] colour = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colour.length);
        assertEquals(6, text.getSpanStart(colour[0]));
        assertEquals(10, text.getSpanEnd(colour[0]));
        ClickableSpan[] click = text.getSpans(0, text.length(), ClickableSpan.class);
        // A plain View on the application context is enough to fire the click; the listener is
        // expected to receive the piece text, not the whole string.
        click[0].onClick(new View(RuntimeEnvironment.getApplication()));
        assertEquals(Arrays.asList("#A12"), tapped);
    }

    /**
     * With no "%s" in "Total: " (7 characters) the piece is appended, so its colour starts at 7;
     * join drops the null and concatenates the rest.
     */
    @Test
    public void spanPieceWithoutPlaceholderIsAppendedAndJoinLeavesOutNulls() {
        SpannableStringBuilder text = new SpannableStringBuilder("Total: ");

        SpanBuilder.of(text).format("%s", "50.000").setColor(0xFF000000).apply();

        assertEquals("Total: 50.000", text.toString());
        ForegroundColorSpan[] colour = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(7, text.getSpanStart(colour[0]));
        assertEquals("50.000 đ", SpanBuilder.join("50.000", null, " ", "đ").toString());
    }

    /**
     * Sections follow registration order (String, then Integer), not the order rows are added.
     * Trace: String [s1], Integer [i1]; inserting at 0 and at 99 gives [s0, s1, s2], so an index
     * past the end appends; removing Integer index 5 changes nothing, leaving 4 rows.
     */
    @Test
    public void sectionsKeepRegistrationOrderAndIndexedEditsStayInTheirSection() {
        ItemAdapter<Object> adapter = new ItemAdapter<>();
        adapter.register(String.class);
        adapter.register(Integer.class);
        adapter.addItem(Integer.class, new Row("i1"));
        adapter.addItem(String.class, new Row("s1"));

        adapter.insertItem(String.class, 0, new Row("s0"));
        adapter.insertItem(String.class, 99, new Row("s2"));
        adapter.removeItem(Integer.class, 5);

        assertEquals(4, adapter.getModelAdapter().getItemCount());
        assertTrue(adapter.hasItemAt(String.class, 2));
        assertFalse(adapter.hasItemAt(Integer.class, 1));
        // Removing String index 1 leaves [s0, s2] [i1]; removeAt(2) then takes flat position 2,
        // which is i1, so the Integer section empties while indexOf still reports its start at 2,
        // the number of String rows.
        adapter.removeItem(String.class, 1);
        adapter.getModelAdapter().removeAt(2);
        assertEquals(2, adapter.getModelAdapter().getItemCount());
        assertFalse(adapter.hasItemAt(Integer.class, 0));
        assertEquals(2, adapter.indexOf(Integer.class));
        // Asking for a section that was never registered must throw ItemNotFoundException rather
        // than return a position.
        try {
            adapter.indexOf(Long.class);
            fail();
        } catch (ItemNotFoundException expected) {
        }
    }

    /**
     * A day is 86,400,000 ms. A save at errorAt 1000 + day - 1 keeps the stored 1000; only at
     * exactly 1000 + day is the entry replaced. A number never saved reads as null.
     */
    @Test
    public void blockedPhoneIsReplacedOnlyOnceADayHasPassed() {
        CorePreferences.init(RuntimeEnvironment.getApplication());
        CorePreferences prefs = CorePreferences.getInstance();
        Gson gson = new Gson();
        long day = 24L * 60 * 60 * 1000;

        prefs.saveBlockedPhone(gson.fromJson("{\"phoneNumber\":\"0901\",\"errorAt\":1000}", BlockedPhoneModel.class));
        prefs.saveBlockedPhone(gson.fromJson("{\"phoneNumber\":\"0901\",\"errorAt\":" + (1000 + day - 1) + "}", BlockedPhoneModel.class));
        assertEquals(1000, prefs.getBlockedPhone("0901").getErrorAt());
        prefs.saveBlockedPhone(gson.fromJson("{\"phoneNumber\":\"0901\",\"errorAt\":" + (1000 + day) + "}", BlockedPhoneModel.class));
        assertEquals(1000 + day, prefs.getBlockedPhone("0901").getErrorAt());
        assertNull(prefs.getBlockedPhone("0902"));
    }

    /**
     * A fresh store has no country code and a resend wait of 300 seconds.
     */
    @Test
    public void countryCodeComesBackAndBrokenJsonReadsAsNone() {
        CorePreferences.init(RuntimeEnvironment.getApplication());
        CorePreferences prefs = CorePreferences.getInstance();
        assertNull(prefs.getCountryCode());
        assertEquals(300, prefs.getSmsResendWaitingSeconds());

        prefs.setCountryCode(new CountryModel("84"));
        assertEquals("84", prefs.getCountryCode().getCountryCode());
        // Malformed JSON written straight under the COUNTRY_CODE key must read back as null, not
        // throw.
        prefs.prefs.edit().putString("COUNTRY_CODE", "{not json").commit();
        assertNull(prefs.getCountryCode());
    }

    /**
     * The footer needs no constructor argument for these checks. A delivering order with no
     * reports may request, and statusText 0 means no text resource.
     */
    @Test
    public void orderFooterOffersTheDoneRequestOnlyForARunningOrderWithoutOne() {
        OrderReportItem footer = new OrderReportItem(null);
        OrderModel order = new OrderModel();
        order.setStatus(OrderStatus.DELIVERYING);
        footer.setOrder(order);
        footer.setReports(new ArrayList<>());
        assertTrue(footer.canRequest());
        assertEquals(0, footer.statusText());

        OrderReport report = new OrderReport();
        report.type = OrderReportType.MERCHANT_NEED_DONE_ORDER;
        report.status = OrderReportStatus.REPORTED;
        footer.setReports(Arrays.asList(report));
        assertFalse(footer.canRequest());
        assertEquals(R.string.order_report_done_reported, footer.statusText());
        // The status text changes after the report is mutated without calling setReports again, so
        // the footer reads the list it was given rather than a snapshot.
        report.status = OrderReportStatus.SOLVED;
        assertEquals(R.string.order_report_done_solved, footer.statusText());

        // With no reports but a DONE order, the request is still withheld, so the order status
        // also gates it.
        footer.setReports(new ArrayList<>());
        order.setStatus(OrderStatus.DONE);
        assertFalse(footer.canRequest());
    }

    /**
     * "ab " trims to "ab" and is dropped as a repeat, while each empty text is sent even when
     * repeated.
     */
    @Test
    public void textWatcherSendsTrimmedTextOnceAndEmptyTextAlways() {
        DebouncedTextWatcher watcher = new DebouncedTextWatcher();
        TestObserver<String> sent = watcher.textSubject.test();

        type(watcher, "ab");
        type(watcher, "ab ");
        type(watcher, "");
        type(watcher, "");

        sent.assertValues("ab", "", "");
    }

    /**
     * Mimics one edit: onTextChanged with the new text and its length, then afterTextChanged.
     */
    private static void type(DebouncedTextWatcher watcher, String text) {
        watcher.onTextChanged(text, 0, 0, text.length());
        watcher.afterTextChanged(null);
    }

    /**
     * The permission starts denied and no rationale is shown; granting it through the shadow
     * application makes the check pass.
     */
    @Test
    public void bluetoothConnectCountsOnlyOnceGranted() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(PermissionHelper.hasBluetoothConnectPermission(context));
        assertFalse(PermissionHelper.shouldShowRationale(context, Manifest.permission.BLUETOOTH_CONNECT));

        Shadows.shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        assertTrue(PermissionHelper.hasBluetoothConnectPermission(context));
    }
}
