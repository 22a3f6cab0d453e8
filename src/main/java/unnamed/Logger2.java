/*
 * Writes lines to Android's log under a tag built from this logger's own tag and the caller's tag.
 * Each LogSink method maps to a priority and goes through printLine, or through printWithStack
 * when it carries a Throwable, in which case the stack trace is appended to the message. A shared
 * DEFAULT instance is available. tag and minLevel are public fields, and minLevel is read only by
 * isLoggable, not by the print methods.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger2 implements LogSink {

    public static final Logger2 DEFAULT = new Logger2();

    public static Logger2 getDefault() {
        return DEFAULT;
    }

    public String tag = "unknown";

    /**
     * With the WARN default, isLoggable is true for WARN, ERROR and ASSERT and false for DEBUG,
     * INFO and VERBOSE.
     */
    public int minLevel = android.util.Log.WARN;

    public static String formatMessage(String message, Throwable e){
        // A null Throwable still leaves a trailing newline, because its stack-trace part is empty.
        return message + "\n" + stackTraceToString(e);
    }

    public static String stackTraceToString(Throwable e) {
        if(e == null) return  "";
        StringWriter sw = new StringWriter();

        PrintWriter pw = new PrintWriter(sw);

        e.printStackTrace(pw);

        return sw.toString();
    }

    @Override
    public void logError(String tag, String message, Throwable tr) {
        printWithStack(android.util.Log.ERROR, tag, message, tr);
    }

    /**
     * Priorities do not always follow the method names: debug uses WARN and notice uses DEBUG.
     */
    @Override
    public void logDebug(String tag, String message) {
        printLine(android.util.Log.WARN, tag, message);
    }

    @Override
    public void logWarning(String tag, String message, Throwable tr) {
        printWithStack(android.util.Log.WARN, tag, message, tr);
    }

    @Override
    public void logInfo(String tag, String message) {
        printLine(android.util.Log.INFO, tag, message);
    }

    @Override
    public void logVerbose(String tag, String message) {
        printLine(android.util.Log.VERBOSE, tag, message);
    }

    @Override
    public void logTrace(String tag, String message) {
        printLine(android.util.Log.VERBOSE, tag, message);
    }

    @Override
    public void logWtf(String tag, String message, Throwable tr) {
        printWithStack(android.util.Log.ERROR, tag, message, tr);
    }

    @Override
    public void logNotice(String tag, String message) {
        printLine(android.util.Log.DEBUG, tag, message);
    }

    @Override
    public void logCritical(String tag, String message, Throwable tr) {
        printWithStack(android.util.Log.ERROR, tag, message, tr);
    }

    @Override
    public boolean isLoggable(int level) {
        return minLevel <= level;
    }

    public final String prefixTag(String tag){
        // A null own tag passes the caller's tag through unchanged; otherwise an own tag of
        // "unknown" and a caller tag of "Net" give "unknown:Net".
        return this.tag != null ? this.tag + ":" + tag : tag;
    }

    public final void printLine( int level, String tag, String message) {
        android.util.Log.println(level, prefixTag(tag), message);
    }

    public final void printWithStack( int level, String tag, String message, Throwable tr) {
        android.util.Log.println(level, prefixTag(tag), formatMessage(message, tr));
    }

}
