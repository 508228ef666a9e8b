/*
 * Pairs a sprint's id with its name, as listed in completion destinations.
 */
package com.atlassian.android.jira.core.features.sprints.data.remote

data class RestSprintIdentifier(val id: Long, val name: String)
