/*
 * Declares the project REST operations, each returning an RxJava Single. ProjectExpand supplies
 * the expand values, which for now is only issue types; the implementation formats these into the
 * request's expand string.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote

import com.atlassian.android.jira.core.common.internal.data.remote.expand.Expand
import rx.Single

interface RestProjectClient {
    enum class ProjectExpand(override val value: String) : Expand {
        ISSUE_TYPES("issueTypes")
    }

    fun getProjects(): Single<List<RestProject>>

    fun getRecentProjects(): Single<List<RestProject>>

    fun getProjects(expand: List<ProjectExpand>): Single<List<RestProject>>

    /**
     * The default of 20 matches MAX_RECENTS; passing null sends no count.
     */
    fun getRecentProjects(
        expand: ProjectExpand,
        recent: Int? = 20
    ): Single<List<RestProject>>

    /**
     * In the default implementation, maxResult caps both the recent request and the fallback
     * search.
     */
    fun getRecentProjectsOrAny(
        maxResult: Int = 20,
        expand: List<ProjectExpand>
    ): Single<List<RestProject>>

    fun getProject(projectIdOrKey: String): Single<RestProject>
}
