/*
 * Turns counts, floats and money amounts into display strings, mapping null input to a zero
 * string.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class NumberFormatUtils {
    /**
     * Counts above 99 are capped, so 150 gives "99+". Negative counts pass through unchanged.
     */
    public static final String formatBadgeCount(Integer count) {
        if (count == null) {
            return "0";
        }
        if (count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }

    public static final String formatFloat(float value) {
        // value % 1 == 0 detects whole numbers, so 3.0f gives "3" and 3.5f gives "3.5".
        boolean endsInt = value % 1 == 0F;
        if (endsInt) {
            return String.valueOf((int) value);
        } else {
            return String.valueOf(value);
        }
    }

    public static final String formatCurrency(Double amount) {
        if (amount == null) {
            return "0đ";
        } else {
            // German symbols group thousands with '.', and the pattern has no fraction digits, so
            // 1234567.4 becomes "1.234.567 đ".
            DecimalFormatSymbols symbol = new DecimalFormatSymbols(Locale.GERMANY);
            symbol.setDecimalSeparator('.');
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###", symbol);
            return Intrinsics.stringPlus(decimalFormat.format(amount.doubleValue()), " đ");
        }
    }

    public static final String formatNumber(double value) {
        return CurrencyFormatter.formatNumber(value);
    }
}
