/*
 * A section header row that holds its display text and a type used to match headers when diffing.
 */
package com.atlassian.android.jira.core.features.board.search.view

data class HeaderItem(
    val type: Type,
    val text: String
) : AdapterItem() {

    enum class Type {
        Boards,
        RecentBoards
    }
}
