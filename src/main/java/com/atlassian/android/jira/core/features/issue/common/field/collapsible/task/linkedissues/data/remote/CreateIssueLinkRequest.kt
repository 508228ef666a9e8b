/*
 * Request body for linking two issues, naming the link type and identifying each issue by key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote

data class CreateIssueLinkRequest(
    val type: Type,
    val inwardIssue: IssueNode,
    val outwardIssue: IssueNode
) {
    data class Type(val name: String)

    data class IssueNode(val key: String)

    /**
     * Wraps plain strings into the nested type and node objects.
     */
    constructor(linkTypeName: String, inwardIssueKey: String, outwardIssueKey: String) : this(
        type = Type(linkTypeName),
        inwardIssue = IssueNode(inwardIssueKey),
        outwardIssue = IssueNode(outwardIssueKey)
    )
}
