/*
 * Maps agile boards between their REST, database and domain shapes: REST boards are stored as
 * DbAgileBoard, and both REST and stored boards become BoardInfo. Each board conversion hands its
 * location to a location mapper, which decides user or project ownership from which id is present.
 * Incomplete location data throws instead of producing a partial LocationInfo. The DB and REST
 * location mappers apply identical rules, so a change to one should be made in both.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.atlassian.android.jira.core.features.board.data.local.DbAgileBoard
import com.atlassian.android.jira.core.features.board.data.remote.RestAgileBoard
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo

/**
 * Every BoardInfo built here gets this module key, whatever the board type.
 */
private const val MODULE_KEY_SOFTWARE = "agile-mobile-board-service"

private const val BOARD_TYPE_SIMPLE = "simple"

/**
 * isNextGen is true only when type equals "simple" exactly, and lastAccessed is always null
 * because neither source carries it.
 */
fun DbAgileBoard.toModel(): BoardInfo = BoardInfo(
    id = id,
    name = name,
    type = type,
    self = self,
    isNextGen = type == BOARD_TYPE_SIMPLE,
    moduleKey = MODULE_KEY_SOFTWARE,
    location = location.toModel(),
    lastAccessed = null,
)

fun RestAgileBoard.toModel(): BoardInfo = BoardInfo(
    id = id,
    name = name,
    type = type,
    self = self,
    isNextGen = type == BOARD_TYPE_SIMPLE,
    moduleKey = MODULE_KEY_SOFTWARE,
    location = location.toModel(),
    lastAccessed = null,
)

/**
 * Fields are copied one to one without validation, so a location that toModel would reject can
 * still be stored and only fails when it is read back.
 */
fun RestAgileBoard.toDb(): DbAgileBoard = DbAgileBoard(
    id = id,
    name = name,
    type = type,
    self = self,
    location = this.location.toDb(),
)

fun DbAgileBoard.DbLocation.toModel(): LocationInfo {
    // userId is tested first, so a location with both a user id and a project id becomes USER;
    // with neither id, error throws IllegalStateException.
    val locationType = when {
        userId != null -> LocationInfo.LocationType.USER
        projectId != null -> LocationInfo.LocationType.PROJECT
        else -> error("unknown board location")
    }
    return LocationInfo(
        locationType,
        requireNotNull(
            when (locationType) {
                // The id comes from userId converted to Long for users and from projectId for
                // projects; the key comes from userAccountId or projectKey.
                LocationInfo.LocationType.USER -> userId?.toLong()
                LocationInfo.LocationType.PROJECT -> projectId
            }
        ),
        requireNotNull(
            when (locationType) {
                LocationInfo.LocationType.USER -> userAccountId
                LocationInfo.LocationType.PROJECT -> projectKey
            }
        ),
        requireNotNull(displayName),
        this.avatarURI
    )
}

fun RestAgileBoard.RestLocation.toDb(): DbAgileBoard.DbLocation =
    DbAgileBoard.DbLocation(
        projectId = this.projectId,
        userId = this.userId,
        userAccountId = this.userAccountId,
        displayName = this.displayName,
        projectName = this.projectName,
        projectKey = this.projectKey,
        projectTypeKey = this.projectTypeKey,
        name = this.name,
        avatarURI = this.avatarURI
    )

fun RestAgileBoard.RestLocation.toModel(): LocationInfo {
    val locationType = when {
        userId != null -> LocationInfo.LocationType.USER
        projectId != null -> LocationInfo.LocationType.PROJECT
        else -> error("unknown board location")
    }
    // As in the DB mapper, requireNotNull throws IllegalArgumentException if the chosen id, the
    // chosen key or displayName is null, while avatarURI may stay null.
    return LocationInfo(
        locationType,
        requireNotNull(
            when (locationType) {
                LocationInfo.LocationType.USER -> userId?.toLong()
                LocationInfo.LocationType.PROJECT -> projectId
            }
        ),
        requireNotNull(
            when (locationType) {
                LocationInfo.LocationType.USER -> userAccountId
                LocationInfo.LocationType.PROJECT -> projectKey
            }
        ),
        requireNotNull(displayName),
        this.avatarURI
    )
}
