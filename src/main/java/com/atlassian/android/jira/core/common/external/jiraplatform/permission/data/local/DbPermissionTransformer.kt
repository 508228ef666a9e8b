/*
 * Turns the three stored row shapes into the Permissions model, copying the permission list and
 * parsing the stored receivedDate text into a Joda DateTime.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import javax.inject.Inject
import org.joda.time.DateTime

class DbPermissionTransformer @Inject constructor() {
    /**
     * These are member extensions, so toModel is only callable with a transformer in scope, for
     * example inside with(transformer); DateTime.parse throws on text it cannot read as an ISO
     * date-time.
     */
    fun DbPermissions.toModel(): Permissions = Permissions(
        permissions,
        DateTime.parse(
            receivedDate
        )
    )

    fun GetProjectPermissions.toModel(): Permissions = Permissions(
        permissions,
        DateTime.parse(
            receivedDate
        )
    )

    fun GetIssuePermissions.toModel(): Permissions = Permissions(
        permissions,
        DateTime.parse(
            receivedDate
        )
    )
}
