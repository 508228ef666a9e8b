/*
 * Turns a board search GraphQL response into app BoardInfo models. The public extension walks the
 * board list lazily and drops entries whose location is missing or of an unrecognised type. Each
 * remaining fragment then goes through the private fragment converter and location converter. A
 * null at the data, mobile or boards level gives an empty list. A kept board that lacks a required
 * field throws instead.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.apollographql.apollo3.api.ApolloResponse as Response
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.graphql.board.RequestBoardSearchQuery
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment
import com.atlassian.android.jira.core.graphql.type.BoardLocationType
import javax.inject.Inject

class RemoteBoardSearchTransformer @Inject constructor() {

    fun Response<RequestBoardSearchQuery.Data>.toAppModel(): List<BoardInfo> =
        data?.mobile?.boards
            ?.asSequence()
            //filter out unsupported locations
            ?.filter {
                // Filtering here keeps the location converter's unknown-type branch from throwing
                // for these boards. A location whose type is null still passes, then fails in that
                // converter's requireNotNull.
                it?.boardShortFragment?.location != null &&
                    it?.boardShortFragment?.location?.type != BoardLocationType.`$UNKNOWN`
            }
            ?.mapNotNull { it?.boardShortFragment?.toAppModel() }
            ?.toList()
            ?: emptyList()

    /**
     * Every field except lastAccessed is required. The first null one throws an
     * IllegalArgumentException that names the field and aborts mapping of the whole list.
     */
    private fun BoardShortFragment.toAppModel(): BoardInfo =
        BoardInfo(
            id = requireNotNull(id) { "board id is null" },
            name = requireNotNull(name) { "board name is null" },
            self = requireNotNull(selfLink) { "board selfLink is null" },
            moduleKey = requireNotNull(moduleKey) { "board moduleKey is null" },
            type = requireNotNull(type) { "board type is null" },
            location = requireNotNull(location) { "board location is null" }.toAppModel(),
            lastAccessed = lastAccessed,
            isNextGen = requireNotNull(isNextGen) { "board isNextGen is null" }
        )

    /**
     * The location id arrives as a string and is parsed with toLong, so a non-numeric id throws
     * NumberFormatException. contextualKey becomes LocationInfo.key.
     */
    private fun BoardShortFragment.Location.toAppModel(): LocationInfo = LocationInfo(
        type = when (requireNotNull(type)) {
            BoardLocationType.PROJECT -> LocationInfo.LocationType.PROJECT
            BoardLocationType.USER -> LocationInfo.LocationType.USER
            BoardLocationType.`$UNKNOWN` -> throw IllegalArgumentException("don't know how to map unknown board location type")
        },
        id = requireNotNull(id).toLong(),
        key = requireNotNull(contextualKey),
        name = requireNotNull(name),
        avatarUrl = avatarUrl
    )
}
