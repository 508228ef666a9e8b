/*
 * Describes, as Apollo compiled selections, the field tree an SLA fragment asks for: an id and
 * name, a list of completed cycles and one ongoing cycle. No date or duration inside a cycle lists
 * its own fields. Each selects __typename and then spreads DateFragSelections.__root or
 * DurationFragSelections.__root under a type condition, so the leaf shapes live in those objects.
 * The private lists are built first, and __root, the only public member, nests them into one tree.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.DateBean
import com.atlassian.android.jira.core.graphql.type.DurationBean
import com.atlassian.android.jira.core.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.SlaInformationCompletedCycleBean
import com.atlassian.android.jira.core.graphql.type.SlaInformationOngoingCycleBean

internal object SlaFragSelections {
  /**
   * Selection for a completed cycle's startTime. The non-null __typename is selected beside the
   * fragment because a CompiledFragment applies only when the object's __typename is one of its
   * possibleTypes. A value whose __typename is "DateBean" gets every field of
   * DateFragSelections.__root; any other value gets only __typename.
   */
  private val __startTime = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DateBean",
          possibleTypes = listOf(
            "DateBean"
          )
      ).
      selections(DateFragSelections.__root).
      build()
  )

  /**
   * Same shape as __startTime, but held as a separate list for stopTime, so changing what one
   * field selects leaves the other untouched.
   */
  private val __stopTime = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DateBean",
          possibleTypes = listOf(
            "DateBean"
          )
      ).
      selections(DateFragSelections.__root).
      build()
  )

  /**
   * Duration counterpart of the date lists: when __typename is "DurationBean", the goal duration
   * receives the fields of DurationFragSelections.__root.
   */
  private val __goalDuration = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DurationBean",
          possibleTypes = listOf(
            "DurationBean"
          )
      ).
      selections(DurationFragSelections.__root).
      build()
  )

  /**
   * Elapsed time of a completed cycle, selected through the same DurationBean condition.
   */
  private val __elapsedTime = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DurationBean",
          possibleTypes = listOf(
            "DurationBean"
          )
      ).
      selections(DurationFragSelections.__root).
      build()
  )

  /**
   * Remaining time of a completed cycle, with the same shape as the other duration lists.
   */
  private val __remainingTime = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DurationBean",
          possibleTypes = listOf(
            "DurationBean"
          )
      ).
      selections(DurationFragSelections.__root).
      build()
  )

  /**
   * Fields read from each element of completedCycles. The date and duration fields take the nested
   * lists declared above, which are already set because object properties initialize top to
   * bottom. breached is a scalar Boolean and so takes no sub-selection. No type here is marked
   * notNull, so any of these fields may be null in a cycle.
   */
  private val __completedCycles = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "startTime",
          type = DateBean.type
      ).
      selections(__startTime).
      build(),
      CompiledField.Builder(
          name = "stopTime",
          type = DateBean.type
      ).
      selections(__stopTime).
      build(),
      CompiledField.Builder(
          name = "breached",
          type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
          name = "goalDuration",
          type = DurationBean.type
      ).
      selections(__goalDuration).
      build(),
      CompiledField.Builder(
          name = "elapsedTime",
          type = DurationBean.type
      ).
      selections(__elapsedTime).
      build(),
      CompiledField.Builder(
          name = "remainingTime",
          type = DurationBean.type
      ).
      selections(__remainingTime).
      build()
  )

  /**
   * Start time for the ongoing cycle. Its content is identical to __startTime, but it is a
   * separate list, so the completed and ongoing cycle shapes can change independently.
   */
  private val __startTime1 = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DateBean",
          possibleTypes = listOf(
            "DateBean"
          )
      ).
      selections(DateFragSelections.__root).
      build()
  )

  /**
   * Breach time of the ongoing cycle, a DateBean selected the same way as the start and stop
   * times.
   */
  private val __breachTime = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DateBean",
          possibleTypes = listOf(
            "DateBean"
          )
      ).
      selections(DateFragSelections.__root).
      build()
  )

  /**
   * Duration lists for the ongoing cycle, matching the completed-cycle ones field for field.
   */
  private val __goalDuration1 = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DurationBean",
          possibleTypes = listOf(
            "DurationBean"
          )
      ).
      selections(DurationFragSelections.__root).
      build()
  )

  private val __elapsedTime1 = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DurationBean",
          possibleTypes = listOf(
            "DurationBean"
          )
      ).
      selections(DurationFragSelections.__root).
      build()
  )

  private val __remainingTime1 = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "DurationBean",
          possibleTypes = listOf(
            "DurationBean"
          )
      ).
      selections(DurationFragSelections.__root).
      build()
  )

  /**
   * Fields read from the single ongoingCycle object. Compared with a completed cycle, it has
   * breachTime in place of stopTime and adds the scalar flags paused and withinCalendarHours. Its
   * duration fields use the "1" lists declared just above.
   */
  private val __ongoingCycle = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "startTime",
          type = DateBean.type
      ).
      selections(__startTime1).
      build(),
      CompiledField.Builder(
          name = "breachTime",
          type = DateBean.type
      ).
      selections(__breachTime).
      build(),
      CompiledField.Builder(
          name = "breached",
          type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
          name = "paused",
          type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
          name = "withinCalendarHours",
          type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
          name = "goalDuration",
          type = DurationBean.type
      ).
      selections(__goalDuration1).
      build(),
      CompiledField.Builder(
          name = "elapsedTime",
          type = DurationBean.type
      ).
      selections(__elapsedTime1).
      build(),
      CompiledField.Builder(
          name = "remainingTime",
          type = DurationBean.type
      ).
      selections(__remainingTime1).
      build()
  )

  /**
   * Public entry point, nested by any selection that spreads this fragment. It is declared last
   * because its initializer reads __completedCycles and __ongoingCycle. completedCycles is wrapped
   * by list(), so the runtime expects an array and applies __completedCycles to each element,
   * while ongoingCycle is one nullable object.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "completedCycles",
          type = SlaInformationCompletedCycleBean.type.list()
      ).
      selections(__completedCycles).
      build(),
      CompiledField.Builder(
          name = "ongoingCycle",
          type = SlaInformationOngoingCycleBean.type
      ).
      selections(__ongoingCycle).
      build()
  )
}
