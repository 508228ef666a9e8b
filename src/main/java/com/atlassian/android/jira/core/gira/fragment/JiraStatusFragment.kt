/*
 * Holds a status's required id, its optional name and description, and an optional category that
 * pairs its typename with a nested category fragment.
 */
package com.atlassian.android.jira.core.gira.fragment

data class JiraStatusFragment(
    val statusId: String,
    val name: String?,
    val description: String?,
    val statusCategory: StatusCategory?
) {
  data class StatusCategory(
      val __typename: String,
      val jiraStatusCategoryFragment: JiraStatusCategoryFragment
  )
}
