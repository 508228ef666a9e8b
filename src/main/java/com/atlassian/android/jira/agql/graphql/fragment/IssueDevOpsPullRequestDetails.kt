/*
 * Holds one pull request's details; only id is required, and every other field, including author
 * and reviewers, may be null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestStatus

data class IssueDevOpsPullRequestDetails(
    val id: String,
    val url: String?,
    val name: String?,
    val branchName: String?,
    val branchUrl: String?,
    val lastUpdate: String?,
    val status: IssueDevOpsPullRequestStatus?,
    val commentCount: Int?,
    val author: Author?,
    val reviewers: List<Reviewer>?
) {

    data class Author(
        val name: String,
        val avatarUrl: String?
    )

    /**
     * isApproved is nullable, so an unknown approval state stays distinct from false.
     */
    data class Reviewer(
        val name: String,
        val avatarUrl: String?,
        val isApproved: Boolean?
    )
}
