package com.daldalor.Models

import c2.h_2

class SortedByComparator1<T> : Comparator<String> {
     override fun compare(
        o1: String?,
        o2: String?
    ): Int = h_2.h(o1, o2)
}
