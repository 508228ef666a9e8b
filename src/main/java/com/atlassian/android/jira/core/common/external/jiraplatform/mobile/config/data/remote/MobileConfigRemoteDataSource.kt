/*
 * Fetches the mobile API config over REST and converts it into the Config model. It records one
 * analytics event for each attempt that succeeds or fails non-fatally, passing the failure when
 * there is one. The caller then gets either the model or the same exception.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.RestMobileConfigClient
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.toModel
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.trackConfigLoaded
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Config
import javax.inject.Inject

class MobileConfigRemoteDataSource @Inject constructor(
    private val rest: RestMobileConfigClient,
    private val tracker: JiraUserEventTracker
) {
    suspend fun fetchConfig(): Config {
        // Fatal throwables are rethrown; any other failure is tracked before being rethrown.
        val result = try {
            Result.success(rest.getMobileApiConfig().toModel())
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // The exception is null on success, so this one tracking call covers both outcomes.
        tracker.trackConfigLoaded(result.exceptionOrNull())
        // Rethrows the captured exception unchanged after tracking, or returns the converted
        // model.
        return result.getOrThrow()
    }
}
