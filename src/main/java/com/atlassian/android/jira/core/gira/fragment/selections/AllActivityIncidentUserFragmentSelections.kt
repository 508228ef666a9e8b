/*
 * Lists the four scalar fields, all nullable, fetched for an incident activity actor. The incident
 * item's actor and the value's assignee and stakeholder fields all embed this list, so a change
 * here applies to each of them.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IncidentActivityActorType

object AllActivityIncidentUserFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = IncidentActivityActorType.type
      ).build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = GraphQLString.type
      ).build()
  )
}
