/*
 * Renders a millisecond count as a signed, compact duration such as +1m1s500ms and prints it to a
 * PrintWriter. The print calls go through printFormatted, which holds LOCK while formatDuration
 * fills the shared static timeBuffer and the filled part is copied into a String. formatDuration
 * splits the value into days, hours, minutes, seconds and milliseconds and writes each one with
 * appendTimeUnit. A non-zero pattern asks for left padding to that width, which is measured
 * beforehand with unitLength.
 */
package unnamed;

import java.io.PrintWriter;

public final class TimeFormatter {

    /**
     * Guards timeBuffer; formatDuration takes no lock itself, so the lock covers only calls made
     * through printFormatted.
     */
    public static final Object LOCK = new Object();
    public static char[] timeBuffer = new char[24];

    public static void printTimeDiff(long now, long date, PrintWriter pw) {
        // A now of 0 prints "--"; otherwise the difference is printed, so now 5000 and date 3000
        // give +2s0ms.
        if (now == 0) {
            pw.print("--");
            return;
        }
        printFormatted(now - date, pw, 0);
    }

    public static void printTime(long dateNow, PrintWriter pw) {
        printFormatted(dateNow, pw, 0);
    }

    public static void printFormatted(long date, PrintWriter pw, int pattern) {
        synchronized (LOCK) {
            int len = formatDuration(date, pattern);
            pw.print(new String(timeBuffer, 0, len));
        }
    }

    public static int formatDuration(long date, int pattern) {
        if (timeBuffer.length < pattern) {
            timeBuffer = new char[pattern];
        }
        final char[] reverse = timeBuffer;

        // Zero skips the sign and units and writes pattern - 1 spaces and then a lone 0: pattern 0
        // gives "0" and pattern 3 gives "  0".
        if (date == 0) {
            int filled = 0;
            for (int i = pattern - 1; i > 0; i--) {
                reverse[filled++] = ' ';
            }
            reverse[filled] = '0';
            return filled + 1;
        }

        char pos = '+';
        long dateDif = date;
        if (dateDif > 0) {
            pos = '+';
        } else {
            pos = '-';
            dateDif = -dateDif;
        }
        // For example, 61500 gives 500 ms and 61 s, which the steps below split into 1 minute and
        // 1 second, printed as +1m1s500ms.
        final int mse = (int) (dateDif % 1000);
        int seconds = (int) Math.floor(dateDif / 1000);
        int day = 0;
        if (seconds > 24 * 60 * 60) {
            day = seconds / (24 * 60 * 60);
            seconds -= day * 24 * 60 * 60;
        }
        int hour = 0;
        if (seconds > 60 * 60) {
            hour = seconds / (60 * 60);
            seconds -= hour * 60 * 60;
        }
        int minute = 0;
        if (seconds > 60) {
            minute = seconds / 60;
            seconds -= minute * 60;
        }
        int n;
        int oneLen = 0;
        // With a pattern, the width of every unit plus the sign is measured first, and leading
        // spaces pad the output up to pattern characters.
        if (pattern != 0) {
            oneLen += unitLength(day, 1, false, 0);
            oneLen += unitLength(hour, 1, oneLen > 0, HOUR_MASK);
            oneLen += unitLength(minute, 1, oneLen > 0, HOUR_MASK);
            oneLen += unitLength(seconds, 1, oneLen > 0, HOUR_MASK);
            oneLen += unitLength(mse, 2, true, oneLen > 0 ? MILLI_MASK : 0);
            oneLen += 1; // to add pos
            n = 0;
            while (oneLen < pattern) {
                reverse[n] = ' ';
                n++;
                oneLen++;
            }
        } else {
            n = 0;
        }

        reverse[n] = pos;
        n++;

        boolean haveTime = pattern != 0;
        // Day, hour, minute and second are skipped while they are zero until some unit has been
        // written; after that, each later unit is written even when zero. Milliseconds are always
        // written.
        int newN = appendTimeUnit(reverse, day, 'd', n, false, 0);
        newN = appendTimeUnit(reverse, hour, 'h', newN, newN != n, haveTime ? HOUR_MASK : 0);
        newN = appendTimeUnit(reverse, minute, 'm', newN, newN != n, haveTime ? HOUR_MASK : 0);
        newN = appendTimeUnit(
                reverse, seconds, 's', newN, newN != n, haveTime ? HOUR_MASK : 0);
        newN = appendTimeUnit(reverse, mse, 'm', newN, true,
                haveTime && newN != n ?
                        MILLI_MASK : 0);

        // Completes the "ms" suffix, since the millisecond unit letter passed above is only 'm'.
        reverse[newN] = 's';
        newN++;
        return newN;
    }

    /**
     * Padding levels for appendTimeUnit and unitLength: when always is set, HOUR_MASK forces at
     * least two digits and MILLI_MASK at least three.
     */
    static final int HOUR_MASK = 2;

    static final int MILLI_MASK = 3;

    /**
     * Predicts the width appendTimeUnit will produce under the same digit rules, with wantLen
     * counting the unit letters (1, or 2 for ms); a result of 0 means the unit is omitted.
     */
    public static int unitLength(int value, int wantLen, boolean always, int mask) {
        int oneLen = wantLen;
        if (always
                && (mask >= MILLI_MASK)
                || value > 99) {
            oneLen += Math.max(3, Integer.toString(value).length());
        } else if (always
                && (mask >= HOUR_MASK)
                || value > 9) {
            oneLen += 2;
        } else if (always
                || value > 0) {
            oneLen += 1;
        } else {
            return 0;
        }
        return oneLen;
    }

    public static int appendTimeUnit(char[] timeBuffer, int value, char unit, int n, boolean always, int mask) {
        if (always || value > 0) {
            final int oldn = n;
            if ((always && mask >= MILLI_MASK) || value > 99) {
                int j = value / 100;
                String digits = Integer.toString(j);
                digits.getChars(0, digits.length(), timeBuffer, n);
                n += digits.length();
                value -= j * 100;
            }
            // Once a hundreds part is written, the tens digit follows even when it is 0, so 105
            // comes out as 105, not 15.
            if ((always && mask >= HOUR_MASK) || value > 9 || n != oldn) {
                int j = value / 10;
                timeBuffer[n] = (char) (j + '0');
                n++;
                value -= j * 10;
            }
            timeBuffer[n] = (char) (value + '0');
            n++;
            timeBuffer[n] = unit;
            n++;
        }
        return n;
    }
}
