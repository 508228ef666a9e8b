/*
 * Holds the response map from each permission key to its RestPermission entry.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import androidx.annotation.Keep

@Keep
data class RestPermissions(
    val permissions: Map<String, RestPermission>
)
