/*
 * Loads field details from the injected issue field source and finds one field by its schema type.
 * getAllFields passes straight through. getJSMRequestTypeFieldId fetches the full list again on
 * each call and picks the matching field with the smallest numeric id. It reports the outcome to
 * analytics, then returns the prefixed id or rethrows.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.create.trackViewedJsmRequestTypeFieldId
import com.atlassian.jira.feature.issue.FieldDetails
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

class FieldDetailsRemoteDataSourceImpl @Inject constructor(
    private val issueFieldRemoteDataSource: IssueFieldRemoteDataSource,
    private val tracker: JiraUserEventTracker
) : FieldDetailsRemoteDataSource {

    companion object {
        private const val PREFIX = "customfield_"
        private const val TYPE = "sd-customerrequesttype"
    }

    override suspend fun getAllFields(): List<FieldDetails> = issueFieldRemoteDataSource.getAllFields()

    override suspend fun getJSMRequestTypeFieldId(): String? {
        val result: Result<Long?> = try {
            Result.success(
                issueFieldRemoteDataSource.getAllFields().filter {
                    it.schema?.type == TYPE
                }.minOfOrNull {
                    // Smallest numeric custom field id; ids that don't parse rank last
                    it.id.removePrefix(PREFIX).toLongOrNull() ?: Long.MAX_VALUE
                }
            )
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // Report the outcome before rethrowing any failure
        tracker.trackViewedJsmRequestTypeFieldId(
            error = result.exceptionOrNull()
        )
        // For example, ids customfield_10010 and customfield_10002 give 10002, which is returned
        // as "customfield_10002".
        return result.getOrThrow()?.let { id ->
            "${PREFIX}$id"
        }
    }
}
