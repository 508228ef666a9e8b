/*
 * Not a table itself: these nullable fields become extra columns of the quickAccessItem table when
 * embedded.
 */
package com.atlassian.android.jira.core.features.home.data.local

data class DbQuickAccessAttributes(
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
