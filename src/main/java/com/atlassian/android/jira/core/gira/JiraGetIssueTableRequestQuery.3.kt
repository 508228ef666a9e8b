package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

/**
 * Nearly every nested object and list here is nullable, so a response can arrive without
 * issueTable, nodes or edges at all.
 */
class JiraGetIssueTableRequestQuery : Query<JiraGetIssueTableRequestQuery.Data> {

    data class Jira(
        val issueTable: IssueTable?
    )

    data class IssueTable(
        val totalCount: Int?,
        val pageInfo: PageInfo?,
        val nodes: List<Node>?
    )

    /**
     * id, issueId and key are the only non-null values on a row; fieldsById and everything under
     * it may be absent.
     */
    data class Node(
        val id: String,
        val issueId: String,
        val key: String,
        val fieldsById: FieldsById?
    )

    data class Hierarchy(
        val level: Int?
    )

    data class IssueType(
        val id: String,
        val issueTypeId: String?,
        val name: String?,
        val description: String?,
        val avatar: Avatar?,
        val hierarchy: Hierarchy?
    )

    data class Avatar(
        val medium: String?
    )

    data class Epic(
        val issueId: String,
        val key: String?,
        val name: String?,
        val summary: String?,
        val color: String?,
        val done: Boolean?
    )

    data class JiraSettings(
        val timeTracking: TimeTracking?
    )

    data class FieldsById(
        val edges: List<Edge>?
    )

    data class FieldOption(
        val optionId: String,
        val value: String?
    )

    /**
     * An edge may hold no node, so edges can contain empty entries.
     */
    data class Edge(
        val node: Node1?
    )

    data class Groups(
        val edges: List<Edge8>?
    )

    data class Edge8(
        val node: Node9?
    )

    data class Flag(
        val isFlagged: Boolean?
    )
}
