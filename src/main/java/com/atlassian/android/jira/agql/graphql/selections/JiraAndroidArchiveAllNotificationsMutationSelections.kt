/*
 * Describes the mutation that archives all notifications: the notifications field, then
 * archiveAllNotifications, which returns a nullable String and so has no sub-selections. The
 * product argument is the fixed literal "jira" rather than a variable, while workspaceId is taken
 * from the operation variable workspaceID.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationMutation

object JiraAndroidArchiveAllNotificationsMutationSelections {
    /**
     * The argument name workspaceId and the variable name workspaceID differ in case; the
     * CompiledVariable string has to match the declared operation variable exactly, not the
     * argument name.
     */
    private val __notifications: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "archiveAllNotifications",
            type = GraphQLString.type
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "product",
                    "jira"
                )
                    .build(),
                CompiledArgument.Builder(
                    name = "workspaceId",
                    CompiledVariable("workspaceID")
                )
                    .build()
            ))
            .build()
    )

    /**
     * notifications is nullable, so a null result there means archiveAllNotifications is not read.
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
