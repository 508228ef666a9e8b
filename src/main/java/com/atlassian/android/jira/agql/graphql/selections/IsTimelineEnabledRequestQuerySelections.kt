/*
 * Describes the small query that checks whether the timeline is available for one source:
 * roadmaps, then roadmapForSource with the sourceARI variable, then roadmapConfiguration and its
 * roadmapFeatureEnabled flag. Child lists are declared above the parents that attach them, since
 * object properties initialise from top to bottom.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.RoadmapConfiguration
import com.atlassian.android.jira.agql.graphql.type.RoadmapDetails
import com.atlassian.android.jira.agql.graphql.type.RoadmapsQuery

object IsTimelineEnabledRequestQuerySelections {
    /**
     * Only the flag is read. It is non-null, but the enclosing roadmapConfiguration may be null,
     * in which case there is no flag at all rather than false.
     */
    private val __roadmapConfiguration: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "roadmapFeatureEnabled",
            type = GraphQLBoolean.type.notNull()
        )
            .build()
    )

    private val __roadmapForSource: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "roadmapConfiguration",
            type = RoadmapConfiguration.type
        )
            .selections(__roadmapConfiguration)
            .build()
    )

    /**
     * Same sourceARI variable binding as the timeline query, so both queries are run with the same
     * kind of source identifier.
     */
    private val __roadmaps: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "roadmapForSource",
            type = RoadmapDetails.type
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "sourceARI",
                    CompiledVariable("sourceARI")
                )
                    .build()
            ))
            .selections(__roadmapForSource)
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "roadmaps",
            type = RoadmapsQuery.type
        )
            .selections(__roadmaps)
            .build()
    )
}
