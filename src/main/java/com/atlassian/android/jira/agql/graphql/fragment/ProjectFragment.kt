/*
 * Immutable data classes holding one project's fields with its nested avatar, boards, navigation
 * metadata and permission flags; they carry data only.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.JiraBoardType
import com.atlassian.android.jira.agql.graphql.type.JiraProjectType

data class ProjectFragment(
    val id: String,
    val key: String,
    val projectId: String?,
    val name: String,
    val description: String?,
    val lastViewedTimestamp: Long?,
    val avatar: Avatar?,
    val projectType: JiraProjectType?,
    val isFavourite: Boolean?,
    val boards: Boards?,
    val navigationMetadata: NavigationMetadata?,
    val canViewIssues: CanViewIssues?,
    val canEditProjectConfig: CanEditProjectConfig?
) {
    data class Node(
        val boardId: Long?,
        val boardType: JiraBoardType?,
        val boardUrl: String?,
        val id: String,
        val name: String?
    )

    data class Avatar(
        val large: String?
    )

    data class Edge(
        val node: Node?
    )

    data class CanViewIssues(
        val canPerform: Boolean
    )

    /**
     * Board nodes sit two levels down, in edges then node, and the list, each edge and each node
     * may be null, so readers must check every level.
     */
    data class Boards(
        val edges: List<Edge?>?
    )

    data class CanEditProjectConfig(
        val canPerform: Boolean
    )

    /**
     * The type name string is always present, while the software-specific details come as a
     * separate nullable object.
     */
    data class NavigationMetadata(
        val __typename: String,
        val onJiraSoftwareProjectNavigationMetadata: OnJiraSoftwareProjectNavigationMetadata?
    )

    /**
     * Here boardId is a non-null String, unlike Node.boardId, which is a nullable Long.
     */
    data class OnJiraSoftwareProjectNavigationMetadata(
        val id: String,
        val boardId: String,
        val boardName: String,
        val isSimpleBoard: Boolean,
        val totalBoardsInProject: Long
    )
}
