package com.atlassian.android.jira.agql.graphql.fragment

/**
 * A status within the lifecycle of a work item.
 *
 * @param statusId The ID of the status.
 * @param name The name of the status.
 * @param description A short explanatory description of what the status represents.
 * @param statusCategory A status category can be thought of as a coarse-grained status group.
 */
data class JiraStatusFragment(
  val statusId: String,
  val name: String?,
  val description: String?,
  val statusCategory: StatusCategory?,
) {
  /**
   * A group that statuses are bucketed into to provide coarse-grained information of where a ticket is
   * in the workflow.
   */
  data class StatusCategory(
    val __typename: String,
    val jiraStatusCategoryFragment: JiraStatusCategoryFragment,
  )
}
