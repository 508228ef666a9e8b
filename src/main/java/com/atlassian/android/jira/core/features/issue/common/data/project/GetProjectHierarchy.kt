/*
 * Synchronously returns project issue type hierarchy levels, possibly null, without arguments.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

interface GetProjectHierarchy {
    fun get(): ProjectIssueTypeHierarchyLevels?
}
