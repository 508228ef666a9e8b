/*
 * Decides whether the user may create a version in a project by loading the project's permissions
 * and accepting either global administration or project administration rights. The permissions are
 * read from cache, or from the network when the cache has expired. The result is reduced to a
 * single yes or no answer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GlobalPermission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import rx.Single

internal class DefaultHasCreateVersionPermission(
    private val getProjectPermissions: GetProjectPermissions
) : HasCreateVersionPermission {

    override fun execute(project: BasicProject): Single<Boolean> {
        // Only the final emission from the permissions stream is used. If the stream emits a
        // cached value and then a fresher one, the fresher one decides. An empty stream ends in an
        // error rather than false.
        return getProjectPermissions.execute(project, ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED)
            .last()
            .map { permissions ->
                val hasGlobalAdminPermission = permissions.hasPermission(GlobalPermission.ADMINISTER)
                val hasProjectAdminPermission = permissions.hasPermission(ProjectPermission.ADMINISTER_PROJECTS)

                // Either right alone is enough. The answer is false only when both are missing.
                hasGlobalAdminPermission || hasProjectAdminPermission
            }
            .toSingle()
    }
}
