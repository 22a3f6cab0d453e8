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

    /** A package's run time of [seconds] as whole days ("30 ngày"), or as hours when under a day ("12 giờ"). */
    fun formatDuration(seconds: Long): String =
        if (seconds >= 86400) "${seconds / 86400} ngày" else "${seconds / 3600} giờ"
}
