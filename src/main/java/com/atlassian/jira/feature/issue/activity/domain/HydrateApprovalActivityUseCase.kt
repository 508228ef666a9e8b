package com.atlassian.jira.feature.issue.activity.domain

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import javax.inject.Inject

/**
 * Matches the approval entries of an activity page with the approvals the issue holds now: an
 * entry whose approval the issue no longer has is left out, every other entry is kept as it is.
 */
class HydrateApprovalActivityUseCase @Inject constructor() {

    fun execute(result: AllActivityResult, fields: Sequence<IssueField>): AllActivityResult {
        val approvalIds = fields
            .flatMap { field ->
                when (val content = field.content) {
                    is Approval -> sequenceOf(content.id)
                    is Collection<*> -> content.asSequence().filterIsInstance<Approval>().map { it.id }
                    else -> emptySequence()
                }
            }
            .toSet()
        return result.copy(
            items = result.items.filter { item ->
                item !is AllActivityItem.AllActivityApprovalItem || item.approvalItem.id in approvalIds
            }
        )
    }
}
