/*
 * Adapts a Kotlin lambda into the chart library's ValueFormatter, so each float label is produced
 * by that lambda.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation.velocity

import com.github.mikephil.charting.formatter.ValueFormatter

class FloatValueFormatter(val formattedValue: (Float) -> String) : ValueFormatter() {

    override fun getFormattedValue(value: Float) = formattedValue(value)
}
