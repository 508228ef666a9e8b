/*
 * Contract for streaming a project's info by id, with each emission wrapped in a possibly empty
 * Optional.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.mobilekit.javaextensions.Optional

import rx.Observable

interface ObserveProjectInfo {
    fun execute(projectId: Long): Observable<Optional<ProjectInfo>>
}
