/*
 * Models an agile board as a plain local value, with identity fields and a nested location.
 */
package com.atlassian.android.jira.core.features.board.data.local

/**
 * Being a data class, equality compares all five fields, including the nested location by value.
 */
data class DbAgileBoard(
    val id: Long,
    val name: String,
    val type: String,
    val self: String,
    val location: DbLocation
) {
    /**
     * Every field is nullable, so a location may carry any subset of these details.
     */
    data class DbLocation(
        val projectId: Long?,
        val userId: String?,
        val userAccountId: String?,
        val displayName: String?,
        val projectName: String?,
        val projectKey: String?,
        val projectTypeKey: String?,
        val name: String?,
        val avatarURI: String?
    )
}
