/*
 * Holds the id, key, name and color of one epic from REST backlog data.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote.RestEpic.RestEpicColor

data class RestBacklogEpic(
    val id: Long,
    val key: String,
    val name: String,
    val color: RestEpicColor
)
