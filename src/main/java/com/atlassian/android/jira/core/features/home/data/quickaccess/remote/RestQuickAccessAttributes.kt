/*
 * Optional project, container and queue details for an item; every field is nullable, so callers
 * must handle any subset being absent.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

data class RestQuickAccessAttributes(
    val containerId: String?,
    val containerName: String?,
    val nextgen: String?,
    val parentType: String?,
    val projectKey: String?,
    val projectType: String?,
    val projectId: String?,
    val queuesLabel: String?,
    val queuesCategory: String?
)
