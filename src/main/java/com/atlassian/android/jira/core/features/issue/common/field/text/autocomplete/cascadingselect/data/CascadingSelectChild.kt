/*
 * Holds the id and value of the child option chosen under a cascading parent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data

data class CascadingSelectChild(
    val id: String,
    val value: String
)
