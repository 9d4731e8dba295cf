/*
 * Orders DataItem entries by the first regex match in each route code, read as an integer; a code
 * with no match counts as 0.
 */
package com.welsarix.bts.ui.schedule

import com.welsarix.bts.data.remote.settings.DataItem
import kotlin.comparisons.compareValues

class RouteCodeComparator<T>(private val pattern: Regex) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Each item must be a DataItem with a non-null route code, otherwise the cast or !!
        // throws.
        val rc1 = (o1 as DataItem).route?.routeCode!!

        val v1 = pattern.find(rc1)?.value?.toInt() ?: 0

        val rc2 = (o2 as DataItem).route?.routeCode!!
        val v2 = pattern.find(rc2)?.value?.toInt() ?: 0
        return compareValues(v1, v2)
    }
}
