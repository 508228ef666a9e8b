/*
 * Combines the parent-hierarchy operations with a model exposing IssueParentHierarchySearchState.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.arch.Model

internal interface IssueParentHierarchySearchModel :
    IssueParentHierarchyApi,
    Model<IssueParentHierarchySearchState>
