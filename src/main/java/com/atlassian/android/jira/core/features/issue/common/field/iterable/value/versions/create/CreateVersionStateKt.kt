/*
 * Builds a hidden DatePickerState from the year, month and day of a parsed date string.
 */
@file:JvmName("CreateVersionStateKt")

package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.jira.core.common.internal.util.`object`.DateUtils
import java.util.Calendar

fun getDatePickerStateFromString(date: String): DatePickerState {
    val year = DateUtils.getDateFromString(date).get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, so SimpleDatePickerDate receives 0 for January.
    val month = DateUtils.getDateFromString(date).get(Calendar.MONTH)
    val day = DateUtils.getDateFromString(date).get(Calendar.DATE)
    return DatePickerState(
        date = SimpleDatePickerDate(year, month, day),
        visible = false
    )
}
