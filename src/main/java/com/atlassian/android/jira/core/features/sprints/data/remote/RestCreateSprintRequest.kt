/*
 * Body for creating a sprint on its origin board; dates and goal may be null.
 */
package com.atlassian.android.jira.core.features.sprints.data.remote

import org.joda.time.DateTime

data class RestCreateSprintRequest(
    val name: String,
    val startDate: DateTime?,
    val endDate: DateTime?,
    val originBoardId: Long,
    val goal: String?
)
