/*
 * Caches which issues each search returned and reads them back, running every query on the IO
 * dispatcher through DbIssueSearchQueries. Rows can be deleted by issue id or by search id,
 * written in one batch, or read by search id, where an empty result counts as a miss.
 */
package com.atlassian.android.jira.core.features.search.data.local

import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IssueSearchDaoImpl @Inject constructor(
    private val queries: DbIssueSearchQueries
) : IssueSearchDao {

    override suspend fun deleteBy(issueId: Long) {
        withContext(Dispatchers.IO) {
            queries.deleteSearchByIssue(issueId)
        }
    }

    override suspend fun deleteBy(searchId: String) {
        withContext(Dispatchers.IO) {
            queries.deleteSearchBySearchId(searchId)
        }
    }

    override suspend fun insertOrReplaceIssueSearches(dbIssueSearches: List<DbIssueSearch>) {
        withContext(Dispatchers.IO) {
            // One transaction around the loop means a failure part way through rolls back the
            // whole batch, so a search is never left half written.
            queries.transaction {
                dbIssueSearches.forEach {
                    queries.insertOrReplaceIssueSearch(it.searchId, it.issueId, it.receivedDate)
                }
            }
        }
    }

    override suspend fun getIssueSearch(searchId: String): List<DbIssueSearch> {
        val result = withContext(Dispatchers.IO) {
            val queryResult = queries
                .getIssueSearch(searchId)
                .executeAsList()

            // An empty result is raised as EntryNotFound, so callers get either at least one row
            // or an exception, never an empty list.
            if (queryResult.isEmpty()) {
                throw EntryNotFound()
            }
            queryResult
        }
        return result
    }

}
