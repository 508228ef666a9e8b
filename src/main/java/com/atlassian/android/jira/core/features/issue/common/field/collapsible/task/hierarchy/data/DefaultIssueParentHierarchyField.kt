package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

/**
 * Differs from CHILDREN_HIERARCHY_KEY, so the parent and children fields never share a key.
 */
internal const val PARENT_HIERARCHY_KEY = "issue_parent_hierarchy"
