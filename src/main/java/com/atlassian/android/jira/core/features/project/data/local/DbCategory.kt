/*
 * Category record carrying its own list of DbQueue entries and an integer order value.
 */
package com.atlassian.android.jira.core.features.project.data.local

data class DbCategory(
    val key: String,
    val name: String,
    val iconUrl: String,
    val order: Int,
    val queues: List<DbQueue>
)
