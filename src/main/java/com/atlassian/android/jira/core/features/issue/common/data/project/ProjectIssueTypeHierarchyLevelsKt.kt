package com.atlassian.android.jira.core.features.issue.common.data.project

/**
 * Takes the first issue type with a matching ID and returns null when none matches; the three
 * lookups below then return null as well. They compare HierarchyLevels.level values, so adjacent
 * levels must differ by exactly one. A lookup that matches nothing returns null, never an empty
 * list. The same-level lookup always includes the given type itself, so it is null only when the
 * ID is unknown.
 */
internal fun ProjectIssueTypeHierarchyLevels.issueTypeLevel(issueTypeId: Long): HierarchyLevels? =
    this.issueTypes.find { it.id == issueTypeId }?.hierarchyLevel

/**
 * Returns the projects issue types on the hierarchy level one below the given issue type ID.
 *
 * Example:
 * For a hierarchy with "Epic", "Story" and "Task" as defined issue types from the top level to the bottom level,
 * this will return all issue types on the "Story" level if the ID of the "Epic" issue type was given;
 * it will return "Task" as issue type for the given "Story" ID.
 *
 * @param issueTypeId the ID of the issue type to find the issue types below its hierarchy level.
 * @return The list of project issue types on the next level below the given issue types level,
 * or null if the given issue types level is at the bottom, or unknown.
 */
internal fun ProjectIssueTypeHierarchyLevels.issueTypesDirectlyBelow(issueTypeId: Long): List<ProjectIssueTypeHierarchyLevel>? =
    this.issueTypeLevel(issueTypeId)?.let { issueTypeHierarchyLevel ->
        issueTypes
            .filter { it.hierarchyLevel.level == issueTypeHierarchyLevel.level - 1 }
            .takeIf { it.isNotEmpty() }
    }

/**
 * Returns the projects issue types on the hierarchy level one above the given issue type ID.
 *
 * Example:
 * For a hierarchy with "Epic", "Story" and "Task" as defined issue types from the top level to the bottom level,
 * this will return all issue types on the "Story" level if the ID of the "Task" issue type was given;
 * it will return "Epic" as issue type for the given "Story" ID.
 *
 * @param issueTypeId the ID of the issue type to find the issue types above its hierarchy level.
 * @return The list of project issue types on the next level above the given issue types level,
 * or null if the given issue types level is at the top, or unknown.
 */
internal fun ProjectIssueTypeHierarchyLevels.issueTypesDirectlyAbove(issueTypeId: Long): List<ProjectIssueTypeHierarchyLevel>? =
    this.issueTypeLevel(issueTypeId)?.let { issueTypeHierarchyLevel ->
        issueTypes
            .filter { it.hierarchyLevel.level == issueTypeHierarchyLevel.level + 1 }
            .takeIf { it.isNotEmpty() }
    }

/**
 * Get the project issue types in the same hierarchy level as the given issue types ID.
 *
 * Example:
 * For three different hierarchy levels with "Epic" as issue type for the top level,
 * "Task" and "Bug" as issue types for the middle level,
 * and "Subtask" as the only issue type for the bottom level,
 * this will return "Task" and "Bug" if the ID of the "Bug" issue type was given,
 * or "Subtask" if the ID of the "Subtask" issue type was given.
 *
 * @param issueTypeId the ID of the issue type whose hierarchy level the other issue types are chosen by.
 *
 * @return A list of the issue types in the same hierarchy level as the given issue types ID.
 * All the same leveled issue types are included in the list, including the one of the given issueTypeId.
 * Null if the issue types level of issueTypeId is unknown.
 */
internal fun ProjectIssueTypeHierarchyLevels.issueTypesOnSameLevel(issueTypeId: Long): List<ProjectIssueTypeHierarchyLevel>? =
    this.issueTypeLevel(issueTypeId)?.let { issueTypeLevel ->
        issueTypes.filter { it.hierarchyLevel.level == issueTypeLevel.level }.takeIf { it.isNotEmpty() }
    }
