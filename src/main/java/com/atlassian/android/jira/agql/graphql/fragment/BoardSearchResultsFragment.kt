/*
 * Data classes hold one search result as read-only values: fields shared by every result sit on
 * the outer class, board-only fields sit in an optional nested object, and the board's owner is a
 * container with a project or user variant. Nothing here parses or validates input, so readers
 * must check the nullable variant fields themselves.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.SearchBoardProductType
import com.atlassian.android.jira.agql.graphql.type.SearchProjectType
import com.atlassian.android.jira.agql.graphql.type.SearchResultType

data class BoardSearchResultsFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val iconUrl: String?,
    val type: SearchResultType,
    val description: String,
    val onSearchResultJiraBoard: OnSearchResultJiraBoard?
) {
    /**
     * boardId is nullable even here, so a board entry can arrive without an id.
     */
    data class OnSearchResultJiraBoard(
        val boardId: String?,
        val favourite: Boolean,
        val product: SearchBoardProductType,
        val isSimpleBoard: Boolean,
        val container: Container?
    )

    /**
     * Both variant fields are nullable and nothing forces one of them to be set, so check each
     * before use.
     */
    data class Container(
        val __typename: String,
        val onSearchResultJiraBoardProjectContainer: OnSearchResultJiraBoardProjectContainer?,
        val onSearchResultJiraBoardUserContainer: OnSearchResultJiraBoardUserContainer?
    )

    data class OnSearchResultJiraBoardProjectContainer(
        val projectId: String,
        val projectKey: String,
        val projectName: String,
        val projectTypeKey: SearchProjectType
    )

    data class OnSearchResultJiraBoardUserContainer(
        val userId: String,
        val userName: String,
        val userAccountId: String
    )
}
