/*
 * Holds a board as returned by a REST call. Its nested location has only nullable fields, carrying
 * both project fields and user fields.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestAgileBoard(
    val id: Long,
    val name: String,
    val type: String,
    val self: String,
    val location: RestLocation
) {
    data class RestLocation(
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
