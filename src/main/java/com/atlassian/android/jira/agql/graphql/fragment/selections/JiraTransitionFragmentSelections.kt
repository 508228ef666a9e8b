/*
 * Lists the fields read for a transition: a required id, a nullable integer transitionId, a name,
 * six nullable boolean flags, and the target status under to. The target status reuses
 * JiraStatusFragmentSelections.__root behind a JiraStatus type condition. It therefore carries the
 * full status and status-category tree.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraStatus

object JiraTransitionFragmentSelections {
  /**
   * __typename is read first so the runtime can compare it with possibleTypes. For any other
   * typename the status fields are not applied, and only __typename remains.
   */
  private val __to: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraStatus",
          possibleTypes = listOf("JiraStatus")
      ).selections(JiraStatusFragmentSelections.__root).build()
  )

  /**
   * id is a required ID scalar, while transitionId is a separate nullable Int, so code that needs
   * the numeric id must handle null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "transitionId",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "hasScreen",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "isGlobal",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "isInitial",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "hasPreConditions",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "isLooped",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "isAvailable",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "to",
          type = JiraStatus.type
      ).selections(__to).build()
  )
}
