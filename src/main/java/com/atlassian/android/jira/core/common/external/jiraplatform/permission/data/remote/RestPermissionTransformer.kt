/*
 * Turns a REST permissions response into Permissions that hold the granted keys and a timestamp
 * taken at conversion time.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import javax.inject.Inject
import org.joda.time.DateTime

class RestPermissionTransformer @Inject constructor() {
    fun RestPermissions.toAppModel() = Permissions(
        getPermissionsAsList(),
        DateTime.now()
    )

    private fun RestPermissions.getPermissionsAsList(): List<String> {
        // Keeps only the granted keys, so {A: granted, B: not granted} yields [A].
        return permissions.filter { it.value.havePermission }.map { it.key }
    }
}
