/*
 * Result of creating a project: its id, key and name, whether it is simplified, and the URL to
 * return to.
 */
package com.atlassian.android.jira.core.features.project.data

import okhttp3.HttpUrl

data class ProjectCreateResponse(
    val returnUrl: HttpUrl,
    val projectId: Long,
    val projectKey: String,
    val projectName: String,
    val simplified: Boolean
)
