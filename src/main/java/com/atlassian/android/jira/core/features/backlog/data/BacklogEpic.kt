/*
 * Holds an epic's id, key, name and color, all non-null strings.
 */
package com.atlassian.android.jira.core.features.backlog.data

data class BacklogEpic(
    val id: String,
    val key: String,
    val name: String,
    val color: String
)
