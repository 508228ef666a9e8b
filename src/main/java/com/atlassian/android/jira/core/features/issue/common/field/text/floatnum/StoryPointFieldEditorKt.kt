/*
 * Parses a string as a Double with the given locale's number format, defaulting to the device
 * locale.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun String.localisedToDoubleOrNull(locale: Locale = Locale.getDefault()): Double? {
    val decimalFormat = NumberFormat.getNumberInstance(locale) as DecimalFormat
    // DecimalFormat.parse reads only the leading number and throws ParseException when none is
    // found.
    val number = decimalFormat.parse(this)
    return number?.toDouble()
}
