/*
 * Selects a card type's id, name, iconUrl and hierarchyLevelType. CardParentFragmentSelections
 * uses this list directly for its cardType fragment, so edits here also change that request.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.CardTypeHierarchyLevelType
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

object CardTypeFragmentSelections {
  /**
   * None of these fields are wrapped in _notNull.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hierarchyLevelType",
      type = CardTypeHierarchyLevelType.type
    ).build()
  )
}
