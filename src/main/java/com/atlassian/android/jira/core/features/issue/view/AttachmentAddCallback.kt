/*
 * Wraps a ViewIssuePresenter as a one-argument function value, so code that expects a Function1 of
 * AttachmentType can trigger the presenter's onAttachmentAdd.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class AttachmentAddCallback(issuePresenter: ViewIssuePresenter) :
    FunctionReferenceImpl(1, issuePresenter, ViewIssuePresenter::class.java, "onAttachmentAdd", "onAttachmentAdd(Lcom/atlassian/jira/feature/issue/media/AttachmentType;)V", 0),
    Function1<AttachmentType, Any?> {

    /**
     * The receiver is the presenter given to the constructor, so the cast back to
     * ViewIssuePresenter holds.
     */
    override operator fun invoke(attachmentType: AttachmentType) {
        (this.receiver as ViewIssuePresenter).onAttachmentAdd(
            attachmentType
        )
    }
}
