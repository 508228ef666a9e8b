/*
 * One queue category from the REST response, holding its queues.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestCategory(
    val key: String,
    val name: String,
    val iconUrl: String,
    val order: Int,
    val queues: List<RestQueue>
)
