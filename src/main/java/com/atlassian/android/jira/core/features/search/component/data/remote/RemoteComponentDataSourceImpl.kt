/*
 * Loads a project's components over REST, converts each to the app model, and records an analytics
 * event for success or failure before returning the list or rethrowing.
 */
package com.atlassian.android.jira.core.features.search.component.data.remote

import com.atlassian.android.jira.core.features.search.component.data.Component
import com.atlassian.jira.feature.issue.remotedatasource.users.trackComponentSuggestions
import com.atlassian.jira.feature.issue.remotedatasource.users.trackComponentSuggestionsFailed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

internal class RemoteComponentDataSourceImpl @Inject constructor(
    private val restApi: ComponentApi,
    private val restComponentTransformer: RestComponentTransformer,
    private val analytics: JiraUserEventTracker,
) : RemoteComponentDataSource {

    override suspend fun getComponents(projectIdOrKey: String): List<Component> {
        // Fatal errors are rethrown; non-fatal ones are tracked and then rethrown by getOrThrow
        val result = try {
            // The mapping sits inside the try, so an exception from the transformer is caught and
            // tracked like a network failure.
            Result.success(
                restApi.getComponents(projectIdOrKey).map { with(restComponentTransformer) { it.toAppModel() } }
            )
        } catch (e: Throwable) {
            // Wrapping both outcomes in Result lets them share the tracking chain below.
            Result.failure(e.nonFatalOrThrow())
        }
        // The success event fires once per call, even when the project has no components.
        return result.onSuccess {
            analytics.trackComponentSuggestions()
        }.onFailure {
            analytics.trackComponentSuggestionsFailed(it)
        }.getOrThrow()
    }
}
