/*
 * Describes, for each handled member of the incident activity value union, which fields to fetch:
 * alert identifiers, priority changes, stakeholder messages, an assignee or a stakeholder actor.
 * __root selects __typename and then one inline fragment per handled type, so for a given value
 * only the fragment whose type condition equals its __typename contributes fields. Actor
 * sub-objects reuse AllActivityIncidentUserFragmentSelections. The private lists must stay above
 * __root because the object's properties are initialized top to bottom.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IncidentActivityActor

object AllActivityIncidentValueFragmentSelections {
  /**
   * Wraps the shared actor fields in a fragment gated on __typename IncidentActivityActor.
   * __stakeholder below is the same list, used for the stakeholder field.
   */
  private val __assignee: List<CompiledSelection> = listOf(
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
   * For ResponderAlertAssignedValue, fetches alertTinyId and alertId plus the assignee object
   * through __assignee.
   */
  private val __onResponderAlertAssignedValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "alertTinyId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "alertId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "assignee",
          type = IncidentActivityActor.type
      ).selections(__assignee).build()
  )

  private val __onAlertValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "alertTinyId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "alertId",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Repeats alertTinyId and alertId from __onAlertValue and adds newPriority and oldPriority. Each
   * branch keeps its own copy of these fields, so adding an alert field means editing every branch
   * that should carry it.
   */
  private val __onResponderAlertPriorityChangedValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "alertTinyId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "alertId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "newPriority",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "oldPriority",
          type = GraphQLString.type
      ).build()
  )

  private val __onStakeholderUpdatedValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  private val __stakeholder: List<CompiledSelection> = listOf(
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
   * The stakeholder object receives actor fields only when its __typename is
   * IncidentActivityActor, through __stakeholder.
   */
  private val __onIncidentStakeholderActionValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "stakeholder",
          type = IncidentActivityActor.type
      ).selections(__stakeholder).build()
  )

  /**
   * Every possibleTypes list here holds a single distinct type, so at most one fragment applies to
   * a value. For example, __typename AlertValue selects only alertTinyId and alertId.
   * IccSessionValue and IccSessionInvitationValue have no branch here.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ResponderAlertAssignedValue",
          possibleTypes = listOf("ResponderAlertAssignedValue")
      ).selections(
          selections = __onResponderAlertAssignedValue
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AlertValue",
          possibleTypes = listOf("AlertValue")
      ).selections(
          selections = __onAlertValue
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ResponderAlertPriorityChangedValue",
          possibleTypes = listOf("ResponderAlertPriorityChangedValue")
      ).selections(
          selections = __onResponderAlertPriorityChangedValue
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "StakeholderUpdatedValue",
          possibleTypes = listOf("StakeholderUpdatedValue")
      ).selections(
          selections = __onStakeholderUpdatedValue
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "IncidentStakeholderActionValue",
          possibleTypes = listOf("IncidentStakeholderActionValue")
      ).selections(
          selections = __onIncidentStakeholderActionValue
      ).build()
  )
}
