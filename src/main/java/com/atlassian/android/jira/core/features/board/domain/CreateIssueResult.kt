/*
 * Models the outcomes of creating an issue as a sealed set, so an exhaustive when must handle all
 * four cases.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.issue.common.data.BasicIssue

sealed class CreateIssueResult {

    object HasRequiredFields : CreateIssueResult()

    data class TransitionRequired(val issue: BasicIssue) : CreateIssueResult()

    data class Created(val issue: BasicIssue) : CreateIssueResult()

    data class Failed(val cause: Throwable) : CreateIssueResult()
}
