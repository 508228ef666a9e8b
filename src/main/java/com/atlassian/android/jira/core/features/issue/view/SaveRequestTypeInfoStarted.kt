/*
 * Invoked as a function, it puts the captured request-type view info back into the viewing state
 * and pushes it to the presenter.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo

internal class SaveRequestTypeInfoStarted(
    private val presenter: ViewIssuePresenter,
    private val info: ViewInfo<*>
) : () -> Unit {
    override fun invoke() {
        presenter.updateItem(info.withState(ViewInfo.State.VIEWING))
    }
}
