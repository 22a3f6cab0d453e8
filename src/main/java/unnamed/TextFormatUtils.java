/*
 * Static string helpers for distances, durations, phone checks, whitespace cleanup and currency
 * formatting with a trailing " đ".
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TextFormatUtils {

  public static String formatDistance(int distance) {
    // Values up to 100 give "0.1". Larger values are divided by 1000 and floored to one decimal,
    // so 1580 gives "1.5" and 2000 gives "2.0".
    if (distance <= 100) return "0.1";
    return String.valueOf(Math.floor(distance / 1000d * 10) / 10);
  }

  public static String stripNonDigits(String input) {
      return input.replaceAll("[^\\d]", "");
  }

  public static String collapseWhitespace(String text) {
      return text.replaceAll("\\s+", " ");
  }

  public static String replaceNewlines(String text) {
      return text.replaceAll("\n", " ");
  }

  public static String normalizeText(String input) {
      // Newlines become spaces first, then runs of whitespace collapse to one space before
      // trimming.
      return collapseWhitespace(replaceNewlines(input)).trim();
  }

  public static boolean isNotEmpty(String s) {
    return s != null && !s.isEmpty();
  }

  public static boolean isValidPhoneNumber(String phone) {
    if (phone == null || phone.isEmpty()) return false;
    // Accepts an optional 0, 84 or 840 prefix followed by 9 or 10 digits, with nothing else.
    return phone.matches("^(0|84|840)?\\d{9,10}$");
  }

  public static String formatDuration(int durationInSeconds) {
    final TimeUnit timeUnit = TimeUnit.SECONDS;
    // Seconds are dropped and hours are not wrapped: 3725 gives "01:02" and 36000 gives "10:00".
    long hours = timeUnit.toHours(durationInSeconds);
    long minutes = timeUnit.toMinutes(durationInSeconds) % 60;

    return (hours < 10 ? "0" + hours : hours + "") + ":" +
            (minutes < 10 ? "0" + minutes : minutes + "");
  }

  public static String formatCurrencyVnd(Double price) {
    // Grouping uses the default locale's separator, unlike formatCurrencyVndGerman, which always
    // groups with dots; neither pattern shows fraction digits.
    DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
    formatSymbols.setDecimalSeparator('.');
    DecimalFormat decimalFormat = new DecimalFormat("###,###,###", formatSymbols);
    return decimalFormat.format(price) + " đ";
  }

  public static String formatCurrencyVndGerman(Double price) {
    DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols(Locale.GERMANY);
    formatSymbols.setDecimalSeparator('.');
    DecimalFormat decimalFormat = new DecimalFormat("###,###,###", formatSymbols);
    return decimalFormat.format(price) + " đ";
  }

  /** The price grouped with dots and followed by the currency: 1234567 gives "1.234.567 đ". */
  public static String getFormatCurrencyUnitDots(double price) {
    return formatCurrencyVndGerman(price);
  }
}
