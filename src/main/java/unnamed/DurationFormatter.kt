package unnamed

/**
 * Time spans of packages and prices, in seconds, against ISO times of the form
 * "2024-03-05T14:30:00.000Z" (the form DateUtils reads and writes).
 */
object DurationFormatter {

    /** The ISO time [intervalSeconds] from now: when a package bought now ends. */
    fun calculateEndTime(intervalSeconds: Double): String =
        DateUtils.formatMillisUtc(System.currentTimeMillis() + (intervalSeconds * 1000).toLong(), ISO)

    /** Whole seconds from [isoTime] until now. */
    fun elapsedSince(isoTime: String): Long =
        (System.currentTimeMillis() - DateUtils.parseIsoMillis(isoTime)) / 1000

    private const val ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** The ISO time [intervalSeconds] after [isoTime] (now when it does not parse). */
    fun addIntervalToIsoTime(isoTime: String, intervalSeconds: Double): String =
        DateUtils.formatMillisUtc(DateUtils.parseIsoMillis(isoTime) + (intervalSeconds * 1000).toLong(), ISO)

    /** The same as calculateEndTime, under the name the ads packages use. */
    fun getDateTimeInFutureWithIso(intervalSeconds: Double): String = calculateEndTime(intervalSeconds)

    /** [isoTime] moved by [seconds]. */
    fun shiftIsoTime(isoTime: String, seconds: Int): String = addIntervalToIsoTime(isoTime, seconds.toDouble())

    /**
     * Where an extension of a running package starts: its own start when that is after the
     * registered package's end (true), else the registered end (false: the caller moves it on).
     */
    @Throws(java.text.ParseException::class)
    fun resolveExtendStartTime(startTime: String, registeredEndTime: String): Pair<String, Boolean> {
        val format = java.text.SimpleDateFormat(ISO).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val start = if (startTime.isEmpty()) System.currentTimeMillis() else format.parse(startTime)!!.time
        val end = if (registeredEndTime.isEmpty()) 0L else format.parse(registeredEndTime)!!.time
        return if (start > end) Pair(startTime, true) else Pair(registeredEndTime, false)
    }
    /** A package's run time of [seconds] as whole days ("30 ngày"), or as hours when under a day ("12 giờ"). */
    fun formatDuration(seconds: Long): String =
        if (seconds >= 86400) "${seconds / 86400} ngày" else "${seconds / 3600} giờ"
}
