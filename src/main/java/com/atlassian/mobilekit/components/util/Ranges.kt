package com.atlassian.mobilekit.components.util

/**
 * Whether [range], widened by [margin] at both ends, shares a value with [other].
 */
fun rangeIntersect(range: IntRange, other: IntRange, margin: Int): Boolean =
    range.first - margin <= other.last && other.first <= range.last + margin

/**
 * Whether [value] lies in this range widened by [margin] at both ends.
 */
fun IntRange.contains(value: Int, margin: Int): Boolean = value in (first - margin)..(last + margin)

/**
 * The range after row [index] changed between shown and not shown. A row outside the range has
 * come into view and the range grows to take it in. A row inside the range has left the view: when
 * [displayedOrAbove] is true it left past the top, so the range starts after it; otherwise it left
 * past the bottom, so the range ends before it.
 */
fun IntRange.flip(index: Int, displayedOrAbove: Boolean): IntRange = when {
    index in this -> if (displayedOrAbove) (index + 1)..last else first..(index - 1)
    isEmpty() -> index..index
    else -> minOf(first, index)..maxOf(last, index)
}
