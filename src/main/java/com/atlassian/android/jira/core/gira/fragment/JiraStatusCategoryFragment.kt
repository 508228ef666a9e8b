/*
 * Holds a status category's fields, with statusCategoryId non-null and key, name and colorName
 * nullable.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor

data class JiraStatusCategoryFragment(
  val statusCategoryId: String,
  val key: String?,
  val name: String?,
  val colorName: JiraStatusCategoryColor?
)
