package com.atlassian.jira.feature.board.cardcover

/**
 * The cover an issue's card shows on the board: an attachment image or a colour, or nothing. An
 * attachment is fetched from the media service at mediaExternalEndpointUrl as mediaClientId.
 */
data class IssueCardCover(
    val item: BoardCardCoverItem? = null,
    val mediaClientId: String? = null,
    val mediaExternalEndpointUrl: String? = null
)

/**
 * What a card cover shows.
 */
sealed interface BoardCardCoverItem {
    val issueId: Long
}

/**
 * An attachment of the issue shown as its cover, read from the media service with the token.
 */
data class BoardCardAttachment(
    val mediaApiFileId: String,
    val mediaReadToken: String?,
    override val issueId: Long
) : BoardCardCoverItem

/**
 * A colour shown as the cover: its key, and the colour the key stands for when it is known.
 */
data class BoardCardColour(
    val colourKey: String,
    override val issueId: Long,
    val colour: Int?
) : BoardCardCoverItem
