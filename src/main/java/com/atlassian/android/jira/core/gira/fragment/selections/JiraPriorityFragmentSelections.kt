/*
 * Apollo compiled selections for the priority fragment: a required priorityId plus a nullable
 * name, iconUrl and color.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.Url

object JiraPriorityFragmentSelections {
  /**
   * Only priorityId is non-null, so a priority with no name, icon or color still reads, with those
   * entries null. iconUrl is typed by the Url scalar.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "priorityId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "iconUrl",
          type = Url.type
      ).build(),
      CompiledField.Builder(
          name = "color",
          type = GraphQLString.type
      ).build()
  )
}
