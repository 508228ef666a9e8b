/*
 * Holds a Jira issue's identity, archive flag and edge-and-node lists of attachments and fields,
 * where each node pairs a __typename with the fragment it carries.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraIssueWithFields(
    val issueId: String,
    val key: String,
    val isArchived: Boolean?,
    val attachments: Attachments?,
    @Deprecated(
        message = "No longer supported",
        replaceWith = ReplaceWith("")
    )
    val fields: Fields?
) {
    /**
     * The list, each edge and each node may all be null, so readers must check each level.
     */
    data class Attachments(val edges: List<Edge?>?)

    data class Edge(val node: Node?)

    data class Node(val __typename: String, val jiraAttachmentFragment: JiraAttachmentFragment)

    data class Fields(val edges: List<Edge1?>?)

    data class Edge1(val node: Node1?)

    data class Node1(
        val __typename: String,
        val jiraIssueFieldFragment: JiraIssueFieldFragment
    )
}
