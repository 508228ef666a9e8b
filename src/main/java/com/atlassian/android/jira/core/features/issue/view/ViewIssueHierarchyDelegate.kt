/*
 * Works out which hierarchy actions to show in the issue menu (add child, assign to parent, create
 * subtask) and writes them into a MutableStateFlow of menu visibility state. The result depends on
 * the project type and on whether the project hierarchy has issue types directly above or below
 * the issue's type. The function is a member extension, so it can only be called inside this
 * delegate's scope. If the hierarchy is unavailable or the issue type is not in it, the state is
 * left unchanged.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.view.menu.MenuItemVisibilityState
import com.atlassian.android.jira.core.features.issue.common.data.project.GetProjectHierarchy
import com.atlassian.android.jira.core.features.issue.common.data.project.HierarchyLevels
import com.atlassian.jira.feature.project.JiraProjectType
import com.atlassian.android.jira.core.features.issue.common.data.project.issueTypesDirectlyAbove
import com.atlassian.android.jira.core.features.issue.common.data.project.issueTypesDirectlyBelow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ViewIssueHierarchyDelegate @Inject constructor(
    private val getProjectHierarchy: GetProjectHierarchy
) {
    fun MutableStateFlow<MenuItemVisibilityState>.updateIssueHierarchyOptions(
        projectType: JiraProjectType,
        issueTypeId: Long,
    ) {
        // A null hierarchy returns early, so the three flags keep their previous values.
        val projectHierarchy = getProjectHierarchy.get() ?: return
        // An issue type id that is missing from the hierarchy also returns without updating.
        val issueTypeHierarchyLevel = projectHierarchy.issueTypes.find { it.id == issueTypeId }?.hierarchyLevel ?: return

        val hasIssueTypesBelow = projectHierarchy.issueTypesDirectlyBelow(issueTypeId).orEmpty().isNotEmpty()
        val hasIssueTypesAbove = projectHierarchy.issueTypesDirectlyAbove(issueTypeId).orEmpty().isNotEmpty()
        val isCompanyManaged = projectType == JiraProjectType.COMPANY_MANAGED
        // a company-managed subtask always has a parent, even without a level above it
        val canChangeParent = hasIssueTypesAbove || (isCompanyManaged && issueTypeHierarchyLevel == HierarchyLevels.SUBTASK)
        // in company-managed projects, children of base-level issues are subtasks
        val canAddSubtasks = isCompanyManaged && issueTypeHierarchyLevel == HierarchyLevels.BASE && hasIssueTypesBelow
        // This is never true together with canAddSubtasks. For example, a company-managed
        // base-level issue with types below shows create subtask, while a team-managed one shows
        // add child.
        val canAddChildIssue = hasIssueTypesBelow && !canAddSubtasks
        // update applies the copy atomically and leaves every other menu field as it was.
        update {
            it.copy(isAddChildVisible = canAddChildIssue, isAssignToParentVisible = canChangeParent, isCreateSubTaskVisible = canAddSubtasks)
        }
    }
}
