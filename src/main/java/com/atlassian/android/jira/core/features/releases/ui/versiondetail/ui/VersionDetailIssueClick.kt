package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object that forwards each clicked issue to issueItemClicked on the model bound as
 * receiver.
 */
internal class VersionDetailIssueClick(model: VersionDetailViewModel) :
    FunctionReferenceImpl(1, model, VersionDetailViewModel::class.java, "issueItemClicked", "issueItemClicked(Lcom/atlassian/android/jira/core/features/issue/common/data/Issue;)V", 0),
    (Issue) -> Unit {
    override fun invoke(p0: Issue) {
        (receiver as VersionDetailViewModel).issueItemClicked(p0)
    }

}
