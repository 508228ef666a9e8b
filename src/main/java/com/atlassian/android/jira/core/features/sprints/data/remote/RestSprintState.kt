/*
 * Maps each of the three sprint states to its lowercase string form.
 */
package com.atlassian.android.jira.core.features.sprints.data.remote

enum class RestSprintState(val state: String) {
    ACTIVE("active"),
    FUTURE("future"),
    CLOSED("closed")
}
