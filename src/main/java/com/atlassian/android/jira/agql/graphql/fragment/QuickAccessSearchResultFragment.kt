/*
 * Holds one quick-access search result as immutable data: common fields on the outer class, plus
 * nullable nested objects with extra fields for project results and for board results, whose
 * container holds user and project variants.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.SearchProjectType
import com.atlassian.android.jira.agql.graphql.type.SearchResultType

/**
 * The nullable On... fields carry the type-specific details, so a reader checks them for null.
 */
data class QuickAccessSearchResultFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val iconUrl: String?,
    val url: String,
    val type: SearchResultType,
    val description: String,
    val onSearchResultJiraProject: OnSearchResultJiraProject?,
    val onSearchResultJiraBoard: OnSearchResultJiraBoard?
) {
    data class OnSearchResultJiraProject(
        val projectType: SearchProjectType
    )

    data class OnSearchResultJiraBoard(
        val container: Container?
    )

    /**
     * Either variant field may be null, so check each before reading user or project data.
     */
    data class Container(
        val __typename: String,
        val onSearchResultJiraBoardUserContainer: OnSearchResultJiraBoardUserContainer?,
        val onSearchResultJiraBoardProjectContainer: OnSearchResultJiraBoardProjectContainer?
    )

    data class OnSearchResultJiraBoardUserContainer(
        val userAccountId: String,
        val userName: String
    )

    data class OnSearchResultJiraBoardProjectContainer(
        val projectKey: String,
        val projectName: String,
        val projectId: String
    )
}
