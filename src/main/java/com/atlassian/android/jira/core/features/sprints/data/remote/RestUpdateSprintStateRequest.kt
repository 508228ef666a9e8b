package com.atlassian.android.jira.core.features.sprints.data.remote

data class RestUpdateSprintStateRequest(
    /**
     * The state of the sprint.
     */
    val state: String
) {
    /**
     * Lets callers pass the enum. The value sent is its state string.
     */
    constructor(stateValue: RestSprintState) : this(stateValue.state)
}
