package app.collections

import java.util.Arrays

private val EMPTY = arrayOfNulls<Any>(0)

/**
 * Copies the elements of this collection into a new array.
 *
 * The array is grown or trimmed if the iterator yields a different number of
 * elements than [Collection.size] reported.
 */
fun Collection<*>.toArray(): Array<Any?> {
    // The size is only a starting capacity. The iterator may yield more or fewer elements.
    val size = this.size
    if (size != 0) {
        val iterator = this.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                val count = index + 1
                result[index] = iterator.next()
                // The array is full. If the iterator is done, return it without copying.
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The array grows by about 1.5x, so 10 becomes 15.
                    var newSize = (count * 3 + 1) ushr 1
                    // Growth overflowed: cap the size just below Int.MAX_VALUE
                    if (newSize <= count) {
                        newSize = 2147483645
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // There were fewer elements than size, so trim: a size of 5 with 3 elements
                    // gives length 3.
                    return Arrays.copyOf(result, count)
                }
                index = count
            }
        }
    }
    // One shared zero-length array. It is returned when the collection is empty or the iterator
    // yields nothing.
    return EMPTY
}

/**
 * Copies the elements of this collection into [array], or into a new array of the
 * same component type if [array] is too small.
 *
 * When [array] is used and has room left, the slot after the last element is set to null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toArray(array: Array<T>): Array<T> {
    // Stores are still checked against the array's runtime component type, so an element of the
    // wrong type throws ArrayStoreException.
    val target = array as Array<Any?>
    val size = this.size
    if (size == 0) {
        if (target.isNotEmpty()) {
            target[0] = null
        }
    } else {
        val iterator = this.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = if (size <= target.size) {
                target
            } else {
                // The new array keeps the caller's component type, so the Array<T> result has the
                // right runtime type.
                java.lang.reflect.Array.newInstance(target.javaClass.componentType, size) as Array<Any?>
            }
            var index = 0
            while (true) {
                val count = index + 1
                result[index] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result as Array<T>
                    }
                    var newSize = (count * 3 + 1) ushr 1
                    // Growth overflowed: cap the size just below Int.MAX_VALUE
                    if (newSize <= count) {
                        newSize = 2147483645
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === target) {
                        // count < target.size here, so this null after the last element is always
                        // in bounds.
                        target[count] = null
                        return array
                    }
                    return Arrays.copyOf(result, count) as Array<T>
                }
                index = count
            }
        }
        if (target.isNotEmpty()) {
            target[0] = null
        }
    }
    return array
}
