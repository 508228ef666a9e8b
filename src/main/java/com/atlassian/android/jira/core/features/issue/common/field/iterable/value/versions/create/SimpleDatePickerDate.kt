/*
 * A calendar date chosen in a picker, with two derived strings: one for display and one for edit
 * requests.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.jira.core.common.internal.util.`object`.DateUtils

data class SimpleDatePickerDate(val year: Int, val month: Int, val day: Int) {
    /**
     * Both strings are computed once at construction. Copies made with copy() recompute them from
     * the new fields.
     */
    val displayDate: String = DateUtils.formatDateStringForDisplay(year, month, day)
    val requestFormattedDate: String = DateUtils.formatDateStringForEditRequest(year, month, day)
}
