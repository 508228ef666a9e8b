/*
 * Asks whether the current user holds the global administer permission.
 */
package com.atlassian.android.jira.core.features.filter.list

interface GetGlobalAdministerPermissionUseCase {
    suspend fun execute(): Boolean
}
