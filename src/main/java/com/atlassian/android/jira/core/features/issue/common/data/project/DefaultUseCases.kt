/*
 * Builds the cache key for a project's hierarchy levels from a fixed prefix and the project id.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.features.issue.common.data.local.DbProjectIssueTypeHierarchyLevels
import com.atlassian.mobilekit.module.datakit.ExpirableKey

private const val STORE_PREFIX = "project_central"

/**
 * For example, project 42 gives "project_central_project_issue_type_hierarchy_levels_42", typed to
 * the db model class.
 */
internal fun Long.projectIssueTypeHierarchyLevelsKey() = ExpirableKey("${STORE_PREFIX}_project_issue_type_hierarchy_levels_$this", DbProjectIssueTypeHierarchyLevels::class.java)
