/*
 * Holds an optional field configuration whose isRequired flag may itself be null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraIssueConfiguration(
  val fieldConfig: FieldConfig?
) {
  data class FieldConfig(
    val isRequired: Boolean?
  )
}
