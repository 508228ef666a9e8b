/*
 * Describes the fields read for the site's time-tracking settings: jiraSettings, then timeTracking
 * with daysPerWeek and hoursPerDay, both floats passed through _notNull. No field here takes
 * arguments, so there is no CompiledArgument and no variable to bind; __timeTracking must be
 * declared before the lists that nest it, since properties initialise in order.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.gira.type.GraphQLFloat
import com.atlassian.android.jira.core.gira.type.JiraSettings
import com.atlassian.android.jira.core.gira.type.TimeTrackingSettings

public object TimeTrackingConfigQuerySelections {
  private val __timeTracking: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "daysPerWeek",
      type = CompiledGraphQL._notNull(GraphQLFloat.type)
    ).build(),
    CompiledField.Builder(
      name = "hoursPerDay",
      type = CompiledGraphQL._notNull(GraphQLFloat.type)
    ).build()
  )

  private val __jiraSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timeTracking",
      type = TimeTrackingSettings.type
    ).selections(__timeTracking).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jiraSettings",
      type = JiraSettings.type
    ).selections(__jiraSettings).build()
  )
}
