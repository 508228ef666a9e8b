/*
 * Describes the fields requested for an incident activity item in the activity feed: id, activity
 * type, timestamp, the actor, and a value drawn from a union of incident value types. The actor
 * and value selections reuse AllActivityIncidentUserFragmentSelections and
 * AllActivityIncidentValueFragmentSelections, and only __root is exposed.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IncidentActivityActor
import com.atlassian.android.jira.core.gira.type.IncidentActivityItem
import com.atlassian.android.jira.core.gira.type.IncidentActivityType
import com.atlassian.android.jira.core.gira.type.IncidentActivityValueUnion

object AllActivityIncidentItemFragmentSelections {
  /**
   * The user fragment applies only when the returned __typename is IncidentActivityActor, and
   * __typename is selected so that check can be made.
   */
  private val __actor: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "IncidentActivityActor",
          possibleTypes = listOf("IncidentActivityActor")
      ).selections(
          selections = AllActivityIncidentUserFragmentSelections.__root
      ).build()
  )

  /**
   * Lists all seven union members, but the value fragments branch on only five of them. A value
   * with __typename IccSessionValue or IccSessionInvitationValue matches none of those branches
   * and yields just its __typename.
   */
  private val __value: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "IncidentActivityValueUnion",
          possibleTypes = listOf("AlertValue", "IccSessionInvitationValue", "IccSessionValue",
              "IncidentStakeholderActionValue", "ResponderAlertAssignedValue",
              "ResponderAlertPriorityChangedValue", "StakeholderUpdatedValue")
      ).selections(
          selections = AllActivityIncidentValueFragmentSelections.__root
      ).build()
  )

  /**
   * Only id is non-null. type is the schema's IncidentActivityType enum and may be null like the
   * remaining fields.
   */
  private val __incidentItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = IncidentActivityType.type
      ).build(),
      CompiledField.Builder(
          name = "timestamp",
          type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
          name = "actor",
          type = IncidentActivityActor.type
      ).selections(__actor).build(),
      CompiledField.Builder(
          name = "value",
          type = IncidentActivityValueUnion.type
      ).selections(__value).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "incidentItem",
          type = IncidentActivityItem.type
      ).selections(__incidentItem).build()
  )
}
