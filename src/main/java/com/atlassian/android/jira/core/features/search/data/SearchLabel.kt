/*
 * Label filter value: no label at all, or one named label.
 */
package com.atlassian.android.jira.core.features.search.data

sealed class SearchLabel {
    object NoLabel : SearchLabel()
    data class HasLabel(val name: String) : SearchLabel()
}
