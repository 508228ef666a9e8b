package com.atlassian.android.jira.core.features.issue.common.utils

/**
 * Moves the elements that are contained in [inList] in front of those that are not,
 * otherwise keeping the original order.
 */
fun <T> List<T>.sortedByContaining(inList: List<T>): List<T> = sortedWith { first, second ->
    when {
        // sortedWith is stable, so ties keep their original order. Each comparison scans inList.
        inList.contains(first) && !inList.contains(second) -> -1
        !inList.contains(first) && inList.contains(second) -> 1
        else -> 0
    }
}

fun <T> MutableList<T>.replace(condition: (T) -> Boolean, with: T) {
    // Only the first match is replaced. With no match, the list is left unchanged.
    val index = indexOfFirst(condition)
    if (index > -1) {
        set(index, with)
    }
}
