/*
 * Stateless static helpers for phone numbers, number and price text, accent stripping and dp/px
 * conversion. Phone comparison reduces both inputs to digits with stripLeadingZeros, then splits
 * them by regex. normalizePhone prefixes a number and hands it to formatPhoneMedium, which groups
 * the digits through extractGroups. formatPhoneLong pads short numbers and groups them through
 * formatPhoneShort and matchGroups. The grouped parts are always joined with dots.
 */
package unnamed;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CurrencyFormatter {
    /**
     * Both numbers are reduced to digits with leading zeros removed, then split into an optional
     * 1–3 digit prefix and a final 9 digits. A missing, "84" or "840" prefix counts as "0". For
     * example, "0912 345 678" and "+84 912 345 678" become "912345678" and "84912345678". Both get
     * prefix "0" and number "912345678", so the result is true.
     */
    public static boolean isSamePhone(String phone1, String phone2) {
        String p1 = stripLeadingZeros(phone1);
        String p2 = stripLeadingZeros(phone2);

        Pattern pattern = Pattern.compile("^(\\d{3}|\\d{2}|\\d{1})?(\\d{9}$)");
        Matcher matcher1 = pattern.matcher(p1);
        Matcher matcher2 = pattern.matcher(p2);

        // The anchored pattern only matches 9 to 12 digits. A shorter or longer number on either
        // side returns false. The alternation tries a 3-digit prefix first and backtracks, so
        // "84912345678" splits as "84" + "912345678".
        if (!(matcher1.find() && matcher2.find()) || !(matcher1.groupCount() == 2 && matcher2.groupCount() == 2)) {
            return false;
        }

        String p1Prefix = matcher1.group(1) == null || matcher1.group(1).equals("84") || matcher1.group(1).equals("840") ? "0"
                : matcher1.group(1);
        String p2Prefix = matcher2.group(1) == null || matcher2.group(1).equals("84") || matcher2.group(1).equals("840") ? "0"
                : matcher2.group(1);

        if (!p1Prefix.equals(p2Prefix)) {
            return false;
        }

        String p1Number = matcher1.group(2) == null ? "0" : matcher1.group(2);
        String p2Number = matcher2.group(2) == null ? "0" : matcher2.group(2);

        return p1Number.equals(p2Number);
    }

    public static String capitalize(String text) {
        // An empty string is returned unchanged. Only the first character changes case.
        return text.length() > 0 ? (text.substring(0, 1).toUpperCase() + text.substring(1)) : text;
    }

    public static String removeNonAlphanumeric(String text) {
        if (text == null) {
            return "";
        }
        // Keeps ASCII letters, digits and any character from U+00C0 through U+1EF9. Spaces,
        // punctuation and everything else are removed. Null input gives "".
        return text.replaceAll("[^A-Za-z0-9\\u00C0-\\u1EF9]", "");
    }

    public static int dpToPx(int dp) {
        // Uses the current display density. At density 3, 10 dp gives 30 px, rounded to the
        // nearest int.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, ResourceUtils2
                .getResources().getDisplayMetrics()));
    }

    /**
     * The density divisor is kept fractional and the result is rounded. At 480 dpi it is 3, so 300 px gives 100.
     */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = ResourceUtils2.getResources().getDisplayMetrics();
        return Math.round(px / (displayMetrics.densityDpi / 160f));
    }

    public static String formatInteger(Integer number) {
        // Groups digits by three, then turns the commas into dots. With a comma grouping
        // separator, 1234567 becomes "1,234,567" and then "1.234.567".
        DecimalFormat formater = new DecimalFormat("#,###,###");
        String formatedNumber = formater.format(number);
        return formatedNumber.replace(",", ".");
    }

    public static double formatDoublePattern(double number, String patern) {
        DecimalFormat formater = new DecimalFormat(patern);
        String formatedNumber = formater.format(number);
        // Rounds through the pattern, then parses the text back. For example, "#.##" turns 3.14159
        // into "3.14" and then 3.14. The formatted text must parse with Double.valueOf once commas
        // become dots, or NumberFormatException is thrown.
        return Double.valueOf(formatedNumber.replace(",", "."));
    }

    public static String formatNumber(double number) {
        // Uses the default locale's pattern and symbols, so grouping and decimal marks follow the
        // device locale.
        DecimalFormat formater = new DecimalFormat();
        return formater.format(number);

    }

    public static String formatNumberString(String number) {
        // Every comma and dot is removed before parsing, so any fraction merges into the integer
        // part. For example, "1.234,5" parses as 12345. Text that is not numeric throws
        // NumberFormatException. The value passes through a float, so very large numbers lose
        // precision.
        float floatValue = Float.valueOf(number.replaceAll("[,.]", ""));
        return formatNumber(floatValue);
    }

    public static String formatIntegerLocale(int integer) {
        // The locale is fixed to US, so grouping is always a comma whatever the device locale.
        // 1234567 gives "1,234,567".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        return nf.format(integer);
    }

    public static String formatThousands(double number) {
        // The cast applies before the division, and integer division truncates. 1999.9 gives "1K"
        // and 999 gives "0K".
        String formatedNumber = (int) number / 1000 + "K";
        return formatedNumber;
    }

    public static String removeAccents(String s) {
        // NFD splits accented letters into a base letter plus combining marks, and the regex then
        // deletes those marks. Both forms of đ are mapped to 'd' by hand before the regex runs,
        // and the result is lower-cased. For example, "Đà Nẵng" gives "da nang".
        String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(temp.replace('đ', 'd').replace('Đ', 'd')).replaceAll("")
                .toLowerCase();
    }

    public static boolean isValidPhone(String phone) {
        // The length check applies to the whole string, before it is split into parts.
        if (TextUtils.isEmpty(phone) || phone.length() < 9) {
            return false;
        }

        // Each part needs an optional 0, 84 or 840 prefix followed by 8–11 digits, so 8 to 14
        // digits in all.
        String regex = "^(0|84|840)?(\\d{8,11})$";
        Pattern pattern = Pattern.compile(regex);

        // A string holding several numbers separated by '-' or '/' is valid only if every part
        // passes. Non-digits inside each part are dropped before matching.
        String numbers[] = phone.split("\\-|\\/");

        for (String number : numbers) {
            if (!pattern.matcher(extractDigits(number)).matches()) {
                return false;
            }
        }

        return true;
    }

    public static String normalizePhone(String countryCode, String phone) {
        // With no country code, a leading "0" is added if absent. For example, "912345678" becomes
        // "0912345678", and formatPhoneMedium then gives "0912.345.678".
        if (countryCode == null) {
            if (!phone.startsWith("0")) {
                phone = "0" + phone;
            }
        } else {
            if (!TextUtils.isEmpty(countryCode)) {
                // Any code containing "84" or "0" gets a "0" prefix. Other codes produce a
                // "+"-prefixed number, which never matches the digit-only patterns, so
                // formatPhoneMedium returns it unformatted.
                if (countryCode.contains("84") || countryCode.contains("0")) {
                    phone = "0" + phone;
                } else {
                    phone = "+" + countryCode + phone;
                }
            } else {
                phone = countryCode + phone;
            }
        }

        return formatPhoneMedium(phone);
    }

    /**
     * Returns the input unchanged when the pattern fails. Otherwise it joins group 1 with each
     * later non-empty group using '.'. With greedy groups, "12345" under the 3-3-3 pattern splits
     * as "123", "45" and "", giving "123.45".
     */
    public static String matchGroups(String regex, String input) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            String result = matcher.group(1);

            for (int i = 2; i <= matcher.groupCount(); i++) {
                if (!matcher.group(i).isEmpty()) {
                    result += "." + matcher.group(i);
                }
            }

            return result;
        }

        return input;
    }

    /**
     * Applies the same joining rule as matchGroups. formatPhoneMedium uses this copy.
     */
    public static String extractGroups(String regex, String input) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            String result = matcher.group(1);

            for (int i = 2; i <= matcher.groupCount(); i++) {
                if (!matcher.group(i).isEmpty()) {
                    result += "." + matcher.group(i);
                }
            }

            return result;
        }

        return input;
    }

    public static String formatPhoneShort(String phone) {
        String regex;

        // Up to 9 characters are grouped 3-3-3, 10 characters 4-3-3 and 11 characters 4-4-3.
        // Longer input is returned unchanged. For example, "84912345678" gives "8491.2345.678".
        if (phone.length() <= 9) {
            regex = "^(\\d{0,3})(\\d{0,3})(\\d{0,3})$";
            phone = matchGroups(regex, phone);
        } else {
            if (phone.length() == 10) {
                regex = "^(\\d{0,4})(\\d{0,3})(\\d{0,3})$";
                phone = matchGroups(regex, phone);
            } else {
                if (phone.length() == 11) {
                    regex = "^(\\d{0,4})(\\d{0,4})(\\d{0,3})$";
                    phone = matchGroups(regex, phone);
                }
            }
        }

        return phone;
    }

    public static String formatPhoneLong(String phone) {
        String format = "";
        // The leading "0" moves a 9-digit number into the 10-digit case. "912345678" gives
        // "0912345678" and then "0912.345.678".
        if (phone.length() <= 9) {
            format = formatPhoneShort("0" + phone);
        } else {
            format = formatPhoneShort(phone);
        }

        return format;
    }

    public static String formatPhoneMedium(String phone) {
        String regex;
        String format = "";
        // Up to 10 characters are grouped 4-3-3 and 11 characters 4-3-4. Longer input, or input
        // with non-digits, is returned as is. "02812345678" gives "0281.234.5678", and 9 digits
        // such as "912345678" give "9123.456.78".
        if (phone.length() <= 10) {
            regex = "^(\\d{0,4})(\\d{0,3})(\\d{0,3})$";
            format = extractGroups(regex, phone);
        } else {
            if (phone.length() == 11) {
                regex = "^(\\d{0,4})(\\d{0,3})(\\d{0,4})$";
                format = extractGroups(regex, phone);
            } else {
                format = phone;
            }
        }

        return format;
    }

    public static String formatPrice(double number) {
        DecimalFormat formater = new DecimalFormat();
        String formatedPriceNumber = formater.format(number);
        // Appends a space and a one-character suffix after the default-locale formatted number.
        return formatedPriceNumber + " \u0111";
    }

    public static String extractDigits(String input) {
        String extractedInput = "";

        // Only ASCII '0'–'9' are kept, so empty input or input without digits gives "".
        for (Character c : input.toCharArray()) {
            if (c >= '0' && c <= '9') {
                extractedInput += c;
            }
        }

        return extractedInput;
    }

    public static String stripLeadingZeros(String input) {
        String extractedInput = extractDigits(input);

        // An all-zero input ends up as "". "00084" gives "84".
        while (extractedInput.length() > 0 && extractedInput.charAt(0) == '0') {
            extractedInput = extractedInput.substring(1);
        }

        return extractedInput;
    }

    public static String format(double number) {
        return formatNumber(number);
    }
}
