package unnamed

/**
 * The whole number a text holds once its grouping marks and spaces are dropped ("1,234" gives
 * 1234), or null when nothing numeric is left.
 */
fun String.toNumber(): Int? = filter { it.isDigit() || it == '-' }.toIntOrNull()
