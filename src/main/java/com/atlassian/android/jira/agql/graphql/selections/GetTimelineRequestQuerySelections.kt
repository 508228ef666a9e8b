/*
 * Describes, as a tree of field selections, what the timeline query asks for: roadmaps, then
 * roadmapForSource for the source given in the sourceARI variable, then that roadmap's feature
 * flag, health check and content. Each private list is the child selection set of one field and is
 * attached to its parent with selections(), so the tree is built from the leaves upward and only
 * __root is public. Object properties initialise in declaration order, so every list must be
 * declared above the list that uses it. The type wrappers record nullability, and two fragment
 * spreads pull item and project-configuration fields from their own selection objects.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.TimelineItemFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.TimelineProjectConfigurationFragmentSelections
import com.atlassian.android.jira.agql.graphql.type.Date
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.RoadmapBoardConfiguration
import com.atlassian.android.jira.agql.graphql.type.RoadmapChildIssuePlanningMode
import com.atlassian.android.jira.agql.graphql.type.RoadmapConfiguration
import com.atlassian.android.jira.agql.graphql.type.RoadmapContent
import com.atlassian.android.jira.agql.graphql.type.RoadmapDetails
import com.atlassian.android.jira.agql.graphql.type.RoadmapHealthCheck
import com.atlassian.android.jira.agql.graphql.type.RoadmapHealthCheckLink
import com.atlassian.android.jira.agql.graphql.type.RoadmapHealthCheckResolution
import com.atlassian.android.jira.agql.graphql.type.RoadmapItem
import com.atlassian.android.jira.agql.graphql.type.RoadmapItemConnection
import com.atlassian.android.jira.agql.graphql.type.RoadmapItemEdge
import com.atlassian.android.jira.agql.graphql.type.RoadmapProjectConfiguration
import com.atlassian.android.jira.agql.graphql.type.RoadmapSprint
import com.atlassian.android.jira.agql.graphql.type.RoadmapSprintState
import com.atlassian.android.jira.agql.graphql.type.RoadmapsQuery

object GetTimelineRequestQuerySelections {
    /**
     * Link shown with a health check; text and url are both required, and this set is attached
     * only to the non-null learnMore field.
     */
    private val __learnMore: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Resolution fields. The resolution field itself is nullable, so a health check with no
     * resolution is still complete, but when one is present all three values must be non-null.
     */
    private val __resolution: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "label",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "actionId",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "fallbackMessage",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Health-check fields read under roadmapForSource; title, explanation and learnMore are
     * non-null, while resolution may be null.
     */
    private val __healthcheck: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "explanation",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "learnMore",
            type = RoadmapHealthCheckLink.type.notNull()
        )
            .selections(__learnMore)
            .build(),
        CompiledField.Builder(
            name = "resolution",
            type = RoadmapHealthCheckResolution.type
        )
            .selections(__resolution)
            .build()
    )

    /**
     * __typename is requested next to the fragment because the fragment's fields apply only when
     * the returned type name is RoadmapProjectConfiguration, the sole entry in possibleTypes.
     */
    private val __projectConfigurations: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "RoadmapProjectConfiguration",
            possibleTypes = listOf("RoadmapProjectConfiguration")
        )
            .selections(TimelineProjectConfigurationFragmentSelections.__root)
            .build()
    )

    /**
     * Sprint fields, all non-null; the two dates use the Date scalar type rather than
     * GraphQLString.
     */
    private val __sprints: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "state",
            type = RoadmapSprintState.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "startDateRFC3339",
            type = Date.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "endDateRFC3339",
            type = Date.type.notNull()
        )
            .build()
    )

    /**
     * Board settings, where every scalar is nullable. sprints is
     * RoadmapSprint.type.notNull().list(), so the list itself may be null but no element inside it
     * may be.
     */
    private val __boardConfiguration: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "childIssuePlanningMode",
            type = RoadmapChildIssuePlanningMode.type
        )
            .build(),
        CompiledField.Builder(
            name = "jql",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "isUserBoardAdmin",
            type = GraphQLBoolean.type
        )
            .build(),
        CompiledField.Builder(
            name = "isBoardJqlFilteringOutEpics",
            type = GraphQLBoolean.type
        )
            .build(),
        CompiledField.Builder(
            name = "isSprintsFeatureEnabled",
            type = GraphQLBoolean.type
        )
            .build(),
        CompiledField.Builder(
            name = "isChildIssuePlanningEnabled",
            type = GraphQLBoolean.type
        )
            .build(),
        CompiledField.Builder(
            name = "sprints",
            type = RoadmapSprint.type.notNull().list()
        )
            .selections(__sprints)
            .build()
    )

    /**
     * isCrossProject and rankIssuesSupported are required. projectConfigurations is a non-null
     * list of non-null entries, so an empty list is valid but null is not, and boardConfiguration
     * may be null.
     */
    private val __configuration: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isCrossProject",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "rankIssuesSupported",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "projectConfigurations",
            type = RoadmapProjectConfiguration.type.notNull().list().notNull()
        )
            .selections(__projectConfigurations)
            .build(),
        CompiledField.Builder(
            name = "boardConfiguration",
            type = RoadmapBoardConfiguration.type
        )
            .selections(__boardConfiguration)
            .build()
    )

    /**
     * Same __typename plus fragment pattern as the project configurations, here gating the item
     * fragment on the type RoadmapItem.
     */
    private val __node: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "RoadmapItem",
            possibleTypes = listOf("RoadmapItem")
        )
            .selections(TimelineItemFragmentSelections.__root)
            .build()
    )

    /**
     * node is nullable, so an edge may carry no item.
     */
    private val __edges: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "node",
            type = RoadmapItem.type
        )
            .selections(__node)
            .build()
    )

    /**
     * Only edges are selected from the connection; edges is RoadmapItemEdge.type.list(), a
     * nullable list whose entries may also be null.
     */
    private val __items: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "edges",
            type = RoadmapItemEdge.type.list()
        )
            .selections(__edges)
            .build()
    )

    /**
     * configuration and items are both non-null, but only once the enclosing content field is
     * present.
     */
    private val __content: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "configuration",
            type = RoadmapConfiguration.type.notNull()
        )
            .selections(__configuration)
            .build(),
        CompiledField.Builder(
            name = "items",
            type = RoadmapItemConnection.type.notNull()
        )
            .selections(__items)
            .build()
    )

    /**
     * isRoadmapFeatureEnabled must be present whenever the roadmap is, while healthcheck and
     * content are nullable and can each be absent on their own.
     */
    private val __roadmapForSource: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isRoadmapFeatureEnabled",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "healthcheck",
            type = RoadmapHealthCheck.type
        )
            .selections(__healthcheck)
            .build(),
        CompiledField.Builder(
            name = "content",
            type = RoadmapContent.type
        )
            .selections(__content)
            .build()
    )

    /**
     * roadmapForSource takes its sourceARI argument from the operation variable of the same name,
     * resolved when the query runs; renaming the variable on one side only breaks the binding.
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

    /**
     * Entry point of the tree; roadmaps is nullable, and when it is null none of the nested fields
     * are read.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "roadmaps",
            type = RoadmapsQuery.type
        )
            .selections(__roadmaps)
            .build()
    )
}
