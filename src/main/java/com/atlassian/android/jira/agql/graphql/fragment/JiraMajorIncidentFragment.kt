/*
 * Carries a major-incident field's value, its issue-view editability and a nested required flag,
 * all nullable.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementMajorIncident

data class JiraMajorIncidentFragment(
    val majorIncident: JiraServiceManagementMajorIncident?,
    val isEditableInIssueView: Boolean?,
    val fieldConfig: FieldConfig?
) {  data class FieldConfig(
      val isRequired: Boolean?
  )
}
