/*
 * Maps an issue's parent and child issues between the domain models and the Db types kept in local
 * storage, in both directions. The public conversions are member extensions, so callers need the
 * transformer in scope to call them. Each one walks down the tree and hands nested issue types,
 * statuses, status categories and priorities to the private file-level mappers below.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.local

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.ChildIssues
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DbChildIssues
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DbIssueHierarchy
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DbParentIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DbSimplifiedIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DbSimplifiedIssue.DbIssueType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DbSimplifiedIssue.DbPriority
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DbSimplifiedIssue.DbStatus
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DbSimplifiedIssue.DbStatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueHierarchyInfo
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.ParentIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskPriority
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import javax.inject.Inject

/**
 * Holds no state and is constructor-injected. Its top-level toDb relies on the private ParentIssue
 * and ChildIssues mappers declared outside the class.
 */
class LocalIssueHierarchyTransformer @Inject constructor() {
    /**
     * A null parent stays null rather than becoming an empty record, while child issues are always
     * mapped.
     */
    fun IssueHierarchyInfo.toDb(): DbIssueHierarchy = DbIssueHierarchy(
        parent = parent?.toDb(),
        childIssues = childIssues.toDb(),
    )

    fun DbIssueHierarchy.toModel(): IssueHierarchyInfo = IssueHierarchyInfo(
        parent = parent?.toModel(),
        childIssues = childIssues.toModel(),
    )

    /**
     * Parent and child mapping both use this, so a change here affects both; a null priority stays
     * null.
     */
    fun DbSimplifiedIssue.toModel(): Task = Task(
        id = id,
        key = key,
        summary = summary,
        issueType = issueType.toModel(),
        status = status.toModel(),
        priority = priority?.toModel(),
    )

    fun DbParentIssue.toModel(): ParentIssue = ParentIssue(
        parent = issue.toModel(),
        canRemove = canRemove,
    )

    /**
     * Child order is kept because map walks the list in order, and an empty list maps to an empty
     * list.
     */
    fun DbChildIssues.toModel(): ChildIssues = ChildIssues(
        children = children.map { it.toModel() },
        searchJql = searchJql,
    )
}

private fun ParentIssue.toDb(): DbParentIssue = DbParentIssue(
    issue = parent.toDb(),
    canRemove = canRemove,
)

private fun ChildIssues.toDb(): DbChildIssues = DbChildIssues(
    children = children.map { it.toDb() },
    searchJql = searchJql,
)

private fun Task.toDb(): DbSimplifiedIssue = DbSimplifiedIssue(
    id = id,
    key = key,
    summary = summary,
    issueType = issueType.toDb(),
    status = status.toDb(),
    priority = priority?.toDb(),
)

/**
 * A null icon is stored as an empty string, and DbIssueType.toModel hands that string back
 * unchanged, so a round trip turns null into "".
 */
private fun IssueType.toDb(): DbIssueType = DbIssueType(
    id = id,
    name = name,
    description = description,
    iconUrl = icon ?: "",
    subtask = isSubtask,
    hierarchyLevel = hierarchyLevel,
)

/**
 * The model id is a String but the stored id is a Long, so it must be a decimal number that fits
 * in a Long or toLong throws NumberFormatException. For example, "10001" becomes 10001L and reads
 * back as "10001", while "010" would read back as "10".
 */
private fun Status.toDb(): DbStatus = DbStatus(
    id = id.toLong(),
    name = name,
    description = description,
    category = category.toDb(),
)

/**
 * A null name or colorName is stored as an empty string and comes back as an empty string, not
 * null.
 */
private fun StatusCategory.toDb(): DbStatusCategory = DbStatusCategory(
    key = key,
    name = name ?: "",
    colorName = colorName ?: "",
)

private fun TaskPriority.toDb(): DbPriority = DbPriority(
    id = id,
    iconUrl = iconUrl,
)

private fun DbIssueType.toModel(): IssueType = IssueType(
    id = id,
    name = name,
    isSubtask = subtask,
    description = description,
    icon = iconUrl,
    hierarchyLevel = hierarchyLevel,
)

private fun DbStatus.toModel(): Status = Status(
    id = id.toString(),
    name = name,
    description = description,
    category = category.toModel(),
)

private fun DbStatusCategory.toModel(): StatusCategory = StatusCategory(
    key = key,
    name = name,
    colorName = colorName,
)

private fun DbPriority.toModel(): TaskPriority = TaskPriority(
    id = id,
    iconUrl = iconUrl,
)
