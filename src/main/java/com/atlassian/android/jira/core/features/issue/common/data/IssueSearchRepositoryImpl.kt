/*
 * Stores and reads a filter's issue search results in the local database under a key built from a
 * prefix and the filter id. saveIssueSearch converts each issue to its database form and records
 * the current time. getSavedIssueSearch reads the same key back and, when extra fields were asked
 * for, keeps only the queried fields. It then converts the rows to models on the default
 * dispatcher and stamps the list with the read time.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.common.internal.data.expiration.asExpirable
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueTransformer
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueWithFields
import com.atlassian.android.jira.core.features.search.data.SearchTransformer
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.feature.issue.filter.IssueSearchRepository
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.common.model.utils.ExpirableList
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.mobilekit.module.datakit.Expirable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class IssueSearchRepositoryImpl @Inject constructor(
    private val searchTransformer: SearchTransformer,
    private val dbIssueTransformer: DbIssueTransformer,
    private val dbIssueSearchClient: DbIssueSearchClient,
    @Scheduler(type = Scheduler.Type.Default)
    private val defaultDispatcher: CoroutineDispatcher
) : IssueSearchRepository {

    override suspend fun getSavedIssueSearch(
        filter: Filter,
        source: ResultSource,
        additionalFields: List<String>
    ): Expirable<ExpirableList<Issue>> {
        // The defaults are always part of the set; for example, additionalFields ["labels"] gives
        // ten keys, the nine defaults plus labels.
        val fields = DEFAULT_FIELDS + additionalFields
        return readFilterResultsFromDatabase(filter.id, additionalFields, fields)
    }

    override suspend fun saveIssueSearch(expirableIssue: ExpirableList<Issue>, filter: Filter) {
        // Must match the key built in readFilterResultsFromDatabase, or saved results would never
        // be read back.
        val searchId = "$FILTERS_ID_PREFIX${filter.id}"
        // Each issue is converted with includeFields = false, and the write carries the current
        // time as a string.
        dbIssueSearchClient.writeIssueSearch(
            searchId = searchId,
            receivedDate = DateTime.now().toString(),
            issues = expirableIssue.map { issue ->
                dbIssueTransformer.toDb(
                    model = issue,
                    includeFields = false
                )
            })
    }

    private suspend fun readFilterResultsFromDatabase(
        filterId: String,
        additionalFields: List<String>,
        fields: List<String>
    ): Expirable<ExpirableList<Issue>> {
        val resultList =
            dbIssueSearchClient.getIssuesWithSearchId("$FILTERS_ID_PREFIX$filterId")
        // parse results on different thread
        return withContext(defaultDispatcher) {
            // Fields are narrowed only when extra fields were requested; with none, every stored
            // field is kept, not just the defaults.
            val issues = when {
                additionalFields.isNotEmpty() -> resultList.filterOnlyQueriedFields(fields)
                else -> resultList
            }

            // Conversion runs inside the same withContext block as the filtering, so both happen
            // on the default dispatcher.
            val remoteIssues = with(searchTransformer) { issues.toModel() }
            // The expiry timestamp is the read time, not the date stored when the search was
            // saved.
            remoteIssues.asExpirable(DateTime.now())
        }
    }

    private fun List<DbIssueWithFields>.filterOnlyQueriedFields(fields: List<String>) =
        map { dbIssueWithFields ->
            val selectedFields =
                dbIssueWithFields.issueFields.filter { fields.contains(it.key) }
            // An issue keeps a field entry only if its key is in fields; copy leaves the issue's
            // other properties unchanged.
            dbIssueWithFields.copy(issueFields = selectedFields)
        }

    companion object {
        // Used to separate the filters search content in the database
        private const val FILTERS_ID_PREFIX = "JIRA_ANDROID_SEARCH.FILTERS."

        private val DEFAULT_FIELDS = listOf(
            "summary",
            "issuetype",
            "status",
            "resolutiondate",
            "duedate",
            "updated",
            "created",
            "lastViewed",
            "parent"
        )
    }
}
