/*
 * Copies a collection into arrays. The array is first sized from collection.size, but the iterator
 * decides the final length. If the iterator yields more elements, the array grows by about half
 * through calcNewLength; if it yields fewer, the result is trimmed. toArrayTyped runs the same
 * loop but reuses the caller's array when it fits.
 */
package unnamed

import java.lang.reflect.Array as JavaArray
import java.util.Arrays

object CollectionArrays {
    /**
     * Every call on an empty collection, or on one whose iterator yields nothing, gets this one
     * shared zero-length instance.
     */
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result = arrayOfNulls<Any?>(size)
                var index = 0
                do {
                    val count = index + 1
                    result[index] = iterator.next()
                    // When the array is full, it is returned if the iterator is done, and grown
                    // otherwise. For example, a reported size of 4 with 5 elements grows to
                    // calcNewLength(4) = 6.
                    if (count >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        result = Arrays.copyOf(result, calcNewLength(count))
                    } else if (!iterator.hasNext()) {
                        // This handles fewer elements than size reported: a size of 4 with only 2
                        // elements returns a copy of length 2.
                        return Arrays.copyOf(result, count)
                    }
                    index = count
                } while (true)
            }
        }
        return EMPTY_ARRAY
    }

    @JvmStatic
    private fun calcNewLength(length: Int): Int {
        // The new length is about 1.5 times the old, rounded up, so 1 becomes 2 and 4 becomes 6.
        // ushr halves a wrapped sum as unsigned. If that result is still not larger, the length is
        // capped or OutOfMemoryError is thrown.
        return (3 * length + 1).ushr(1).takeIf { it > length } ?: run {
            if (length < 2147483645) {
                2147483645
            } else {
                throw OutOfMemoryError()
            }
        }
    }

    @JvmStatic
    fun <T> toArrayTyped(collection: Collection<*>, array: Array<T?>): Array<T?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) {
                array[0] = null
            }

            return array
        } else {
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }

                return array
            } else {
                // The array is made by reflection from the caller's component type, so the result
                // keeps the caller's runtime element type.
                var result: Array<T?> = if (size <= array.size) {
                    array
                } else {
                    @Suppress("UNCHECKED_CAST")
                    JavaArray.newInstance(array.javaClass.componentType, size) as Array<T?>
                }

                var index = 0

                do {
                    val count = index + 1
                    @Suppress("UNCHECKED_CAST")
                    result[index] = iterator.next() as T?
                    if (count >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }

                        result = Arrays.copyOf(result, calcNewLength(count))
                    } else if (!iterator.hasNext()) {
                        // the caller's array was big enough: terminate it with null
                        if (result === array) {
                            array[count] = null
                            return array
                        }

                        return Arrays.copyOf(result, count)
                    }
                    index = count
                } while (true)
            }
        }
    }

}
