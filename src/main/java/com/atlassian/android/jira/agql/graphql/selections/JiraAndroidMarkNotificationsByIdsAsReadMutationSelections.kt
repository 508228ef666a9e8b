/*
 * Describes the mutation that marks chosen notifications as read:
 * notifications.markNotificationsByIdsAsRead, whose result is a nullable string with no
 * sub-selection.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationMutation

public object JiraAndroidMarkNotificationsByIdsAsReadMutationSelections {
  /**
   * The ids argument is taken from the ids variable; unlike the mark-all mutations, this field has
   * no product or workspaceId argument.
   */
  private val __notifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "markNotificationsByIdsAsRead",
      type = GraphQLString.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "ids",
          value = CompiledVariable("ids")
        ).build()
      )
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = InfluentsNotificationMutation.type
    ).selections(
      selections = __notifications
    ).build()
  )
}
