/*
 * Handles a failure from the create-meta flow by waiting until the presenter's lifecycle is at
 * least started, then running the completion action.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import androidx.lifecycle.withStarted
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import kotlinx.coroutines.flow.FlowCollector

internal class CreateMetaErrorHandler(
    private val presenter: CreateIssuePresenter,
    private val onCompleteAction: () -> Unit
) {

    suspend operator fun invoke(collector: FlowCollector<CreateMeta>, e: Throwable) {
        presenter.lifecycle.withStarted {
            onCompleteAction.invoke()
        }
    }
}
