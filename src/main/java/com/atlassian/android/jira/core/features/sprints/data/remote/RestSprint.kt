/*
 * A sprint as the server returns it; state and dates stay raw strings, and self may be null.
 */
package com.atlassian.android.jira.core.features.sprints.data.remote

import java.net.URI

data class RestSprint(
    val id: Long,
    val self: URI?,
    val state: String,
    val name: String,
    val startDate: String?,
    val endDate: String?,
    val originBoardId: Long,
    val goal: String?,
    val canUpdateSprint: Boolean
)
