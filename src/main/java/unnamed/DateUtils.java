/*
 * Static helpers converting between ISO-8601 UTC strings with milliseconds, epoch milliseconds and
 * day-level text such as dd/MM/yyyy, plus localized month names and relative labels from string
 * resources. Most string inputs go through parseIsoMillis, which returns the current time when
 * parsing fails, so bad input shows up as now rather than as an error. Formatters differ in time
 * zone: some pin UTC and others use the device default, so results near midnight depend on which
 * one a method picks. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * calls.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.language.LanguageType;

public class DateUtils {

    /**
     * Reduces both sides to day strings before subtracting, so the time of day drops out. Today
     * and the input, an ISO string run through reformatDate, are both formatted in the default
     * zone and then parsed as UTC midnights. Two days ahead gives 172,800,000 / 86,400,000 = 2,
     * and past dates give negatives. An unparsable input becomes now and gives 0.
     */
    public static int daysFromToday(String date) throws ParseException {
        String today = formatMillis(System.currentTimeMillis(), "dd/MM/yyyy");

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        date = reformatDate(date, "dd/MM/yyyy");

        Date day = format.parse(date);
        Date dateToday = format.parse(today);

        if (day != null && dateToday != null) {
            return (int) ((day.getTime() - dateToday.getTime()) / (1000 * 60 * 60 * 24));
        }

        return (0);
    }

    /**
     * Uses the device's default time zone and locale.
     */
    public static String formatMillis(long time, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date myDate = new Date(time);
        return dateFormat.format(myDate);
    }

    /**
     * Same as formatMillis but pinned to UTC; near midnight the two can disagree on the date.
     */
    public static String formatMillisUtc(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(time));
    }

    /**
     * Every field is formatted in the default zone, and the month number becomes a resource label
     * via getMonthName. The optional year and HH:mm follow, e.g. '05 <month> <year>, 14:30'.
     */
    public static String formatLongDate(long millis, boolean year) {
        String dateStr = new SimpleDateFormat("dd").format(new Date(millis));
        String monthStr = getMonthName(Integer.parseInt(new SimpleDateFormat("MM").format(new Date(millis))));
        String yearStr = new SimpleDateFormat("yyyy").format(new Date(millis));
        String timeStr = new SimpleDateFormat("HH:mm").format(new Date(millis));
        String result;
        // Vietnamese puts the day before the month
        if (LoshipPreferences.requireInstance().getLanguage().getLanguageType().equals(LanguageType.VI)) {
            result = dateStr + " " + monthStr;
        } else {
            result = monthStr + " " + dateStr;
        }
        if (year) result += " " + yearStr;
        return result + ", " + timeStr;
    }

    /**
     * Default-zone dd/MM/yyyy of an ISO string; bad input yields today's date.
     */
    public static String formatDateOnly(String date) {
        long time = parseIsoMillis(date);
        return formatMillis(time, "dd/MM/yyyy");
    }

    public static String formatDateTime(String date) {
        long time = parseIsoMillis(date);
        // The pattern ends in a space, which appears at the end of every result.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm, dd/MM/yyyy ");
        return dateFormat.format(new Date(time));
    }

    /**
     * month is zero-based as in Calendar (0 is January); the time-of-day fields keep the current
     * time in the default zone.
     */
    public static long toMillis(int day, int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        return cal.getTimeInMillis();
    }

    /**
     * Expects 1 to 12; any other value returns an empty string.
     */
    public static String getMonthName(int month) {
        switch (month) {
            case 1:
                return ResourceUtils2.getString(R.string.jan);
            case 2:
                return ResourceUtils2.getString(R.string.feb);
            case 3:
                return ResourceUtils2.getString(R.string.mar);
            case 4:
                return ResourceUtils2.getString(R.string.apr);
            case 5:
                return ResourceUtils2.getString(R.string.may);
            case 6:
                return ResourceUtils2.getString(R.string.jun);
            case 7:
                return ResourceUtils2.getString(R.string.jul);
            case 8:
                return ResourceUtils2.getString(R.string.aug);
            case 9:
                return ResourceUtils2.getString(R.string.sep);
            case 10:
                return ResourceUtils2.getString(R.string.oct);
            case 11:
                return ResourceUtils2.getString(R.string.nov);
            case 12:
                return ResourceUtils2.getString(R.string.dec);
            default:
                return "";
        }
    }

    public static Long addOneDay(Long time) {
        // Adds 86,400,000 ms, exactly 24 hours; a null argument throws NullPointerException on
        // unboxing.
        return time + 86400000;
    }

    /**
     * Month and year of the current instant in UTC.
     */
    public static String getCurrentMonthYear() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        return formatter.format(new Date());
    }

    /**
     * month is one-based here: 3 is stored as Calendar.MONTH 2. The day is the month's actual
     * minimum, and the result is dd/MM/yyyy in UTC.
     */
    public static String getFirstDayOfMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, (calendar.getActualMinimum(Calendar.DAY_OF_MONTH)));
        calendar.set(Calendar.YEAR, year);

        Date startDate = calendar.getTime();

        DateFormat date = new SimpleDateFormat("dd/MM/yyyy");
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        return date.format(startDate);
    }

    /**
     * month is one-based; getActualMaximum gives 28 to 31 for that month, e.g. month 2 in a leap
     * year yields day 29.
     */
    public static String getLastDayOfMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Start from the first day of the target year so the month change cannot roll over
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        Date endDate = calendar.getTime();

        DateFormat date = new SimpleDateFormat("dd/MM/yyyy");
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        return date.format(endDate);
    }

    /**
     * Unlike the two methods above, month goes straight into Calendar.MONTH and so is zero-based:
     * 0 is January.
     */
    public static String formatDateFromFields(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.YEAR, year);

        Date endDate = calendar.getTime();

        DateFormat date = new SimpleDateFormat("dd/MM/yyyy");
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        return date.format(endDate);
    }

    /**
     * The UTC date, which can differ from the default-zone date that formatMillis gives near
     * midnight.
     */
    public static String getTodayString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return simpleDateFormat.format(new Date());
    }

    /**
     * The six days are added on a default-zone calendar, then the instant is printed as a UTC
     * date.
     */
    public static String getDatePlus6Days() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DAY_OF_YEAR, 6);

        return simpleDateFormat.format(cal.getTime());
    }

    /**
     * Same steps as getDatePlus6Days with seven days.
     */
    public static String getDatePlus7Days() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DAY_OF_YEAR, 7);

        return simpleDateFormat.format(cal.getTime());
    }

    /**
     * Same steps with -5, i.e. five days back.
     */
    public static String getDateMinus5Days() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DAY_OF_YEAR, -5);

        return simpleDateFormat.format(cal.getTime());
    }

    /**
     * Parses getTodayString back with a UTC parser to get UTC midnight of today's UTC date in
     * millis; returns 0 if parsing fails.
     */
    public static Long getTodayMillis() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date todayDate = simpleDateFormat.parse(getTodayString());
            return todayDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return (long) 0;
        }
    }

    /**
     * Accepts only the form with milliseconds and a literal Z. Input without milliseconds, null or
     * any other exception is logged and yields the current time instead of an error.
     */
    public static long parseIsoMillis(String isoTime) {
        SimpleDateFormat dateFormatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormatted.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = dateFormatted.parse(isoTime);
            if (date != null) {
                return date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return System.currentTimeMillis();
    }

    /**
     * The Calendar's zone does not affect getTime, so the UTC formatter alone makes the output
     * UTC, in the form parseIsoMillis accepts.
     */
    public static String getNowIsoString() {
        SimpleDateFormat isoFormatter =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        isoFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));

        return isoFormatter.format(cal.getTime());
    }

    /**
     * Appending this or getEndOfDaySuffix to a dd/MM/yyyy string gives the 'dd/MM/yyyy HH:mm:ss'
     * form that toUnixSecondsWithTime parses.
     */
    public static String getStartOfDaySuffix() {
        return " 00:00:00";
    }

    public static String getEndOfDaySuffix() {
        return " 23:59:59";
    }

    /**
     * Epoch seconds at UTC midnight of a dd/MM/yyyy string; null input or a parse failure returns
     * null.
     */
    public static Integer toUnixSeconds(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return (int) (f.parse(date).getTime() / 1000);
        } catch (ParseException ignored) {
            return null;
        }
    }

    /**
     * Parsed in the default time zone, unlike toUnixSeconds, so the same wall time gives different
     * values in different zones.
     */
    public static Integer toUnixSecondsWithTime(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            return (int) (f.parse(date).getTime() / 1000);
        } catch (ParseException ignored) {
            return null;
        }
    }

    /**
     * DateFormat.format accepts a Number as epoch millis, so the boxed long is formatted directly
     * in the default zone.
     */
    public static String formatWithPattern(long millis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(millis);
    }

    /**
     * dateStr must be an ISO string for parseIsoMillis rather than text in pattern; bad input
     * formats the current time.
     */
    public static String reformatDate(String dateStr, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(parseIsoMillis(dateStr));
    }

    /**
     * Picks the largest unit the age fits under: 150,000 ms is below 3,600,000, so it shows
     * minutes, 150,000 / 60,000 = 2. A future time gives a negative diff and the sub-second label,
     * and a week or more falls back to formatLongDate without the year.
     */
    public static String formatTimeAgo(String createdAt) {
        long createdMillis = parseIsoMillis(createdAt);
        long now = System.currentTimeMillis();
        long diff = now - createdMillis;
        if (diff < 1000L) return ResourceUtils2.getString(R.string.milis_ago);
        if (diff < 60_000L) return String.format(ResourceUtils2.getString(R.string.second_ago), diff / 1000);
        if (diff < 3_600_000L) return String.format(ResourceUtils2.getString(R.string.minute_ago), diff / 60_000);
        if (diff < 86_400_000L) return String.format(ResourceUtils2.getString(R.string.hour_ago), diff / 3_600_000);
        if (diff < 604_800_000L) return String.format(ResourceUtils2.getString(R.string.day_ago), diff / 86_400_000);
        return formatLongDate(createdMillis, false);
    }

    /**
     * Negative for ISO times in the future.
     */
    public static long millisSince(String createdAt) {
        return System.currentTimeMillis() - parseIsoMillis(createdAt);
    }

    /**
     * Integer division truncates toward zero: 2,999 ms gives 2 seconds.
     */
    public static long secondsBetween(String createdAt, String updatedAt) {
        long created = parseIsoMillis(createdAt);
        long updated = parseIsoMillis(updatedAt);
        long diffMs = updated - created;
        return diffMs / 1000;
    }

    public static String formatDdMmYyyy(long millis) {
        return formatMillis(millis, "dd/MM/yyyy");
    }

    /**
     * Compares calendar years in the default zone: the same year gives a relative label via
     * formatTimeAgo, otherwise the long date with the year. Any exception returns an empty string.
     */
    public static String formatSmartDate(String createdAtStr) {
        String formatDate = "";
        try {
            long todayTime = System.currentTimeMillis();
            String today = formatWithPattern(todayTime, "yyyy");
            String createdDate = formatWithPattern(parseIsoMillis(createdAtStr), "yyyy");

            if (Integer.parseInt(today) == Integer.parseInt(createdDate)) {
                formatDate = formatTimeAgo(createdAtStr);
            } else {
                formatDate = formatLongDate(DateUtils.parseIsoMillis(createdAtStr), true);
            }

            return formatDate;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formatDate;
    }


    public static String formatDate(long millis, String format) {
        return formatMillis(millis, format);
    }

    /** An ISO date-time shown in the pattern; empty for none. */
    public static String formatDate(String isoTime, String format) {
        return isoTime == null || isoTime.isEmpty() ? "" : formatMillis(parseIsoMillis(isoTime), format);
    }

    /**
     * Alias of formatDate(String, String), with the same empty result for null or empty input.
     */
    public static String getTime(String isoTime, String format) {
        return formatDate(isoTime, format);
    }
}
