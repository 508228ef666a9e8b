/*
 * Collects web-link update signals, and each emitted value makes the presenter reload the issue
 * while showing loading.
 */
package com.atlassian.android.jira.core.features.issue.view

import kotlinx.coroutines.flow.FlowCollector

internal class WebLinkUpdatesCollector<T>(private val presenter: ViewIssuePresenter) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        presenter.refreshIssueAndShowLoading()
    }

}
