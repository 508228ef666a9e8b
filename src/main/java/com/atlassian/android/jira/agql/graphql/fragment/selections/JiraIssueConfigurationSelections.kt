/*
 * Selects the nested fieldConfig object and, inside it, only the nullable isRequired flag.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.JiraFieldConfig

public object JiraIssueConfigurationSelections {
  /**
   * Declared before __root because object properties initialize in declaration order and __root
   * embeds this list.
   */
  private val __fieldConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isRequired",
      type = GraphQLBoolean.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldConfig",
      type = JiraFieldConfig.type
    ).selections(
      selections = __fieldConfig
    ).build()
  )
}
