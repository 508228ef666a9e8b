package com.atlassian.jira.feature.board.cardcover

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cover just picked for an issue, handed back from the cover editor: the attachment's media
 * file id or the colour key, and for an attachment its read token.
 */
@Parcelize
data class ActiveCardCover(
    val activeCardCoverType: ActiveCardCoverType,
    val value: String,
    val mediaToken: String? = null
) : Parcelable

enum class ActiveCardCoverType {
    IMAGE,
    COLOR,
    NONE
}
