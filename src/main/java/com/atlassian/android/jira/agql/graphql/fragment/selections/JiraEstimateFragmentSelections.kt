/*
 * Selects one nullable field, timeInSeconds, typed with the schema's Long scalar rather than a
 * built-in GraphQL type.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.Long

public object JiraEstimateFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timeInSeconds",
      type = Long.type
    ).build()
  )
}
