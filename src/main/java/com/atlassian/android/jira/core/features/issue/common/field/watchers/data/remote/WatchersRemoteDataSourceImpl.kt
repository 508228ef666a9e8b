/*
 * Calls the watchers REST API and turns its results into app models or exceptions. Fetching wraps
 * the call in a Result so analytics records one success or failure event before the outcome is
 * returned or rethrown. Adding and removing both hand the raw response to one shared check that
 * raises any error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchWatchers
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchWatchersFailed
import com.atlassian.android.jira.core.features.issue.common.di.fromJson
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

internal open class WatchersRemoteDataSourceImpl @Inject constructor(
    private val restApi: WatchersRestApi,
    private val restTransformer: RestWatchersTransformer,
    private val analytics: JiraUserEventTracker
) : WatchersRemoteDataSource {
    override suspend fun getWatchers(issueId: Long): Watchers {
        // Fatal errors are rethrown; other failures are tracked and then rethrown
        val result = try {
            // The transformer's extension functions are only in scope inside run.
            Result.success(restTransformer.run { restApi.getWatchers(issueId).toAppModel() })
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // Exactly one analytics event fires per call: success, or failure with its cause.
        result.
            onSuccess { analytics.trackFetchWatchers() }
            .onFailure { analytics.trackFetchWatchersFailed(it) }
        // Returns the watchers or rethrows the non-fatal error that was just tracked.
        return result.getOrThrow()
    }

    /**
     * Error messages in the error body are thrown as a WatchersException. Any other unsuccessful
     * response is thrown as an HttpException.
     */
    override suspend fun addWatcher(issueId: Long, accountId: String) {
        restApi.addWatcher(issueId, accountId)
            .also { checkResponseForErrors(it) }
    }

    override suspend fun removeWatcher(issueId: Long, accountId: String) {
        // Same error handling as addWatcher; here the account ID travels as a query parameter
        // instead of the request body.
        restApi.removeWatcher(issueId, accountId)
            .also { checkResponseForErrors(it) }
    }

    // Throws when the error body carries any error messages, or when the status is unsuccessful
    private fun checkResponseForErrors(response: Response<Unit>) {
        (response.errorBody()?.string())?.let { errorBody ->
            errorBody.fromJson(EditWatchersResponse::class.java).let { responseError ->
                if (responseError.errorMessages.isNotEmpty()) {
                    // Messages "A" and "B" become one message with "A" and "B" on separate lines.
                    val errorMsg = responseError.errorMessages.joinToString("\n")
                    // Checked before the status, so a failed call that carries messages surfaces
                    // as WatchersException rather than HttpException.
                    throw WatchersException(errorMsg)
                }
            }
        }
        // Reached when there is no error body or its message list is empty; an unsuccessful status
        // then gives an HttpException.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }
}
