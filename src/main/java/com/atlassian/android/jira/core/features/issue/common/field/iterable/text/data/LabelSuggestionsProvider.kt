/*
 * Suspending lookup that turns a typed query into label strings.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data

interface LabelSuggestionsProvider {
    suspend fun search(query: CharSequence): List<String>
}
