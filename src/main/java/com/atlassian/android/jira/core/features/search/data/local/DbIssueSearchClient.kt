/*
 * Stores and reads cached search results by combining two DAOs: issue and field data go through
 * IssueDao, while IssueSearchDao keeps one row per issue per search. Writing replaces all rows of
 * a search, and reading joins those rows back to their issues, stamping each issue with the
 * receivedDate of its row.
 */
package com.atlassian.android.jira.core.features.search.data.local

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueWithFields
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueDao

open class DbIssueSearchClient(
    private val issueSearchDao: IssueSearchDao,
    private val issueDao: IssueDao
) {

    open suspend fun writeIssueSearch(
        searchId: String,
        receivedDate: String,
        issues: List<DbIssueWithFields>
    ) {
        // Issues are saved first so that the search rows written below point at stored issues.
        issueDao.partialUpdateOrInsertIssuesAndFields(*issues.toTypedArray())
        // Dropping the old rows makes each write replace the search rather than add to it; an
        // empty list leaves the search with no rows.
        issueSearchDao.deleteBy(searchId)
        val dbIssueSearches = issues.map {
            DbIssueSearch(
                _id = -1,
                searchId = searchId,
                issueId = it.id,
                receivedDate = receivedDate
            )
        }
        issueSearchDao.insertOrReplaceIssueSearches(dbIssueSearches)
    }

    open suspend fun getIssuesWithSearchId(searchId: String): List<DbIssueWithFields> {
        // If two rows share an issueId, associateBy keeps the last one, so each issue appears
        // once.
        val dbIssueSearches = issueSearchDao.getIssueSearch(searchId).associateBy { it.issueId }
        val dbIssueWithFields = issueDao.getIssues(dbIssueSearches.keys.toList())

        // Match each issue back to its search entry by id and take over the receivedDate
        // of that search result.
        return dbIssueWithFields.map { dbIssueWithField ->
            val dbIssueSearch = dbIssueSearches.getValue(dbIssueWithField.id)

            dbIssueWithField.copy(
                issue = dbIssueWithField.issue.copy(receivedDate = dbIssueSearch.receivedDate)
            )
        }
    }

    /**
     * Removes the issue from every search while leaving its issue data in place.
     */
    open suspend fun deleteIssueFromSearchResults(issueId: Long) {
        issueSearchDao.deleteBy(issueId)
    }
}
