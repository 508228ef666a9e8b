/*
 * Selections for a time-tracking fragment. Original estimate, remaining estimate and time spent
 * are each asked for twice, once as a string and once as a seconds count; all are nullable and
 * none has nested objects.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long

internal object TimeTrackingFragSelections {
  /**
   * The Seconds fields use the project's imported Long type, not kotlin.Long. Each field and its
   * Seconds partner are separate entries, so either may be null without the other.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "originalEstimate",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "remainingEstimate",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "timeSpent",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "originalEstimateSeconds",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "remainingEstimateSeconds",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "timeSpentSeconds",
          type = Long.type
      ).
      build()
  )
}
