package com.atlassian.android.jira.core.features.issue.view

internal class SubtaskCreatedRefreshAction(
    private val presenter: ViewIssuePresenter
) : () -> Unit {
    override fun invoke() {
        val issueScreenResult = presenter.issueScreenResult
        // Sub-tasks are only refreshed here for projects that are not simplified
        if (issueScreenResult?.project?.isSimplified != true) {
            presenter.subTasksFieldManager.updateIssue(presenter.issue, true, null)
        }

        // Runs for every project, including when issueScreenResult is null.
        presenter.issueChildrenHierarchyField.refresh()
    }
}
