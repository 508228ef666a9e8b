/*
 * Converts board search results from the GraphQL query into local database records or domain
 * models, and turns database records back into models. Both query paths pass each board through
 * mapIfLocationSupported, so boards whose location is neither USER nor PROJECT are logged and
 * dropped by mapNotNull. Required fields go through requireNotNull, so one missing field throws
 * IllegalArgumentException and stops the whole list's conversion. The location type is stored as a
 * string and parsed back with valueOf when read.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.atlassian.android.jira.core.features.board.data.local.DbBoardSearchResults
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.local.DbBoardInfo
import com.atlassian.android.jira.core.features.project.data.local.DbLocation
import com.atlassian.android.jira.core.graphql.board.RequestBoardSearchQuery
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment
import com.atlassian.android.jira.core.graphql.type.BoardLocationType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val LOG_TAG = "BoardSearchResultConversionUtils"

fun RequestBoardSearchQuery.Data.toDb(): DbBoardSearchResults {
    // A null mobile or boards value gives an empty result through orEmpty rather than null.
    val values = mobile?.boards?.mapNotNull { it.boardShortFragment
        .mapIfLocationSupported(BoardShortFragment::toDb)
    }.orEmpty()
    return DbBoardSearchResults(values)
}

fun DbBoardSearchResults.toModel(): List<BoardInfo> {
    return values.map(DbBoardInfo::toModel)
}

fun RequestBoardSearchQuery.Data.toModel(): List<BoardInfo> {
    return mobile?.boards?.mapNotNull { it.boardShortFragment
        .mapIfLocationSupported(BoardShortFragment::toModel) }.orEmpty()
}

// Only user and project locations are mapped; any other location is logged and yields null.
fun <T> BoardShortFragment.mapIfLocationSupported(map: BoardShortFragment.() -> T?): T? {
    return when (location?.type) {
        BoardLocationType.USER, BoardLocationType.PROJECT -> map(this)
        else -> {
            Sawyer.safe.wtf(LOG_TAG, UnsupportedBoardLocationException(), "unsupported board location: ${location?.type?.name}")
            null
        }
    }
}

/**
 * lastAccessed is the only board field passed through as possibly null; the location must be
 * present and is converted with the Location mapper below.
 */
fun BoardShortFragment.toModel(): BoardInfo =
    BoardInfo(
        requireNotNull(id),
        requireNotNull(type),
        requireNotNull(name),
        requireNotNull(selfLink),
        requireNotNull(moduleKey),
        requireNotNull(location).toModel(),
        lastAccessed,
        requireNotNull(isNextGen)
    )

/**
 * The type is matched by enum name, so valueOf throws if LocationInfo.LocationType has no constant
 * with that name. The id is required and parsed with toLong, so a non-numeric id throws
 * NumberFormatException. avatarUrl may stay null.
 */
fun BoardShortFragment.Location.toModel(): LocationInfo =
    LocationInfo(
        LocationInfo.LocationType.valueOf(type.toString()),
        requireNotNull(id).toLong(),
        requireNotNull(contextualKey),
        requireNotNull(name),
        avatarUrl
    )

fun BoardShortFragment.toDb(): DbBoardInfo =
    DbBoardInfo(
        requireNotNull(id),
        requireNotNull(type),
        requireNotNull(name),
        requireNotNull(selfLink),
        requireNotNull(moduleKey),
        requireNotNull(location).toDbLocation(),
        lastAccessed,
        requireNotNull(isNextGen)
    )

/**
 * The type is stored as its string name, which DbLocation.toModel later reads back with valueOf,
 * so the two enum names must match.
 */
fun BoardShortFragment.Location.toDbLocation(): DbLocation =
    DbLocation(
        type.toString(),
        requireNotNull(id).toLong(),
        requireNotNull(contextualKey),
        requireNotNull(name),
        avatarUrl
    )

fun DbBoardInfo.toModel(): BoardInfo =
    BoardInfo(
        id,
        type,
        name,
        self,
        moduleKey,
        location.toModel(),
        lastAccessed,
        isNextGen
    )

/**
 * valueOf on the stored type string throws IllegalArgumentException for any name that
 * LocationInfo.LocationType lacks.
 */
fun DbLocation.toModel(): LocationInfo =
    LocationInfo(
        LocationInfo.LocationType.valueOf(type),
        id,
        key,
        name,
        avatarUrl
    )
