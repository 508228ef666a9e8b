package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.JiraStatusCategoryColor

/**
 * A group that statuses are bucketed into to provide coarse-grained information of where a ticket is
 * in the workflow.
 *
 * @param statusCategoryId The ID of the status category.
 * @param key A string key that identifies the status category.
 * @param name Name of the status category.
 * @param colorName Name of the color of the status category.
 */
data class JiraStatusCategoryFragment(
  val statusCategoryId: String,
  val key: String?,
  val name: String?,
  val colorName: JiraStatusCategoryColor?,
)
