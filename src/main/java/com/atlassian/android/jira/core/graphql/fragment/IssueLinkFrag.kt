/*
 * Holds one issue link as parsed data: nullable top-level properties plus a link type and the
 * issue at each end.
 */
package com.atlassian.android.jira.core.graphql.fragment

/**
 * A fragment representing an issue link.
 */
data class IssueLinkFrag(
    val id: String?,
    val self: String?,
    val type: Type?,
    val inwardIssue: InwardIssue?,
    val outwardIssue: OutwardIssue?
) {
    data class Type(
        val id: String?,
        val name: String?,
        val inward: String?,
        val outward: String?,
        val self: String?
    )

    /**
     * Same shape as OutwardIssue: a required type name and the wrapped issue reference fragment.
     */
    data class InwardIssue(
        val __typename: String,
        val issueRefFrag: IssueRefFrag
    )

    data class OutwardIssue(
        val __typename: String,
        val issueRefFrag: IssueRefFrag
    )
}
