/*
 * Turns the presenter into a plain function of an attachment type: each call passes the chosen
 * type straight to the presenter's onAttachmentAdd.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.media.AttachmentType

class ViewIssueAttachmentAddReference(
    private val presenter: ViewIssuePresenter,
) : (AttachmentType) -> Unit {
    override fun invoke(attachmentType: AttachmentType) {
        presenter.onAttachmentAdd(attachmentType)
    }
}
