/*
 * Builds an OrderModel from JSON with Gson and formats it with ReceiptFormatter.configure. The
 * first template places each part by its placeholder, and the later ones fill those parts from the
 * order, its lines and their customs. The assertions check the code, the eatery name, both lines
 * with their quantities and notes, and that no $ placeholder is left.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import lozi.loship_merchant.models.OrderModel;

/** The print service fills the receipt templates the server gives (PrintBillModel) with the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiptFormatterTest {

    @Test
    public void everyPlaceholderOfTheCustomerReceiptIsFilled() {
        OrderModel order = new Gson().fromJson("{\"code\":\"LS1001\",\"createdAt\":\"2026-12-17T03:30:00.000Z\","
                + "\"eatery\":{\"id\":501,\"name\":\"Bún Bò Cô Lan\"},\"total\":95000,\"note\":\"ít cay\","
                + "\"lines\":[{\"name\":\"Bún bò\",\"quantity\":2,\"price\":40000,\"note\":\"không hành\",\"customs\":[]},"
                + "{\"name\":\"Trà đá\",\"quantity\":3,\"price\":5000,\"customs\":[]}]}", OrderModel.class);
        // Takes ten templates: the first arranges the parts by placeholder, and each later one is
        // the text of a single part.
        String receipt = ReceiptFormatter.configure(
                "$HEADER\n$ORDER_LINES\n$TOTAL_TERM\n$PROMOTION\n$COMISSION\n$COM_VAT\n$NOTE\n$TOTAL",
                "#$CODE $TIME $EATERY_NAME", "$SL x $NAME_ORDER_LINE $PRICE $NOTE_LINE$CUSTOM\n", "$CUSTOM_NAME",
                "Ghi chú: $ORDER_NOTE", "Tạm tính $PRICE", "$CODE -$PRICE", "Tổng $TOTAL_PRICE / $TOTAL_SHIPPER",
                "Hoa hồng $PRICE", "VAT $PRICE").formatReceipt(order);

        assertTrue(receipt, receipt.startsWith("#LS1001 "));
        assertTrue(receipt, receipt.contains("Bún Bò Cô Lan"));
        // Notes come out wrapped in double quotes, both a line's note here and the order's note
        // below.
        assertTrue(receipt, receipt.contains("2 x Bún bò") && receipt.contains("\"không hành\""));
        assertTrue(receipt, receipt.contains("3 x Trà đá"));
        assertTrue(receipt, receipt.contains("\"ít cay\""));
        // Any remaining $ would be an unfilled placeholder, including those of the promotion,
        // commission and VAT parts, which the JSON gives no values for.
        assertFalse(receipt, receipt.contains("$"));
    }
}
