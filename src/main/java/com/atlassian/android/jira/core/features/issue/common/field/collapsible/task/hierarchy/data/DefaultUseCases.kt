/*
 * Shared settings for parent search and for caching DbIssueHierarchy per issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit

const val MAX_RESULTS = 100
var SEARCH_FIELDS = listOf("summary", "issuetype")

/**
 * Both values are in milliseconds: 1,000 and 2,592,000,000.
 */
val hierarchyExpiration = Expiration(TimeUnit.SECONDS.toMillis(1), TimeUnit.DAYS.toMillis(30))
/**
 * Issue 42 gives "issues/42/hierarchy".
 */
fun issueHierarchyKey(issueId: Long) = ExpirableKey<DbIssueHierarchy>("issues/$issueId/hierarchy")
