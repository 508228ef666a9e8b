/*
 * Lists the fields read for a sprint: a required sprintId string plus nullable name, state,
 * boardName and start and end dates. The dates use the DateTime scalar and state uses the
 * JiraSprintState enum. The list has no nested objects or type conditions, so it needs no
 * __typename.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraSprintState

object JiraSprintFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "sprintId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "state",
          type = JiraSprintState.type
      ).build(),
      CompiledField.Builder(
          name = "boardName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "startDate",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "endDate",
          type = DateTime.type
      ).build()
  )
}
