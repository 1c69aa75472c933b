/*
 * Orders strings in natural order through compareValues, placing null ahead of any non-null
 * string.
 */
package com.daldalor.Models

class SortedByComparator1<T> : Comparator<String> {
     override fun compare(
        o1: String?,
        o2: String?
    ): Int = compareValues(o1, o2)
}
