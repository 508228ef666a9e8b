/*
 * Converts board locations from the GraphQL fragment, the stored form and LocationInfo into the
 * BoardLocationData model, then reduces that model to a BoardLocation holding only its identifier.
 * Project locations are identified by a numeric project id and user locations by an account id.
 * name is required in every mapping, while avatarUrl may be null.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.atlassian.android.jira.core.features.board.data.BoardLocation
import com.atlassian.android.jira.core.features.board.data.BoardLocationData
import com.atlassian.android.jira.core.features.board.data.local.DbBoardLocationData
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment
import com.atlassian.android.jira.core.graphql.type.BoardLocationType

/**
 * Only PROJECT and USER are mapped; any other type throws IllegalArgumentException. A project id
 * that is null throws from requireNotNull, and one that is not numeric throws
 * NumberFormatException from toLong.
 */
fun BoardShortFragment.Location.toBoardLocation(): BoardLocationData = when (this.type) {
    BoardLocationType.PROJECT -> BoardLocationData.Project(
        projectId = requireNotNull(this.id).toLong(),
        name = requireNotNull(this.name),
        avatarUrl = this.avatarUrl
    )
    // A user location takes its account id from contextualKey, not from id.
    BoardLocationType.USER -> BoardLocationData.User(
        accountId = requireNotNull(this.contextualKey),
        name = requireNotNull(this.name),
        avatarUrl = this.avatarUrl
    )
    else -> throw IllegalArgumentException("unsupported location: ${this.type}")
}

/**
 * Applies the same checks as toBoardLocation above but builds the stored form.
 */
fun BoardShortFragment.Location.toDb(): DbBoardLocationData = when (this.type) {
    BoardLocationType.PROJECT -> DbBoardLocationData.Project(
        projectId = requireNotNull(this.id).toLong(),
        name = requireNotNull(this.name),
        avatarUrl = this.avatarUrl
    )
    BoardLocationType.USER -> DbBoardLocationData.User(
        accountId = requireNotNull(this.contextualKey),
        name = requireNotNull(this.name),
        avatarUrl = this.avatarUrl
    )
    else -> throw IllegalArgumentException("unsupported location: ${this.type}")
}

fun LocationInfo.toBoardLocation(): BoardLocationData = when (type) {
    LocationInfo.LocationType.USER -> BoardLocationData.User(
        accountId = this.locationKey,
        name = this.name,
        avatarUrl = this.avatarUrl
    )
    LocationInfo.LocationType.PROJECT -> BoardLocationData.Project(
        projectId = this.locationKey.toLong(),
        name = this.name,
        avatarUrl = this.avatarUrl
    )
}

fun DbBoardLocationData.toModel(): BoardLocationData = when (this) {
    is DbBoardLocationData.User -> BoardLocationData.User(
        accountId = this.accountId,
        name = this.name,
        avatarUrl = this.avatarUrl
    )
    is DbBoardLocationData.Project -> BoardLocationData.Project(
        projectId = this.projectId,
        name = this.name,
        avatarUrl = this.avatarUrl
    )
}

/**
 * Drops name and avatarUrl and keeps only the id that identifies the location.
 */
fun BoardLocationData.toBoardLocation(): BoardLocation = when (this) {
    is BoardLocationData.User -> BoardLocation.User(accountId = this.accountId)
    is BoardLocationData.Project -> BoardLocation.Project(projectId = this.projectId)
}
