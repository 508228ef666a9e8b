/*
 * Selects a select-list option: a required optionId plus a nullable display value and a nullable
 * disabled flag.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

public object JiraOptionFragmentSelections {
  /**
   * optionId is the only field wrapped in _notNull; value and isDisabled may come back null, so
   * readers must handle their absence.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "optionId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    )
    .build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isDisabled",
      type = GraphQLBoolean.type
    )
    .build()
  )
}
