/*
 * Carries the id, key, name, return URL and simplified flag of a created project.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestProjectCreateResponse(
    val returnUrl: String,
    val projectId: Long,
    val projectKey: String,
    val projectName: String,
    val simplified: Boolean
)
