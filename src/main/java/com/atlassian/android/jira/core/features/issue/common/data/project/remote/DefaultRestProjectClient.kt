/*
 * Fetches projects by passing each call to a Retrofit-created ProjectApiInterface, with an expand
 * string built by format and an optional result count. getRecentProjectsOrAny first asks for
 * recent projects and, if none come back, falls back to a project search using the same limit and
 * expand, returning the search result's values.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote

import com.atlassian.android.jira.core.common.internal.data.remote.expand.format
import retrofit2.Retrofit
import rx.Single

class DefaultRestProjectClient(retrofit: Retrofit) : RestProjectClient {

    private val apiInterface = retrofit.create(ProjectApiInterface::class.java)

    override fun getProjects() =
        apiInterface.getProjects(null, null)

    /**
     * Passes MAX_RECENTS as the count, whereas getProjects passes null for both expand and count.
     */
    override fun getRecentProjects() =

        apiInterface.getProjects(null, MAX_RECENTS)

    override fun getProjects(expand: List<ProjectExpand>) =
        apiInterface.getProjects(format(expand), null)

    override fun getRecentProjects(expand: ProjectExpand, recent: Int?) =
        apiInterface.getProjects(format(listOf(expand)), recent)

    override fun getProject(projectIdOrKey: String) =
        apiInterface.getProject(projectIdOrKey)

    override fun getRecentProjectsOrAny(maxResult: Int, expand: List<ProjectExpand>): Single<List<RestProject>> {
        val expandString = format(expand)
        return apiInterface.getProjects(expandString, maxResult)
            .flatMap {
                // Only an empty recent list triggers the search; if the first request fails, the
                // error passes through flatMap and no search is made.
                if (it.isNotEmpty()) Single.just(it)
                else {
                    apiInterface.searchProjects(maxResults = maxResult, expand = expandString)
                        .map { result -> result.values }

                }
            }

    }
}
