/*
 * Builds short date labels from a date string by taking fields from DateUtils.reformatDate and
 * joining them, through one shared singleton.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DateStrings {
  public static final DateStrings instance = new DateStrings();

  /**
   * The "dd" result is parsed as an int, so a leading zero is dropped ("05" becomes 5), and a
   * non-numeric result throws NumberFormatException.
   */
  public final int parseDay(String value) {
    Intrinsics.checkNotNullParameter(value, "<this>");
    String day = DateUtils.reformatDate(value, "dd");
    Intrinsics.checkNotNullExpressionValue(day, "getTime(this, \"dd\")");
    return Integer.parseInt(day);
  }

  /**
   * The day goes through parseDay but the month stays as "MM" text, so day 5 of month 3 gives
   * "5/03".
   */
  public final String formatDayMonth(String value) {
    Intrinsics.checkNotNullParameter(value, "<this>");
    StringBuilder builder = (new StringBuilder()).append(this.parseDay(value)).append("/");
    return builder.append(DateUtils.reformatDate(value, "MM")).toString();
  }

  public final String formatTime(String value) {
    Intrinsics.checkNotNullParameter(value, "<this>");
    StringBuilder builder = new StringBuilder(DateUtils.reformatDate(value, "HH")).append(":");
    String time = builder.append(DateUtils.reformatDate(value, "mm")).toString();
    Intrinsics.checkNotNullExpressionValue(time, "StringBuilder(DateUtils.reformatDate(this, \"HH\")).append(\":\")\n            .append(DateUtils.reformatDate(this, \"mm\")).toString()");
    return time;
  }

  /**
   * A null Boolean counts as false.
   */
  public final boolean orFalse(Boolean value) {
    return value != null ? value : false;
  }
}
