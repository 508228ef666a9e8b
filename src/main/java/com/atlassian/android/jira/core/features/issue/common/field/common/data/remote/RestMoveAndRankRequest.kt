package com.atlassian.android.jira.core.features.issue.common.field.common.data.remote

data class RestMoveAndRankRequest(
    val issues: List<String>,
    val rankBeforeIssue: String?,
    val rankAfterIssue: String?
) {
    /**
     * A numeric id becomes a one-element string list, e.g. 42 gives ["42"]. Null rank ids stay
     * null.
     */
    @JvmOverloads
    constructor(issueId: Long, rankBeforeIssueId: Long? = null, rankAfterIssueId: Long? = null)
        : this( // secondary constructor always calls primary constructor
        listOf(issueId.toString()),
        rankBeforeIssueId?.toString(),
        rankAfterIssueId?.toString()
    )

    /**
     * Issue keys pass through unchanged; only the rank ids are converted to strings.
     */
    @JvmOverloads
    constructor(issueKeys: List<String>, rankBeforeIssueId: Long? = null, rankAfterIssueId: Long? = null)
        : this( // secondary constructor always calls primary constructor
        issueKeys,
        rankBeforeIssueId?.toString(),
        rankAfterIssueId?.toString()
    )

    /**
     * Each factory sets exactly one of rankBeforeIssue or rankAfterIssue and leaves the other
     * null.
     */
    companion object {

        /**
         * Ranks the issue before the other issue.
         *
         * @param issueId the issue id to be ranked
         * @param relativeIssueId the issue is ranked before this issue id
         */
        fun rankBefore(issueId: Long, relativeIssueId: Long) =
            RestMoveAndRankRequest(issueId, rankBeforeIssueId = relativeIssueId)

        /**
         * Ranks the issue after the other issue.
         *
         * @param issueId the issue id to be ranked
         * @param relativeIssueId the issue is ranked after this issue id
         */
        fun rankAfter(issueId: Long, relativeIssueId: Long) =
            RestMoveAndRankRequest(issueId, rankAfterIssueId = relativeIssueId)

    }

}
