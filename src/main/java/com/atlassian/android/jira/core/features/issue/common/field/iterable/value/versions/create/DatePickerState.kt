/*
 * Holds one date field's picked value, null until chosen, and whether its picker is shown.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

data class DatePickerState(
    val date: SimpleDatePickerDate? = null,
    val visible: Boolean = false
)
