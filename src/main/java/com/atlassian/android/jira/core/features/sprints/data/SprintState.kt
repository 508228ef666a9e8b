/*
 * Known sprint states, each paired with its lowercase string form.
 */
package com.atlassian.android.jira.core.features.sprints.data

enum class SprintState(val state: String) {
    Active("active"),
    Future("future"),
    Closed("closed")
}
