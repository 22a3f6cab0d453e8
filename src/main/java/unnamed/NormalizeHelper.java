package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number text for counts shown to the merchant: thousands grouped with dots, as 1.234.
 */
public final class NormalizeHelper {
    private NormalizeHelper() {
    }

    public static String formatDecimalWithDot(int value) {
        return new DecimalFormat("###,###,###", new DecimalFormatSymbols(Locale.GERMANY)).format(value);
    }
}
