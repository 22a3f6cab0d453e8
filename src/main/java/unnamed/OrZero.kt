package unnamed

/**
 * The value, or 0 when it is null (response models default their missing numbers with it).
 */
fun Int?.orZero(): Int = this ?: 0
