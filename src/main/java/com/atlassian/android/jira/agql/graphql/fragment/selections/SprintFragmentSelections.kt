/*
 * Lists the sprint fields a response carries and the GraphQL type of each. There are no nested
 * selection sets because every field is a scalar or an enum. The list is exposed as __root so
 * other selection lists can embed it.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SprintState

object SprintFragmentSelections {
  /**
   * Only sprintState is marked notNull, so it is the one field a valid response cannot leave null.
   * The id, name, goal, the two DateTime dates and daysRemaining may all be null.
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
          name = "sprintState",
          type = SprintState.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "goal",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "startDate",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "endDate",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "daysRemaining",
          type = GraphQLInt.type
      ).build()
  )
}
