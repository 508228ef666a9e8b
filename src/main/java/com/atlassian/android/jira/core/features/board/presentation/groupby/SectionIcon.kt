/*
 * Variants of the icon a board section may show: none, an epic colour, an assignee avatar, or a
 * plain icon URL.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

sealed class SectionIcon {
    object NoIcon : SectionIcon()

    data class EpicIcon(val color: String) : SectionIcon()

    data class AssigneeIcon(val avatarUrl: String) : SectionIcon()

    data class Icon(val iconUrl: String) : SectionIcon()
}
