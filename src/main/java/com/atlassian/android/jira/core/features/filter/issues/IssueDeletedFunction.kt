package com.atlassian.android.jira.core.features.filter.issues

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [FilterIssuesViewModel.onIssueDeleted], invoked with the id of the deleted issue.
 */
internal class IssueDeletedFunction(viewModel: FilterIssuesViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        FilterIssuesViewModel::class.java,
        "onIssueDeleted",
        "onIssueDeleted(J)V",
        0
    ),
    (Long) -> Any? {

    /**
     * The arity 1 and the descriptor (J)V above match this single Long parameter returning Unit,
     * so change them together.
     */
    override fun invoke(issueId: Long) {
        (receiver as FilterIssuesViewModel).onIssueDeleted(issueId)
    }
}
