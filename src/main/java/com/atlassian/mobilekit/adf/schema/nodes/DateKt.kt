/*
 * Turns an epoch-millisecond timestamp string into a localized medium-style date, using the
 * current time when the string is empty.
 */
@file:JvmName("DateKt")

package com.atlassian.mobilekit.adf.schema.nodes

import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

fun toDateString(timestamp:String): String {
    val epochMillis = if (timestamp.isEmpty()) System.currentTimeMillis() else timestamp.toLong()
    // toDays truncates, so 86399999 millis still gives day 0, which is 1970-01-01.
    return LocalDate.ofEpochDay(Duration.ofMillis(epochMillis).toDays())
        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
}
