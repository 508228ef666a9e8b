/*
 * Describes the mutation that archives chosen notifications: notifications, then
 * archiveNotifications with its ids argument bound to the notificationIds variable, returning a
 * nullable String.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationMutation

object JiraAndroidArchiveNotificationsByIdsMutationSelections {
    /**
     * No sub-selections are attached because the result is a scalar. The ids list is passed
     * through as it is, so how an empty or duplicated list is handled is left to the server.
     */
    private val __notifications: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "archiveNotifications",
            type = GraphQLString.type
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "ids",
                    CompiledVariable("notificationIds")
                )
                    .build()
            ))
            .build()
    )

    /**
     * notifications is nullable, so a null mutation object means archiveNotifications is not read.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "notifications",
            type = InfluentsNotificationMutation.type
        )
            .selections(__notifications)
            .build()
    )
}
