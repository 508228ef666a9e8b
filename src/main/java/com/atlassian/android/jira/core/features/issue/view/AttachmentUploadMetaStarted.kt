/*
 * Handles the moment attachment upload metadata is ready: the presenter is flagged as having it,
 * media viewing is attached for the usage type, the media picker is prepared and the size limit is
 * stored.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.common.external.mobilekit.media.ViewIssueUsageType

class AttachmentUploadMetaStarted(
    private val presenter: ViewIssuePresenter,
    private val usageType: ViewIssueUsageType,
    private val uploadSizeLimit: Long
) : () -> Unit {

    override fun invoke() {
        presenter.hasAttachmentUploadMeta = true
        presenter.mediaViewManager.attach(usageType)
        presenter.view.prepareMediaPicker()
        presenter.mediaUploadSizeLimit = uploadSizeLimit
    }
}
