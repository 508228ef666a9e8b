/*
 * Selects a major incident field's value, whether it can be edited in the issue view, and its
 * required flag, which sits nested under fieldConfig.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.JiraFieldConfig
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementMajorIncident

public object JiraMajorIncidentFragmentSelections {
  /**
   * Only isRequired is read from the field configuration, and it may be null.
   */
  private val __fieldConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isRequired",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * majorIncident has no nested selections, so it is read as a leaf value rather than an object;
   * all three entries are nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "majorIncident",
      type = JiraServiceManagementMajorIncident.type
    )
    .build(),
    CompiledField.Builder(
      name = "isEditableInIssueView",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "fieldConfig",
      type = JiraFieldConfig.type
    )
    .selections(__fieldConfig)
    .build()
  )
}
