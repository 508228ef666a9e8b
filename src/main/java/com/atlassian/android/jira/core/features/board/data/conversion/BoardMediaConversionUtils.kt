/*
 * Converts board cover-media data between three forms: the GetBoardMediaQuery GraphQL response,
 * the domain BoardMediaMeta and BoardCardMediaResult, and the Db storage classes. A response can
 * be turned straight into either the domain or the Db form, and the Db and domain forms convert
 * both ways. Media ARIs are parsed into Ari in the domain form but kept as strings in the Db form.
 * Permissions are strings in the response and Db forms and BoardPermission values in the domain
 * form. Response conversions throw IllegalArgumentException when a required node is null.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.apollographql.apollo3.api.ApolloResponse as Response
import com.atlassian.android.jira.agql.graphql.GetBoardMediaQuery
import com.atlassian.android.jira.core.features.board.data.BoardCardMediaResult
import com.atlassian.android.jira.core.features.board.data.BoardMediaMeta
import com.atlassian.android.jira.core.features.board.data.BoardPermission
import com.atlassian.android.jira.core.features.board.data.local.DbBoardCardMediaResult
import com.atlassian.android.jira.core.features.board.data.local.DbBoardMediaMeta
import com.atlassian.mobilekit.ari.Ari
import java.util.EnumSet

internal fun Response<GetBoardMediaQuery.Data>.toModel(): BoardMediaMeta {

    // Each requireNotNull here throws if data, boardScope, board or cardMedia is null, so a
    // partial response fails the whole conversion instead of producing empty media.
    val boardScope = requireNotNull(data?.boardScope)
    val board = requireNotNull(boardScope.board)
    val boardMedia = requireNotNull(board.cardMedia)

    // Cards are keyed by the numeric resource id of their ARI
    val coverMedia = requireNotNull(
        board.cards?.asSequence()
            ?.filter { it?.coverMedia != null }
            ?.map { gqlCard ->
                val id = Ari.parse(requireNotNull(gqlCard?.id)).resourceId.toLong()
                // The filter above already dropped cards whose coverMedia is null, so this check
                // mainly gives a non-null value. A card with media but a null id still throws on
                // the line above. If two cards parse to the same resource id, toMap keeps the
                // later one.
                val coverMedia = requireNotNull(gqlCard?.coverMedia)
                id to coverMedia.toModel()
            }?.toMap()
    ) { "cards cannot be null" }

    // Null entries and strings that toBoardPermission does not recognise are dropped. For example,
    // ["CREATE_ISSUE", "FOO", null] becomes {CreateIssue}.
    val userRoles = requireNotNull(boardScope.currentUser.permissions)
        .mapNotNull { it?.toBoardPermission() }

    // noneOf followed by addAll works even when userRoles is empty, whereas EnumSet.copyOf throws
    // on an empty non-EnumSet collection. The EnumSet also removes duplicate permissions.
    return BoardMediaMeta(
        boardMediaMeta = coverMedia,
        isMediaEnabled = boardMedia.enabled,
        boardPermissions = EnumSet.noneOf(BoardPermission::class.java).apply { addAll(userRoles) }
    )
}

/**
 * attachmentId must be a numeric string. hiddenByUser is the only field not passed through
 * requireNotNull.
 */
internal fun GetBoardMediaQuery.CoverMedia.toModel(): BoardCardMediaResult {
    return BoardCardMediaResult(
        attachmentId = requireNotNull(attachmentId),
        attachmentMediaApiId = Ari.parse(requireNotNull(attachmentMediaApiId)),
        clientId = requireNotNull(clientId),
        endpointUrl = requireNotNull(endpointUrl),
        hiddenByUser = hiddenByUser,
        token = requireNotNull(token)
    )
}

internal fun DbBoardMediaMeta.toModel(): BoardMediaMeta {
    // Card keys are kept unchanged, and each stored media entry has its ARI string parsed back
    // into an Ari.
    val coverMedia = boardMediaMeta.mapValues { (_, gqlCard) ->
        gqlCard.toModel()
    }

    // Stored permissions can include strings from the response that have no BoardPermission, and
    // those are dropped here.
    val userRoles = boardPermissions
        .mapNotNull { it?.toBoardPermission() }

    return BoardMediaMeta(
        boardMediaMeta = coverMedia,
        isMediaEnabled = isMediaEnabled,
        boardPermissions = EnumSet.noneOf(BoardPermission::class.java).apply { addAll(userRoles) }
    )
}

private fun DbBoardCardMediaResult.toModel(): BoardCardMediaResult {
    return BoardCardMediaResult(
        attachmentId = attachmentId,
        attachmentMediaApiId = Ari.parse(attachmentMediaApiId),
        clientId = clientId,
        endpointUrl = endpointUrl,
        hiddenByUser = hiddenByUser,
        token = token
    )
}

/**
 * Permissions are written with the same strings that toBoardPermission reads, so converting to Db
 * and back gives the same set.
 */
internal fun BoardMediaMeta.toDb(): DbBoardMediaMeta {
    return DbBoardMediaMeta(
        boardMediaMeta = boardMediaMeta.mapValues { it.value.toDb() },
        isMediaEnabled = isMediaEnabled,
        boardPermissions = boardPermissions.map { it.toDb() }
            .toSet()
    )
}

/**
 * The Ari is stored as its toString form, which the Db toModel passes back to Ari.parse.
 */
internal fun BoardCardMediaResult.toDb(): DbBoardCardMediaResult {
    return DbBoardCardMediaResult(
        attachmentId = attachmentId,
        attachmentMediaApiId = attachmentMediaApiId.toString(),
        clientId = clientId,
        endpointUrl = endpointUrl,
        hiddenByUser = hiddenByUser,
        token = token
    )
}

/**
 * Unlike CoverMedia.toModel, this keeps the media ARI as the raw response string without parsing
 * it.
 */
internal fun GetBoardMediaQuery.CoverMedia.toDb(): DbBoardCardMediaResult {
    return DbBoardCardMediaResult(
        attachmentId = requireNotNull(attachmentId),
        attachmentMediaApiId = requireNotNull(attachmentMediaApiId),
        clientId = requireNotNull(clientId),
        endpointUrl = requireNotNull(endpointUrl),
        hiddenByUser = hiddenByUser,
        token = requireNotNull(token)
    )
}

internal fun Response<GetBoardMediaQuery.Data>.toDb(): DbBoardMediaMeta {

    val boardScope = requireNotNull(data?.boardScope)
    val board = requireNotNull(boardScope.board)
    val boardMedia = requireNotNull(board.cardMedia)

    // Cards are keyed by the numeric resource id of their ARI
    val coverMedia = requireNotNull(
        board.cards?.asSequence()
            ?.filter { it?.coverMedia != null }
            ?.map { gqlCard ->
                val id = Ari.parse(requireNotNull(gqlCard?.id)).resourceId.toLong()
                val coverMedia = requireNotNull(gqlCard?.coverMedia)
                id to coverMedia.toDb()
            }?.toMap()
    ) { "cards cannot be null" }

    // The permission strings are kept as they are, including unknown ones, and only null entries
    // are removed below. Unknown strings are filtered out later when the Db form is read through
    // toModel.
    val userRoles = requireNotNull(boardScope.currentUser.permissions)
        .toSet()

    return DbBoardMediaMeta(
        boardMediaMeta = coverMedia,
        isMediaEnabled = boardMedia.enabled,
        boardPermissions = userRoles.filterNotNull().toSet()
    )
}

/**
 * The when has no else branch, so adding a BoardPermission value will not compile until it gets a
 * string here. That string must also be added to toBoardPermission.
 */
private fun BoardPermission.toDb(): String {
    return when (this) {
        BoardPermission.CreateIssue -> "CREATE_ISSUE"
        BoardPermission.DeleteIssue -> "DELETE_ISSUE"
        BoardPermission.EditBoardConfig -> "EDIT_BOARD_CONFIG"
        BoardPermission.ManageSprint -> "MANAGE_SPRINT"
    }
}

private fun String.toBoardPermission(): BoardPermission? {
    return when (this) {
        "CREATE_ISSUE" -> BoardPermission.CreateIssue
        "DELETE_ISSUE" -> BoardPermission.DeleteIssue
        "EDIT_BOARD_CONFIG" -> BoardPermission.EditBoardConfig
        "MANAGE_SPRINT" -> BoardPermission.ManageSprint
        else -> null
    }
}
