package com.atlassian.android.jira.core.features.sprints.data.remote

/**
 * Dates are strings here rather than DateTime. A null goal or date is passed on as null.
 */
data class RestUpdateSprintRequest(
    /**
     *
     * The name of the sprint.
     */
    val name: String,
    /**
     *
     * A goal to achieve via this sprint.
     */
    val goal: String?,
    /**
     *
     * The date and time of the start of the sprint.
     */
    val startDate: String?,
    /**
     *
     * The date and time of the end of the sprint.
     */
    val endDate: String?
)
