/*
 * Defines how a board section is named: plain text, or an epic key.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

sealed class SectionName {
    data class Name(val name: String) : SectionName()
    data class UnlabelledEpicName(val epicKey: String) : SectionName()
}
