/*
 * Resolution filter value: unresolved issues, or one named resolution.
 */
package com.atlassian.android.jira.core.features.search.data

sealed class SearchResolution {
    object NoResolution : SearchResolution()
    data class HasResolution(val name: String) : SearchResolution()
}
