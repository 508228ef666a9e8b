package com.atlassian.android.jira.core.common.external.jiraplatform.permission

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

import rx.Observable

/**
 * Both calls take the current user, so permission results depend on the user as well as on the
 * project or issue.
 */
interface PermissionRepository {
    fun getProjectPermissions(myself: Myself, project: BasicProject, source: ResultSource): Observable<ExpirableResult<Permissions>>

    fun getIssuePermissions(issueId: Long, myself: Myself, project: BasicProject, source: ResultSource): Observable<ExpirableResult<Permissions>>
}
