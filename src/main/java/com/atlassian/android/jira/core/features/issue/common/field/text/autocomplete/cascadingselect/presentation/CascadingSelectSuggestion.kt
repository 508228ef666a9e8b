/*
 * Models the rows of a two-level picker: a parent option, or a child option with a nullable link
 * back to its parent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation

sealed class CascadingSelectSuggestion {
    data class Parent(
        val id: String,
        val value: String
    ) : CascadingSelectSuggestion()

    data class Child(
        val id: String?,
        val value: String,
        val parent: Parent?
    ) : CascadingSelectSuggestion()
}
