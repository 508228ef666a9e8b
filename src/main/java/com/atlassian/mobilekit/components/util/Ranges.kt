package com.atlassian.mobilekit.components.util

/**
 * Whether [range], widened by [margin] at both ends, shares a value with [other].
 */
fun rangeIntersect(range: IntRange, other: IntRange, margin: Int): Boolean =
    range.first - margin <= other.last && other.first <= range.last + margin
