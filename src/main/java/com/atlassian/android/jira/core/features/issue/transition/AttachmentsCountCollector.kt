/*
 * Feeds each emitted attachment count into the presenter's attachments field manager, always
 * passing true as the second argument.
 */
package com.atlassian.android.jira.core.features.issue.transition

import kotlinx.coroutines.flow.FlowCollector

internal class AttachmentsCountCollector(private val presenter: TransitionScreenPresenter) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        presenter.attachmentsFieldManager.updateAttachmentsCount(value, true)
    }
}
