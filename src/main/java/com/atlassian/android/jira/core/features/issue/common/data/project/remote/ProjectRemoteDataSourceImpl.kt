/*
 * Loads projects through ProjectApiInterface, converts the REST responses with
 * RestProjectTransformer and reports outcomes to analytics. getProject and getRecentProjectsOrAny
 * wrap each call in a Result, so success or failure is tracked before any error is rethrown. The
 * other methods call the API directly and let exceptions propagate without tracking.
 * getRecentProjectsOrAny tries the recent-projects endpoint first and queries project search only
 * when that returns an empty list.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote

import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.common.data.project.trackViewedProjectsSuggestions
import com.atlassian.android.jira.core.features.issue.common.data.project.trackViewedRecentProjects
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchIssueTypeMeta
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchIssueTypeMetaFailed
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.ProjectRemoteDataSource.ProjectExpand
import com.atlassian.android.jira.core.common.internal.data.remote.expand.format
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

class ProjectRemoteDataSourceImpl @Inject constructor(
    private val apiInterface: ProjectApiInterface,
    private val restTransformer: RestProjectTransformer = RestProjectTransformer(),
    private val analytics: JiraUserEventTracker
) : ProjectRemoteDataSource {

    override suspend fun getProject(projectIdOrKey: String): Project {
        val result: Result<Project> = try {
            Result.success(restTransformer.toAppModel(apiInterface.getProject(projectIdOrKey), false))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // Tracked as an issue type meta fetch; getOrThrow then rethrows the stored error after it
        // has been reported.
        return result
            .onSuccess { analytics.trackFetchIssueTypeMeta() }
            .onFailure { analytics.trackFetchIssueTypeMetaFailed(it) }
            .getOrThrow()
    }

    override suspend fun getRecentProjectsOrAny(maxResult: Int, expand: List<ProjectExpand>): List<Project> {
        val expandQuery = expand.format()

        val getRecentProjects: Result<List<Project>> = try {
            Result.success(restTransformer.toAppModel(apiInterface.fetchRecentProjects(expandQuery), true))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }

        // Reported before getOrThrow, with a null exception on success, so a failed recents call
        // is tracked and then thrown without trying the search fallback.
        analytics.trackViewedRecentProjects(getRecentProjects.exceptionOrNull())
        val recentProjects = getRecentProjects.getOrThrow()

        if (recentProjects.isNotEmpty()) return recentProjects

        // if recents are empty, fall-back to search projects API
        val searchResult: Result<List<Project>> = try {
            // Example: with the defaults, empty recents lead to a search with no query, maxResults
            // 20 and the same expand string. A null values list becomes empty, so an empty list
            // can still be returned.
            val searchProjects = apiInterface
                .searchProjects(
                    query = null,
                    maxResults = maxResult,
                    expand = expandQuery
                )
                .values.orEmpty()

            Result.success(restTransformer.toAppModel(searchProjects, false))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // The suggestions event is recorded for both outcomes before the list is returned or its
        // error rethrown.
        return searchResult.also {
            analytics.trackViewedProjectsSuggestions(it.exceptionOrNull())
        }.getOrThrow()
    }

    override suspend fun fetchRecentProjectsWithIssueType(): List<Project> {
        // Uses the endpoint's default expand of issueTypes; unlike getRecentProjectsOrAny, errors
        // here are not caught or tracked.
        return restTransformer.toAppModel(apiInterface.fetchRecentProjects(), false)
    }

    override suspend fun searchProjectsWithIssueTypes(query: String): List<Project> {
        val searchProjects = apiInterface.searchProjectsSuspend(query).values ?: return emptyList()
        return restTransformer.toAppModel(searchProjects, false)
    }

    override suspend fun isGlobalComponentEnabled(projectIdOrKey: IdOrKey.ProjectIdOrKey): Boolean {
        val property = apiInterface.isGlobalComponentEnabled(projectIdOrKey.value)
        return restTransformer.toAppModel(property)
    }
}
