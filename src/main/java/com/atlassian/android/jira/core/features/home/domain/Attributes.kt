/*
 * Groups optional details about an item's container and project; every field defaults to null, so
 * callers set only the values they have.
 */
package com.atlassian.android.jira.core.features.home.domain

import com.atlassian.android.jira.core.features.board.data.QueueCategory

data class Attributes(
    val containerId: String? = null,
    val containerName: String? = null,
    val nextgen: String? = null,
    val parentType: String? = null,
    val projectKey: String? = null,
    val projectType: String? = null,
    val projectId: String? = null,
    val queuesLabel: String? = null,
    val queuesCategory: QueueCategory? = null
)
