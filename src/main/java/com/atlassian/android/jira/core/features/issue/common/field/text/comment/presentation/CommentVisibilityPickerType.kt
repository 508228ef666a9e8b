/*
 * Selects which child picker CommentVisibilityPicker shows: the inline list or the dropdown.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

enum class CommentVisibilityPickerType {
    Inline,
    Dropdown
}
