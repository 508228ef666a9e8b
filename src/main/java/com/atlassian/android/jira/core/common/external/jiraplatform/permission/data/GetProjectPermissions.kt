package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

import rx.Observable

/**
 * Permissions of the current user in one project. The source chooses between cache and network.
 */
interface GetProjectPermissions {
    fun execute(project: BasicProject, source: ResultSource): Observable<Permissions>
}
