/*
 * Stores each emitted project hierarchy on the presenter right away, then waits for the lifecycle
 * to reach STARTED before rebuilding the menu.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.withStarted
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import kotlinx.coroutines.flow.FlowCollector

class ProjectHierarchyCollector(private val presenter: ViewIssuePresenter) :
    FlowCollector<ProjectIssueTypeHierarchyLevels> {
    override suspend fun emit(value: ProjectIssueTypeHierarchyLevels) {
        // Stored outside withStarted, so the value is kept even while the screen is stopped.
        presenter.setProjectHierarchy.set(value)
        presenter.lifecycle.withStarted {
            presenter.updateMenuItems()
        }
    }
}
