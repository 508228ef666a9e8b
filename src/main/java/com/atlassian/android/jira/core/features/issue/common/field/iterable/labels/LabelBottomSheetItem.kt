/*
 * Rows of the labels bottom sheet: one per label, plus an optional change-labels action.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.labels

internal sealed class LabelBottomSheetItem {
    data class Label(val text: CharSequence) : LabelBottomSheetItem()
    object ChangeLabels : LabelBottomSheetItem()
}
