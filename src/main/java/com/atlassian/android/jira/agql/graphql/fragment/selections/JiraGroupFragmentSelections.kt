/*
 * Selects a group's id and name, both declared non-null through notNull, so this selection expects
 * both strings to be present on every group.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

public object JiraGroupFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "groupId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
