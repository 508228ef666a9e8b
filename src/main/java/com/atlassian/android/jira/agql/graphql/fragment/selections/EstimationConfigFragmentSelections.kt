/*
 * Describes, as an Apollo compiled selection tree, which fields the estimation-config fragment
 * reads: a required list of available estimations and one required current estimation, each with
 * two string subfields. __root embeds the two private lists. Kotlin object properties initialize
 * top to bottom, so those lists must stay declared above __root.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.AvailableEstimations
import com.atlassian.android.jira.agql.graphql.type.CurrentEstimation
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

object EstimationConfigFragmentSelections {
  private val __available: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "statisticFieldId",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val __current: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "customFieldId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The available type reads inside out as [AvailableEstimations!]!, so neither the list nor any
   * element may be null. Current is required, yet both of its strings are nullable.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "available",
          type = AvailableEstimations.type.notNull().list().notNull()
      ).selections(__available).build(),
      CompiledField.Builder(
          name = "current",
          type = CurrentEstimation.type.notNull()
      ).selections(__current).build()
  )
}
