package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * The number as the locale writes it, with every fraction digit it has and no grouping, so the
 * editor can read it back (1.5 is "1,5" under Locale.GERMANY, 3.0 is "3"); null stays null.
 */
fun Number?.getNumberAsLocaleString(locale: Locale = Locale.getDefault()): String? =
    this?.let { number ->
        val format = NumberFormat.getNumberInstance(locale) as DecimalFormat
        format.isGroupingUsed = false
        format.maximumFractionDigits = MAX_FRACTION_DIGITS
        format.format(number)
    }

/**
 * The most fraction digits a double can need.
 */
private const val MAX_FRACTION_DIGITS = 340
