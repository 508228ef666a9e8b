/*
 * Contract for search-result rows: read by searchId, delete by searchId or by issueId (overloads
 * chosen by argument type), and batch insert-or-replace.
 */
package com.atlassian.android.jira.core.features.search.data.local


interface IssueSearchDao {

    suspend fun getIssueSearch(searchId: String): List<DbIssueSearch>

    suspend fun deleteBy(searchId: String)

    suspend fun deleteBy(issueId: Long)

    suspend fun insertOrReplaceIssueSearches(dbIssueSearches: List<DbIssueSearch>)
}

const val JIRA_ANDROID_SEARCH_ID_PREFIX = "JIRA_ANDROID_SEARCH."
