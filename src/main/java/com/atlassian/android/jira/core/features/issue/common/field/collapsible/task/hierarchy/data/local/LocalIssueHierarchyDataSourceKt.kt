/*
 * Builds the storage key, typed to DbIssueHierarchy, under which an issue's hierarchy record is
 * read and written.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.local

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DbIssueHierarchy
import com.atlassian.mobilekit.module.datakit.ExpirableKey

/**
 * For issueId 42 the key string is issues/42/hierarchy.
 */
internal fun issueHierarchyKey(issueId: Long): ExpirableKey<DbIssueHierarchy> =
    ExpirableKey("issues/$issueId/hierarchy", DbIssueHierarchy::class.java)
