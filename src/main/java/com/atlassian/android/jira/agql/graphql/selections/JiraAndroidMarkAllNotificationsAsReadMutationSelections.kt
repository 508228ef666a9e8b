/*
 * Describes the mark-all-as-read mutation as a notifications field whose only child is
 * markNotificationsAsRead.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationMutation

public object JiraAndroidMarkAllNotificationsAsReadMutationSelections {
  /**
   * The result is a nullable string scalar, so it has no sub-selection. product is the literal
   * "jira" and workspaceId comes from the variable workspaceID, the only value a caller supplies.
   */
  private val __notifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "markNotificationsAsRead",
      type = GraphQLString.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "product",
          value = "jira"
        ).build(),
        CompiledArgument.Builder(
          name = "workspaceId",
          value = CompiledVariable("workspaceID")
        ).build(),
      )
    ).build()
  )

  /**
   * Public entry: the nullable notifications mutation field holding __notifications.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = InfluentsNotificationMutation.type
    ).selections(
      selections = __notifications
    ).build()
  )
}
