/*
 * Immutable board record nesting a DbLocation; as a data class, equality and copy cover every
 * field, including the nullable lastAccessed.
 */
package com.atlassian.android.jira.core.features.project.data.local

data class DbBoardInfo(
    val id: Long,
    val type: String,
    val name: String,
    val self: String,
    val moduleKey: String,
    val location: DbLocation,
    val lastAccessed: Long?,
    val isNextGen: Boolean
)
