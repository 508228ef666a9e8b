package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.GetTimelineRequestQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.GetTimelineRequestQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment
import com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment
import com.atlassian.android.jira.agql.graphql.selections.GetTimelineRequestQuerySelections
import com.atlassian.android.jira.agql.graphql.type.RoadmapChildIssuePlanningMode
import com.atlassian.android.jira.agql.graphql.type.RoadmapSprintState

data class GetTimelineRequestQuery(
    val sourceARI: String,
) : Query<GetTimelineRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Writes sourceARI as the $sourceARI variable. The document declares it ID!, so it is never
    // sent as null.
    GetTimelineRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTimelineRequestQuery_ResponseAdapter.Data.obj()

  /**
   * Mirrors the selection tree of the document. Apollo uses it when reading or writing the cache,
   * so it must change along with the query text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.agql.graphql.type.Query.type
  )
      .selections(GetTimelineRequestQuerySelections.__root)
      .build()

  /**
   * Result of a health check on the roadmap feature.
   */
  data class Healthcheck(
    val title: String,
    val explanation: String,
    val learnMore: LearnMore,
    val resolution: Resolution?,
  )

  /**
   * A represents the configuration of fields for a board
   */
  data class BoardConfiguration(
    /**
     * The child issue resolution state for the board
     */
    val childIssuePlanningMode: RoadmapChildIssuePlanningMode?,
    /**
     * The JQL query defined for the board
     */
    val jql: String?,
    /**
     * Determines whether the logged-in user can administrate the board
     */
    val isUserBoardAdmin: Boolean?,
    /**
     * Returns true when any of the epics associated with the JQL will be filtered out
     */
    val isBoardJqlFilteringOutEpics: Boolean?,
    /**
     * Returns true when a board has the flag enabled upon the current instance
     */
    val isSprintsFeatureEnabled: Boolean?,
    /**
     * Returns true when child issue planning is enabled for the board
     */
    val isChildIssuePlanningEnabled: Boolean?,
    /**
     * A list of current and future sprints for the board
     */
    val sprints: List<Sprint>?,
  )

  /**
   * The start and end dates stay as RFC 3339 strings and are not parsed here.
   */
  data class Sprint(
    val id: String,
    val name: String,
    val state: RoadmapSprintState,
    val startDateRFC3339: String,
    val endDateRFC3339: String,
  )

  data class ProjectConfiguration(
    val __typename: String,
    val timelineProjectConfigurationFragment: TimelineProjectConfigurationFragment,
  )

  /**
   * Holds __typename plus the fragment's fields, all read from the same JSON object.
   */
  data class Node(
    val __typename: String,
    val timelineItemFragment: TimelineItemFragment,
  )

  data class Content(
    val configuration: Configuration,
    val items: Items,
  )

  data class RoadmapForSource(
    val isRoadmapFeatureEnabled: Boolean,
    val healthcheck: Healthcheck?,
    val content: Content?,
  )

  data class LearnMore(
    val text: String,
    val url: String,
  )

  /**
   * Represents the configuration of fields available on the project
   */
  data class Configuration(
    /**
     * Determines whether the roadmap contains more than one project
     */
    val isCrossProject: Boolean,
    /**
     * Determines if the issues within the roadmap can be ranked
     */
    val rankIssuesSupported: Boolean,
    /**
     * A representation of project configuration in this roadmap
     */
    @Deprecated(message = "Deprecated field")
    val projectConfigurations: List<ProjectConfiguration>,
    /**
     * A represents the configuration of fields for a board
     */
    val boardConfiguration: BoardConfiguration?,
  )

  /**
   * A node may be null, so readers of edges must skip such entries.
   */
  data class Edge(
    val node: Node?,
  )

  data class Roadmaps(
    val roadmapForSource: RoadmapForSource?,
  )

  /**
   * Every level down to roadmapForSource, content and items is nullable, so a successful response
   * can still carry no timeline.
   */
  data class Data(
    /**
     * Entry point for requests related to roadmaps
     */
    val roadmaps: Roadmaps?,
  ) : Query.Data

  data class Items(
    val edges: List<Edge?>?,
  )

  data class Resolution(
    val label: String,
    val actionId: String,
    val fallbackMessage: String,
  )

  companion object {
    /**
     * Apollo can send this id in place of the document text for persisted queries. It must change
     * whenever OPERATION_DOCUMENT changes, or the server would run a different query.
     */
    const val OPERATION_ID: String =
        "d286a6401f9593e397df0fdc8ff98181228734511e13c87a18fff083192ee3fa"

    /**
     * Kotlin would read $ as a template, so ${'$'} emits a literal dollar sign for the GraphQL
     * variable. The fragment definitions are appended because the query spreads them, and
     * __typename is requested beside each spread so the response can be matched to its fragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetTimelineRequest(${'$'}sourceARI: ID!) { roadmaps { roadmapForSource(sourceARI: ${'$'}sourceARI) { isRoadmapFeatureEnabled healthcheck { title explanation learnMore { text url } resolution { label actionId fallbackMessage } } content { configuration { isCrossProject rankIssuesSupported projectConfigurations { __typename ...TimelineProjectConfigurationFragment } boardConfiguration { childIssuePlanningMode jql isUserBoardAdmin isBoardJqlFilteringOutEpics isSprintsFeatureEnabled isChildIssuePlanningEnabled sprints { id name state startDateRFC3339 endDateRFC3339 } } } items { edges { node { __typename ...TimelineItemFragment } } } } } } }  fragment TimelineItemTypeFragment on RoadmapItemType { id iconUrl name subtask }  fragment TimelineProjectConfigurationFragment on RoadmapProjectConfiguration { projectId projectKey projectName parentItemTypes { __typename ...TimelineItemTypeFragment } childItemTypes { __typename ...TimelineItemTypeFragment } permissions { canCreateIssues } }  fragment TimelineItemFragment on RoadmapItem { id key parentId summary startDate dueDate color projectId sprintIds itemType { __typename ...TimelineItemTypeFragment } status { id name statusCategory { id key name } } }"

    /**
     * Must equal the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetTimelineRequest"
  }
}
