/*
 * Holds one SLA as an id, a name, a list of finished cycles and at most one ongoing cycle. Each
 * time or duration value in a cycle is a small wrapper that pairs a type name with a shared
 * DateFrag or DurationFrag.
 */
package com.atlassian.android.jira.core.graphql.fragment

/**
 * Every field is nullable, and so is each entry of completedCycles, so callers must handle a null
 * list and null elements separately.
 */
data class SlaFrag(
  val id: String?,
  val name: String?,
  val completedCycles: List<CompletedCycle?>?,
  val ongoingCycle: OngoingCycle?
) {
  /**
   * Unlike OngoingCycle, this has a stopTime, and it has no breachTime, paused or
   * withinCalendarHours fields.
   */
  data class CompletedCycle(
    val startTime: StartTime?,
    val stopTime: StopTime?,
    /**
     * Whether the SLA was breached on this cycle.
     */
    val breached: Boolean?,
    val goalDuration: GoalDuration?,
    val elapsedTime: ElapsedTime?,
    val remainingTime: RemainingTime?
  )

  data class OngoingCycle(
    val startTime: StartTime1?,
    val breachTime: BreachTime?,
    /**
     * Whether the SLA has already been breached on this cycle.
     */
    val breached: Boolean?,
    /**
     * Whether this cycle is paused.
     */
    val paused: Boolean?,
    /**
     * Whether this SLA currently runs within a working hours calendar.
     */
    val withinCalendarHours: Boolean?,
    val goalDuration: GoalDuration1?,
    val elapsedTime: ElapsedTime1?,
    val remainingTime: RemainingTime1?
  )

  /**
   * Inside each wrapper both fields are non-null; only the wrapper itself may be absent.
   */
  data class StartTime(
    val __typename: String,
    val dateFrag: DateFrag
  )

  data class StopTime(
    val __typename: String,
    val dateFrag: DateFrag
  )

  data class GoalDuration(
    val __typename: String,
    val durationFrag: DurationFrag
  )

  data class ElapsedTime(
    val __typename: String,
    val durationFrag: DurationFrag
  )

  data class RemainingTime(
    val __typename: String,
    val durationFrag: DurationFrag
  )

  /**
   * This and the other classes ending in 1 have the same fields as their unnumbered twins but are
   * distinct types. A value must be rewrapped to move between cycle kinds, and a StartTime never
   * equals a StartTime1.
   */
  data class StartTime1(
    val __typename: String,
    val dateFrag: DateFrag
  )

  data class BreachTime(
    val __typename: String,
    val dateFrag: DateFrag
  )

  data class GoalDuration1(
    val __typename: String,
    val durationFrag: DurationFrag
  )

  data class ElapsedTime1(
    val __typename: String,
    val durationFrag: DurationFrag
  )

  data class RemainingTime1(
    val __typename: String,
    val durationFrag: DurationFrag
  )
}
