package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.common.internal.data.asData
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

import rx.Observable

class DefaultGetProjectPermissions(
    private val myselfProvider: MyselfProvider,
    private val permissionRepository: PermissionRepository
) : GetProjectPermissions {

    override fun execute(project: BasicProject, source: ResultSource): Observable<Permissions> =
        myselfProvider.getMyself(ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
            .first()
            .flatMap {
                // The caller's source applies only to the permission lookup. asData reduces each
                // ExpirableResult to its Permissions.
                permissionRepository.getProjectPermissions(it.data, project, source).asData()
            }
}
