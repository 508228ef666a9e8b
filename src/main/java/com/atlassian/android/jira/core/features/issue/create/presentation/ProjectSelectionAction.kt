/*
 * When invoked, this no-argument callback asks the presenter to load project-selection data from
 * the stored result source. It passes the completion callback through unchanged.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.common.model.utils.ResultSource

internal class ProjectSelectionAction(
    private val presenter: CreateIssuePresenter,
    private val resultSource: ResultSource,
    private val onCompleted: () -> Unit
) : () -> Unit {
    override fun invoke() {
        loadProjectSelection()
    }

    private fun loadProjectSelection() {
        presenter.getProjectSelectionData(resultSource, onCompleted)
    }
}
