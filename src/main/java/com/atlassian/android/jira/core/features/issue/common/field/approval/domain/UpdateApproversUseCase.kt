/*
 * Turns a chosen set of approvers into an issue update. execute builds one IssueInput field value
 * that matches the approval field's type, then passes it to IssueProvider.updateIssue with the
 * issue id and returns the updated Issue as an rx Single.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.domain

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCustomFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import javax.inject.Inject
import rx.Single

class UpdateApproversUseCase @Inject constructor(
    private val issueProvider: IssueProvider
) {

    fun execute(params: Params): Single<Issue> {
        // The when is an expression over the enum, so it must cover every ApprovalCustomFieldType,
        // and a new type fails to compile here.
        val input = when (params.customFieldType) {
            ApprovalCustomFieldType.MULTI_USER -> IssueInput().field(params.customFieldId, params.users)
            // Only the first user is sent, and an empty list sends null for the field.
            ApprovalCustomFieldType.SINGLE_USER -> IssueInput().field(params.customFieldId, params.users.firstOrNull())
            ApprovalCustomFieldType.MULTI_GROUP -> IssueInput().field(params.customFieldId, params.groups)
        }
        return issueProvider.updateIssue(params.issueId, input)
    }

    data class Params(
        val issueId: Long,
        val customFieldId: String,
        val users: List<User>,
        val groups: List<Group>,
        val customFieldType: ApprovalCustomFieldType
    )
}
