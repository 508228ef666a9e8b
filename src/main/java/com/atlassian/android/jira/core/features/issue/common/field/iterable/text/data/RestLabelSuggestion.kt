/*
 * One suggested label; the provider keeps label and drops html.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data

data class RestLabelSuggestion(
    val label: String,
    val html: String?
)
