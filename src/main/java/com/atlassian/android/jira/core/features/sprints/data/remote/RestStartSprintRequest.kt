package com.atlassian.android.jira.core.features.sprints.data.remote

import org.joda.time.DateTime

/**
 * The state is declared in the class body, so equals, hashCode, toString and copy ignore it, and
 * it always holds the active value.
 */
data class RestStartSprintRequest(
    /**
     *
     * The name of the sprint.
     */
    val name: String,

    /**
     *
     * The date and time of the start of the sprint.
     */
    val startDate: DateTime,

    /**
     *
     * The date and time of the end of the sprint.
     */
    val endDate: DateTime,

    /**
     *
     * A goal to achieve via this sprint.
     */
    val goal: String?
) {
    /**
     *
     * The state of the sprint; always active when starting a sprint.
     */
    val state: String = RestSprintState.ACTIVE.state
}
