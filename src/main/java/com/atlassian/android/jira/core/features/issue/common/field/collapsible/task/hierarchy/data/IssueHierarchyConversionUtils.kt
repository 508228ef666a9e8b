/*
 * Converts the issue-hierarchy GraphQL response into either UI models or database rows, and
 * converts database rows into UI models. Both GraphQL paths first index every issue reference by
 * id. They then resolve the parent id and the child ids against that index, so the parent and
 * children must appear among the response's issue refs. The database path keeps the child search
 * JQL through to the UI model. The GraphQL paths never set that JQL.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.apollographql.apollo3.api.ApolloResponse
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskPriority
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import com.atlassian.android.jira.core.graphql.issue.hierarchy.GetIssueHierarchyRequestQuery

/**
 * Conversion utils between model layers. The layers are GraphQL, Database and UI model.
 */
internal fun ApolloResponse<GetIssueHierarchyRequestQuery.Data>.toModel(): IssueHierarchyInfo {
    // A response without data gives an empty IssueHierarchyInfo. Issue refs are keyed by their id,
    // and if two refs share an id the later one wins.
    val hierarchyInfo = data?.let { data ->
        val modelIssues = data
            .getIssueRefs()
            ?.associate { it.id to it.toModel() }
            .orEmpty()

        // getValue throws if the parent's id is missing from the issue refs. requireNotNull throws
        // if issueId or canRemove is null.
        IssueHierarchyInfo(
            parent = data.getParent()?.let { parent ->
                ParentIssue(
                    modelIssues.getValue(requireNotNull(parent.issueId)),
                    requireNotNull(parent.canRemove)
                )
            },
            childIssues = ChildIssues(data.getChilden()?.issueIds?.map {
                // Children keep the order of issueIds, and each id must be present in the map. A
                // missing children block yields an empty list.
                modelIssues.getValue(it)
            }.orEmpty())
        )
    } ?: IssueHierarchyInfo()

    return hierarchyInfo
}

/**
 * A null id, key, summary, issue type or status throws, and so does a non-numeric id. Only
 * priority may be absent.
 */
internal fun GetIssueHierarchyRequestQuery.IssueRef.toModel(): Task {
    return Task(
        id!!.toLong(),
        key!!,
        summary!!,
        issueType!!.toModel(),
        status!!.toModel(),
        priority?.toModel()
    )
}

/**
 * A null description becomes an empty string, and iconUrl is passed through unchanged.
 */
internal fun GetIssueHierarchyRequestQuery.IssueType.toModel(): IssueType {
    return IssueType(
        id.toLong(),
        name,

        isSubtask,
        description.orEmpty(),
        iconUrl
    )
}

/**
 * The id round-trips through Long, so "007" becomes "7" and a non-numeric id throws.
 */
internal fun GetIssueHierarchyRequestQuery.Status.toModel(): Status {
    return Status(
        id.toLong().toString(),
        name,
        description.orEmpty(),
        statusCategory.toModel()
    )
}

/**
 * Arguments are positional in the order key, colorName, name, while the Db variant passes key,
 * name, colorName. Each call must match its own constructor.
 */
internal fun GetIssueHierarchyRequestQuery.StatusCategory.toModel(): StatusCategory {
    return StatusCategory(
        key,
        colorName,
        name
    )
}

internal fun GetIssueHierarchyRequestQuery.Priority.toModel(): TaskPriority {
    return TaskPriority(
        id.toLong(), iconUrl
    )
}

/**
 * Same lookup rules as the UI conversion. Without data it stores a hierarchy with no parent and an
 * empty DbChildIssues.
 */
internal fun ApolloResponse<GetIssueHierarchyRequestQuery.Data>.toDb(): DbIssueHierarchy {
    val hierarchyInfo = data?.let { data ->
        val modelIssues = data
            .getIssueRefs()
            ?.associate { it.id to it.toDb() }
            .orEmpty()

        DbIssueHierarchy(
            parent = data.getParent()?.let { parent ->
                DbParentIssue(
                    modelIssues.getValue(requireNotNull(parent.issueId)),
                    requireNotNull(parent.canRemove)
                )
            },
            childIssues = DbChildIssues(data.getChilden()?.issueIds?.map {
                modelIssues.getValue(it)
            }.orEmpty())
        )
    } ?: DbIssueHierarchy(childIssues = DbChildIssues())

    return hierarchyInfo
}

/**
 * The same non-null requirements apply as in the UI conversion of an issue ref.
 */
internal fun GetIssueHierarchyRequestQuery.IssueRef.toDb(): DbSimplifiedIssue {
    return DbSimplifiedIssue(
        id!!.toLong(),
        key!!,
        summary!!,
        issueType!!.toDb(),
        status!!.toDb(),
        priority?.toDb()
    )
}

/**
 * Unlike the UI mapping, a null iconUrl throws here. hierarchyLevel is always stored as null.
 */
internal fun GetIssueHierarchyRequestQuery.IssueType.toDb(): DbSimplifiedIssue.DbIssueType {
    return DbSimplifiedIssue.DbIssueType(
        id.toLong(),
        name,
        description.orEmpty(),
        iconUrl!!,
        isSubtask,
        hierarchyLevel = null
    )
}

internal fun GetIssueHierarchyRequestQuery.Status.toDb(): DbSimplifiedIssue.DbStatus {
    return DbSimplifiedIssue.DbStatus(
        id.toLong(),
        name,
        description.orEmpty(),
        statusCategory.toDb()
    )
}

internal fun GetIssueHierarchyRequestQuery.StatusCategory.toDb(): DbSimplifiedIssue.DbStatusCategory {
    return DbSimplifiedIssue.DbStatusCategory(
        key,
        name,
        colorName
    )
}

/**
 * The priority id must parse as a Long, or this throws.
 */
internal fun GetIssueHierarchyRequestQuery.Priority.toDb(): DbSimplifiedIssue.DbPriority {
    return DbSimplifiedIssue.DbPriority(
        id.toLong(), iconUrl
    )
}

/**
 * Conversion utils between the database model layer and the UI model layer.
 */
internal fun DbIssueHierarchy.toModel(): IssueHierarchyInfo {
    // The children's searchJql is carried over from the stored row.
    return IssueHierarchyInfo(
        parent = parent?.toModel(),
        childIssues = ChildIssues(childIssues.children.map { it.toModel() }, childIssues.searchJql)
    )
}

internal fun DbParentIssue.toModel(): ParentIssue {
    return ParentIssue(
        issue.toModel(),
        canRemove
    )
}

internal fun DbSimplifiedIssue.toModel(): Task {
    return Task(
        id,
        key,
        summary,
        issueType.toModel(),
        status.toModel(),
        priority?.toModel()
    )
}

internal fun DbSimplifiedIssue.DbIssueType.toModel(): IssueType {
    return IssueType(
        id,
        name,
        subtask,
        description,
        iconUrl
    )
}

/**
 * The Long id becomes a String to fit Status, so 7 becomes "7".
 */
internal fun DbSimplifiedIssue.DbStatus.toModel(): Status {
    return Status(
        id.toString(),
        name,
        description,
        category.toModel()
    )
}

internal fun DbSimplifiedIssue.DbStatusCategory.toModel(): StatusCategory {
    return StatusCategory(
        key,
        colorName,
        name
    )
}

internal fun DbSimplifiedIssue.DbPriority.toModel(): TaskPriority {
    return TaskPriority(
        id,
        iconUrl
    )
}

/**
 * A missing summary becomes an empty string, and a missing issue type leaves issueTypeId null.
 */
internal fun RestIssue.toIssueHierarchySearchInfo(): IssueParentHierarchySearchInfo {
    return IssueParentHierarchySearchInfo(
        id,
        summary.orEmpty(),
        issueType?.id
    )
}

/**
 * These return null if any level of mobile.simplified.issue is null.
 */
private fun GetIssueHierarchyRequestQuery.Data.getIssueRefs() = mobile?.simplified?.issue?.issueRefs
private fun GetIssueHierarchyRequestQuery.Data.getParent() = mobile?.simplified?.issue?.parent
private fun GetIssueHierarchyRequestQuery.Data.getChilden() = mobile?.simplified?.issue?.children
