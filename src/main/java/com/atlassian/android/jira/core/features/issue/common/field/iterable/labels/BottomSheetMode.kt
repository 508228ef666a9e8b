/*
 * Picks how a tap on the labels field should respond, from the edit permission and whether any
 * labels exist.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.labels

internal enum class BottomSheetMode {
    Show, Edit, DoNotShow;

    companion object {
        fun get(canEdit: Boolean, hasLabels: Boolean): BottomSheetMode {
            return when {
                // Edit is chosen only when the field is empty, so an editor with labels still gets
                // Show.
                canEdit && !hasLabels -> Edit
                hasLabels -> Show
                else -> DoNotShow
            }
        }
    }
}
