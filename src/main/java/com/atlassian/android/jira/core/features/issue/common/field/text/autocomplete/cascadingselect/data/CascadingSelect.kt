/*
 * Holds a selected parent option's id and value, plus an optional child selection.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data

data class CascadingSelect(
    val id: String,
    val value: String,
    val child: CascadingSelectChild?
)
