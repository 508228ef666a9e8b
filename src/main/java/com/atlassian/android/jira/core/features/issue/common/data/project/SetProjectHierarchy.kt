/*
 * Receives a project's issue-type hierarchy, or null, through a single set call.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

interface SetProjectHierarchy {
    fun set(hierarchy: ProjectIssueTypeHierarchyLevels?)
}
