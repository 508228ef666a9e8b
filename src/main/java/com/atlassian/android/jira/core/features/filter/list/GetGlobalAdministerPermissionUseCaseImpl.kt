/*
 * Checks the administer permission against a single snapshot of the repository's global
 * permissions flow.
 */
package com.atlassian.android.jira.core.features.filter.list

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GlobalPermission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetGlobalAdministerPermissionUseCaseImpl @Inject constructor(private val permissionRepository: PermissionRepository) : GetGlobalAdministerPermissionUseCase {
    /**
     * first() suspends until the flow emits and then stops collecting, so later permission changes
     * are not seen; an empty flow makes it throw.
     */
    override suspend fun execute(): Boolean =
        permissionRepository.globalPermissions.first().hasPermission(GlobalPermission.ADMINISTER)
}
