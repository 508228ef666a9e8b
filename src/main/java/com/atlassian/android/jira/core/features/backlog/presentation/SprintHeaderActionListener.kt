/*
 * Callbacks for backlog header actions: taps on sprint or board headers with their collapsed
 * state, editing, starting or completing a sprint, and expanding or collapsing all sections.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.sprints.data.Sprint

interface SprintHeaderActionListener {
    fun onSprintHeaderClicked(sprint: Sprint?, isCollapsed: Boolean)
    fun onEditSprintClicked(sprint: Sprint)
    fun onStartSprintClicked(sprint: Sprint)
    fun onCompleteSprintClicked(sprint: Sprint)
    fun onBoardHeaderClicked(isCollapsed: Boolean)
    fun onExpandAllSectionsClicked()
    fun onCollapseAllSectionsClicked()
}
