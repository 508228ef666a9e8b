package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import kotlinx.coroutines.flow.Flow
import rx.Observable

/**
 * The current user's permissions on one project.
 */
interface GetProjectPermissions {

    fun execute(projectId: Long, projectType: ProjectType): Flow<Permissions>

    /**
     * The same permissions for callers that observe. The cache is read first and refreshed from the
     * network once expired, whatever [source] asks for.
     */
    fun execute(project: BasicProject, source: ResultSource): Observable<Permissions> =
        execute(project.id, project.projectType).asObservable()
}
