/*
 * Converts between estimate strings such as "1w 2d 3h" and Estimate values. Parsing splits on
 * single spaces and keeps only tokens of one number plus one unit letter. Each token sets its unit
 * on the running Estimate. Formatting writes the positive units back in week, day, hour, minute
 * order.
 */
@file:JvmName("TimeTrackingFieldUtilsKt")

package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

import java.util.regex.Matcher
import java.util.regex.Pattern

private const val DAY_SUFFIX = 'd'
private const val HOUR_SUFFIX = 'h'
private const val MINUTE_SUFFIX = 'm'
private const val WEEK_SUFFIX = 'w'

private val defaultEstimate: Estimate = Estimate(hours = 4)
/**
 * Anchored, so a token like "3hx" or "h3" is dropped rather than partly read.
 */
private val estimationPattern = Pattern.compile("^(\\d+)([$WEEK_SUFFIX$DAY_SUFFIX$HOUR_SUFFIX$MINUTE_SUFFIX])$")

fun String?.asEstimateOrDefault(): Estimate {
    // Only null gets the four-hour default. A non-null string with no valid tokens folds to a
    // plain Estimate().
    return if (this == null) {
        defaultEstimate
    } else {

        val matches = split(' ')
            .map(estimationPattern::matcher)
            .filter { it.safeMatches() }

        // Units are replaced, not summed: "1h 2h" yields hours = 2, and unit order in the input
        // does not matter.
        matches.fold(Estimate()) { acc, match ->
            when (match.group(2)[0]) {
                WEEK_SUFFIX -> acc.copy(weeks = match.group(1).toInt())
                DAY_SUFFIX -> acc.copy(days = match.group(1).toInt())
                HOUR_SUFFIX -> acc.copy(hours = match.group(1).toInt())
                MINUTE_SUFFIX -> acc.copy(minutes = match.group(1).toInt())
                else -> acc
            }
        }
    }
}

fun Estimate.asString(): String? {
    val weeks = if (this.weeks > 0) listOf("${this.weeks}$WEEK_SUFFIX") else listOf()
    val days = if (this.days > 0) listOf("${this.days}$DAY_SUFFIX") else listOf()
    val hours = if (this.hours > 0) listOf("${this.hours}$HOUR_SUFFIX") else listOf()
    val minutes = if (this.minutes > 0) listOf("${this.minutes}$MINUTE_SUFFIX") else listOf()

    val estimates = weeks + days + hours + minutes
    // Zero or negative units are left out. Estimate(weeks = 1, hours = 3) gives "1w 3h", and
    // all-zero gives null.
    return if (estimates.isEmpty()) null else estimates.joinToString(separator = " ")
}

/**
 * Any exception from matches() counts as no match, so one bad token cannot stop parsing of the
 * rest.
 */
private fun Matcher.safeMatches() = runCatching { matches() }.getOrDefault(false)
