package com.atlassian.android.jira.core.features.project.domain

import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import rx.Observable

/**
 * Passing force as true makes either lookup use the network only.
 */
interface GetProject {

    /**
     * Fetch a project by key.
     */
    fun execute(key: String, force: Boolean = false): Observable<ProjectInfo>

    /**
     * Fetch a project by ID.
     */
    fun execute(id: Long, force: Boolean = false): Observable<ProjectInfo>


}
