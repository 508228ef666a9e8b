/*
 * Describes the fields requested for a board feature: its key, category, status and toggle, plus a
 * prerequisites list of BoardFeature entries. The private __prerequisites list is declared first
 * because __root uses it while the object is initializing.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.BoardFeature
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureStatus
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureToggleStatus
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SoftwareBoardFeatureKey

object BoardFeatureFragmentSelections {
  /**
   * Each prerequisite selects the same four fields as the root but no prerequisites of its own, so
   * the request goes only one level deep.
   */
  private val __prerequisites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = SoftwareBoardFeatureKey.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = BoardFeatureStatus.type
    ).build(),
    CompiledField.Builder(
      name = "toggle",
      type = BoardFeatureToggleStatus.type
    ).build()
  )

  /**
   * Only category is wrapped in _notNull here, and the same holds in the prerequisites list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = SoftwareBoardFeatureKey.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = BoardFeatureStatus.type
    ).build(),
    CompiledField.Builder(
      name = "toggle",
      type = BoardFeatureToggleStatus.type
    ).build(),
    CompiledField.Builder(
      name = "prerequisites",
      type = CompiledGraphQL._list_2(BoardFeature.type)
    ).selections(__prerequisites)
    .build()
  )
}
