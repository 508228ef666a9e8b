/*
 * A possibly null sprint with a name, and by default no board name or project keys.
 */
package com.atlassian.android.jira.core.features.sprints.data

data class SprintSuggestion(val sprint: Sprint?, val name: String, val boardName: String? = null, val projectKeys: List<String> = emptyList())
