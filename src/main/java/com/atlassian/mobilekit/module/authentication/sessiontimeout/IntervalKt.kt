/*
 * Parses strings such as 90m or 2h into Interval values, and converts an Interval into
 * milliseconds through kotlin.time durations.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun String.toInterval(): Interval {
    require(length >= 2) { "Input too short. Must be at least 2 characters" }

    // The last character selects the unit and the rest must be digits, so "15h" gives 15 HOURS,
    // while "1.5h", "-2h" or "5s" throw IllegalArgumentException.
    val unit = last().toString().toUnit()
    val value = dropLast(1)
    value.requireContainsOnlyDigits()

    return Interval(
        value = value.toULong(),
        unit = unit,
    )
}

private fun String.requireContainsOnlyDigits() {
    val containsOnlyDigits = all(Character::isDigit)
    require(containsOnlyDigits) { "Interval value must only contain digits" }
}

private fun String.toUnit() = when (this) {
    Interval.Unit.MINUTES.toString() -> Interval.Unit.MINUTES
    Interval.Unit.HOURS.toString() -> Interval.Unit.HOURS
    Interval.Unit.DAYS.toString() -> Interval.Unit.DAYS
    else -> throw IllegalArgumentException("Invalid interval unit: $this")
}

internal val Interval.inWholeMilliseconds: Long
    get() {
        val durationUnit = when (unit) {
            Interval.Unit.MINUTES -> DurationUnit.MINUTES
            Interval.Unit.HOURS -> DurationUnit.HOURS
            Interval.Unit.DAYS -> DurationUnit.DAYS
        }

        // The value is converted to Long before building the Duration, so 2h gives 7,200,000
        // milliseconds.
        return value.toLong().toDuration(durationUnit).inWholeMilliseconds
    }
