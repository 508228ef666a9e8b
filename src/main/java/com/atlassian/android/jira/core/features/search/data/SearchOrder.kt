/*
 * Sort direction for search results, descending or ascending.
 */
package com.atlassian.android.jira.core.features.search.data

enum class SearchOrder {
    DESC,
    ASC
}
