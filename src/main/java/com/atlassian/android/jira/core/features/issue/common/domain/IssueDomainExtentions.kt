/*
 * Tests whether an issue type sits at the base hierarchy level.
 */
package com.atlassian.android.jira.core.features.issue.common.domain

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

/**
 * Hierarchy level zero is treated as the base level.
 */
private const val HIERARCHY_LEVEL_BASE = 0

fun IssueType.isBaseHierarchyLevel(): Boolean = hierarchyLevel == HIERARCHY_LEVEL_BASE
