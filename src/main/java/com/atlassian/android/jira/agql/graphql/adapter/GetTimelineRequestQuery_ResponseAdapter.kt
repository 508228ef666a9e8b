/*
 * Converts the JSON response of the timeline query to and from the nested model types of
 * GetTimelineRequestQuery, using one Apollo Adapter object per model type. Decoding starts at Data
 * and descends through Roadmaps, RoadmapForSource, Content, Configuration and Items down to Edge,
 * Node, Sprint and the healthcheck types. Each adapter hands a nested value to the next adapter,
 * wrapped by obj, list and nullable to match the JSON shape. Node and ProjectConfiguration read
 * their __typename, then rewind and give the same object to fragment adapters defined elsewhere in
 * the package. Encoding mirrors decoding: it writes each field name in a fixed order and leaves
 * the object braces to the obj wrapper.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.GetTimelineRequestQuery
import com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.RoadmapChildIssuePlanningMode
import com.atlassian.android.jira.agql.graphql.type.RoadmapSprintState
import com.atlassian.android.jira.agql.graphql.type.adapter.RoadmapChildIssuePlanningMode_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.RoadmapSprintState_ResponseAdapter

/**
 * The nested objects keep no mutable state, only a fixed list of names, so each one can be reused
 * for any number of responses.
 */
object GetTimelineRequestQuery_ResponseAdapter {
  object BoardConfiguration : Adapter<GetTimelineRequestQuery.BoardConfiguration> {
    /**
     * The position of each name in this list is the branch number matched in fromJson, so
     * reordering or inserting names here must be matched by renumbering the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("childIssuePlanningMode", "jql", "isUserBoardAdmin", "isBoardJqlFilteringOutEpics", "isSprintsFeatureEnabled", "isChildIssuePlanningEnabled", "sprints")

    /**
     * Fields may arrive in any order because each is matched by name, and if a name appears twice
     * the later value overwrites the earlier one. Every field here is optional, so a board object
     * with none of these keys decodes to a BoardConfiguration whose properties are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.BoardConfiguration {
      var childIssuePlanningMode: RoadmapChildIssuePlanningMode? = null
      var jql: String? = null
      var isUserBoardAdmin: Boolean? = null
      var isBoardJqlFilteringOutEpics: Boolean? = null
      var isSprintsFeatureEnabled: Boolean? = null
      var isChildIssuePlanningEnabled: Boolean? = null
      var sprints: List<GetTimelineRequestQuery.Sprint>? = null
      // The loop ends when selectName returns an index outside the list, meaning the object has no
      // more wanted fields; that falls to the else branch and its break.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in nullable so a JSON null becomes a Kotlin null instead
          // of being handed to the enum conversion.
          0 -> childIssuePlanningMode = RoadmapChildIssuePlanningMode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> jql = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isUserBoardAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isBoardJqlFilteringOutEpics = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isSprintsFeatureEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isChildIssuePlanningEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Wrapper order sets the shape: the outer nullable lets the whole list be null, while
          // the inner obj without nullable requires each element to be a sprint object.
          6 -> sprints = Sprint.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Values are passed through unchanged, including nulls, so the result reflects exactly which
      // keys the response carried.
      return GetTimelineRequestQuery.BoardConfiguration(
        childIssuePlanningMode = childIssuePlanningMode,
        jql = jql,
        isUserBoardAdmin = isUserBoardAdmin,
        isBoardJqlFilteringOutEpics = isBoardJqlFilteringOutEpics,
        isSprintsFeatureEnabled = isSprintsFeatureEnabled,
        isChildIssuePlanningEnabled = isChildIssuePlanningEnabled,
        sprints = sprints
      )
    }

    /**
     * Writes only the name and value pairs; the opening and closing braces come from the obj
     * wrapper that callers apply around this adapter. Null properties are written as JSON null
     * rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.BoardConfiguration) {
      writer.name("childIssuePlanningMode")
      RoadmapChildIssuePlanningMode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.childIssuePlanningMode)
      writer.name("jql")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jql)
      writer.name("isUserBoardAdmin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUserBoardAdmin)
      writer.name("isBoardJqlFilteringOutEpics")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBoardJqlFilteringOutEpics)
      writer.name("isSprintsFeatureEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSprintsFeatureEnabled)
      writer.name("isChildIssuePlanningEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isChildIssuePlanningEnabled)
      writer.name("sprints")
      Sprint.obj().list().nullable().toJson(writer, customScalarAdapters, value.sprints)
    }
  }

  object Configuration : Adapter<GetTimelineRequestQuery.Configuration> {
    val RESPONSE_NAMES: List<String> = listOf("isCrossProject", "rankIssuesSupported", "projectConfigurations", "boardConfiguration")

    /**
     * Three of the four fields are required: a missing isCrossProject, rankIssuesSupported or
     * projectConfigurations makes the matching !! below throw a NullPointerException, while a
     * missing boardConfiguration simply stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Configuration {
      var isCrossProject: Boolean? = null
      var rankIssuesSupported: Boolean? = null
      var projectConfigurations: List<GetTimelineRequestQuery.ProjectConfiguration>? = null
      var boardConfiguration: GetTimelineRequestQuery.BoardConfiguration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isCrossProject = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> rankIssuesSupported = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each project configuration object in memory, and
          // ProjectConfiguration.fromJson relies on that buffering when it rewinds to read the
          // same object a second time.
          2 -> projectConfigurations = ProjectConfiguration.obj(true).list().fromJson(reader, customScalarAdapters)
          // The board configuration is optional as a whole, but when present it is decoded by
          // BoardConfiguration, whose own fields are all optional too.
          3 -> boardConfiguration = BoardConfiguration.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetTimelineRequestQuery.Configuration(
        isCrossProject = isCrossProject!!,
        rankIssuesSupported = rankIssuesSupported!!,
        projectConfigurations = projectConfigurations!!,
        boardConfiguration = boardConfiguration
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Configuration) {
      writer.name("isCrossProject")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCrossProject)
      writer.name("rankIssuesSupported")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.rankIssuesSupported)
      writer.name("projectConfigurations")
      // Each element is written by ProjectConfiguration.toJson, which puts the typename and the
      // fragment's fields into the same object.
      ProjectConfiguration.obj(true).list().toJson(writer, customScalarAdapters, value.projectConfigurations)
      writer.name("boardConfiguration")
      BoardConfiguration.obj().nullable().toJson(writer, customScalarAdapters, value.boardConfiguration)
    }
  }

  object Content : Adapter<GetTimelineRequestQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("configuration", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Content {
      var configuration: GetTimelineRequestQuery.Configuration? = null
      var items: GetTimelineRequestQuery.Items? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> configuration = Configuration.obj().fromJson(reader, customScalarAdapters)
          1 -> items = Items.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required. For example, a content object holding only "items" leaves
      // configuration null, and the !! throws before any Content is built.
      return GetTimelineRequestQuery.Content(
        configuration = configuration!!,
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Content) {
      writer.name("configuration")
      Configuration.obj().toJson(writer, customScalarAdapters, value.configuration)
      writer.name("items")
      Items.obj().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Data : Adapter<GetTimelineRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("roadmaps")

    /**
     * Data is the entry point for the query result; a null or absent roadmaps key yields
     * Data(roadmaps = null) rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Data {
      var roadmaps: GetTimelineRequestQuery.Roadmaps? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> roadmaps = Roadmaps.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetTimelineRequestQuery.Data(
        roadmaps = roadmaps
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Data) {
      writer.name("roadmaps")
      Roadmaps.obj().nullable().toJson(writer, customScalarAdapters, value.roadmaps)
    }
  }

  object Edge : Adapter<GetTimelineRequestQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Edge {
      var node: GetTimelineRequestQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each node is read through obj(true) because Node.fromJson rewinds the reader after
          // reading __typename, which needs the buffered copy of the object.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetTimelineRequestQuery.Edge(
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Edge) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Healthcheck : Adapter<GetTimelineRequestQuery.Healthcheck> {
    val RESPONSE_NAMES: List<String> = listOf("title", "explanation", "learnMore", "resolution")

    /**
     * In a healthcheck, title, explanation and learnMore are required, while resolution may be
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Healthcheck {
      var title: String? = null
      var explanation: String? = null
      var learnMore: GetTimelineRequestQuery.LearnMore? = null
      var resolution: GetTimelineRequestQuery.Resolution? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> explanation = StringAdapter.fromJson(reader, customScalarAdapters)
          // learnMore is not wrapped in nullable, so a JSON null at this key fails inside the
          // object adapter, which expects an object, instead of being stored as null.
          2 -> learnMore = LearnMore.obj().fromJson(reader, customScalarAdapters)
          3 -> resolution = Resolution.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A healthcheck that omits title, explanation or learnMore throws here through the !!
      // operators.
      return GetTimelineRequestQuery.Healthcheck(
        title = title!!,
        explanation = explanation!!,
        learnMore = learnMore!!,
        resolution = resolution
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Healthcheck) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("explanation")
      StringAdapter.toJson(writer, customScalarAdapters, value.explanation)
      writer.name("learnMore")
      LearnMore.obj().toJson(writer, customScalarAdapters, value.learnMore)
      writer.name("resolution")
      Resolution.obj().nullable().toJson(writer, customScalarAdapters, value.resolution)
    }
  }

  object Items : Adapter<GetTimelineRequestQuery.Items> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Items {
      // Edges decode as a nullable list of nullable entries. For example, [null, {"node": ...}]
      // yields a two-element list whose first entry is null, so consumers must handle both a null
      // list and null elements.
      var edges: List<GetTimelineRequestQuery.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Edge itself is not buffered here; only the Node inside it is read through obj(true).
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetTimelineRequestQuery.Items(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Items) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object LearnMore : Adapter<GetTimelineRequestQuery.LearnMore> {
    val RESPONSE_NAMES: List<String> = listOf("text", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.LearnMore {
      var text: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both the text and the url are required strings, so either one missing throws here.
      return GetTimelineRequestQuery.LearnMore(
        text = text!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.LearnMore) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Node : Adapter<GetTimelineRequestQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is matched by this loop; the loop still runs to the end of the object before
     * the fragment is read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind moves the reader back to the start of this object so the fragment adapter can read
      // all of its fields, including those this loop did not match. This works because Edge wraps
      // Node with obj(true), which supplies a buffered reader that can rewind.
      reader.rewind()
      val timelineItemFragment = TimelineItemFragmentImpl_ResponseAdapter.TimelineItemFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the node object had no __typename key, even when the fragment
      // itself decoded successfully.
      return GetTimelineRequestQuery.Node(
        __typename = __typename!!,
        timelineItemFragment = timelineItemFragment
      )
    }

    /**
     * The typename and the fragment's fields are written into one JSON object, so the output stays
     * flat rather than nesting the fragment under its own key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TimelineItemFragmentImpl_ResponseAdapter.TimelineItemFragment.toJson(writer, customScalarAdapters, value.timelineItemFragment)
    }
  }

  object ProjectConfiguration : Adapter<GetTimelineRequestQuery.ProjectConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Follows the same two-pass pattern as Node: it reads __typename first and then reads the
     * whole object again for the project configuration fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.ProjectConfiguration {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind depends on the obj(true) buffering that Configuration applies to each element
      // of projectConfigurations.
      reader.rewind()
      val timelineProjectConfigurationFragment = TimelineProjectConfigurationFragmentImpl_ResponseAdapter.TimelineProjectConfigurationFragment.fromJson(reader, customScalarAdapters)

      return GetTimelineRequestQuery.ProjectConfiguration(
        __typename = __typename!!,
        timelineProjectConfigurationFragment = timelineProjectConfigurationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.ProjectConfiguration) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TimelineProjectConfigurationFragmentImpl_ResponseAdapter.TimelineProjectConfigurationFragment.toJson(writer, customScalarAdapters, value.timelineProjectConfigurationFragment)
    }
  }

  object Resolution : Adapter<GetTimelineRequestQuery.Resolution> {
    val RESPONSE_NAMES: List<String> = listOf("label", "actionId", "fallbackMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Resolution {
      var label: String? = null
      var actionId: String? = null
      var fallbackMessage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> actionId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fallbackMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // label, actionId and fallbackMessage are all required, so a resolution object missing any
      // one of them throws instead of being built partially.
      return GetTimelineRequestQuery.Resolution(
        label = label!!,
        actionId = actionId!!,
        fallbackMessage = fallbackMessage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Resolution) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("actionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.actionId)
      writer.name("fallbackMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.fallbackMessage)
    }
  }

  object RoadmapForSource : Adapter<GetTimelineRequestQuery.RoadmapForSource> {
    val RESPONSE_NAMES: List<String> = listOf("isRoadmapFeatureEnabled", "healthcheck", "content")

    /**
     * isRoadmapFeatureEnabled is required, but healthcheck and content may both be null, so a
     * response can report the feature flag with neither a healthcheck nor content.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.RoadmapForSource {
      var isRoadmapFeatureEnabled: Boolean? = null
      var healthcheck: GetTimelineRequestQuery.Healthcheck? = null
      var content: GetTimelineRequestQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isRoadmapFeatureEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> healthcheck = Healthcheck.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only the feature flag uses !!, so this is the one missing key in a roadmap that raises an
      // error here.
      return GetTimelineRequestQuery.RoadmapForSource(
        isRoadmapFeatureEnabled = isRoadmapFeatureEnabled!!,
        healthcheck = healthcheck,
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.RoadmapForSource) {
      writer.name("isRoadmapFeatureEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRoadmapFeatureEnabled)
      writer.name("healthcheck")
      Healthcheck.obj().nullable().toJson(writer, customScalarAdapters, value.healthcheck)
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Roadmaps : Adapter<GetTimelineRequestQuery.Roadmaps> {
    val RESPONSE_NAMES: List<String> = listOf("roadmapForSource")

    /**
     * The single field is optional, so an empty roadmaps object decodes to
     * Roadmaps(roadmapForSource = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Roadmaps {
      var roadmapForSource: GetTimelineRequestQuery.RoadmapForSource? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> roadmapForSource = RoadmapForSource.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetTimelineRequestQuery.Roadmaps(
        roadmapForSource = roadmapForSource
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Roadmaps) {
      writer.name("roadmapForSource")
      RoadmapForSource.obj().nullable().toJson(writer, customScalarAdapters, value.roadmapForSource)
    }
  }

  object Sprint : Adapter<GetTimelineRequestQuery.Sprint> {
    /**
     * The date fields are read as plain strings, and nothing in this adapter checks their format.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "state", "startDateRFC3339", "endDateRFC3339")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimelineRequestQuery.Sprint {
      var id: String? = null
      var name: String? = null
      var state: RoadmapSprintState? = null
      var startDateRFC3339: String? = null
      var endDateRFC3339: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // state is not wrapped in nullable, so the enum adapter receives the raw value directly;
          // how an unrecognised state string is mapped is decided by
          // RoadmapSprintState_ResponseAdapter.
          2 -> state = RoadmapSprintState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> startDateRFC3339 = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> endDateRFC3339 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five sprint fields are required, so any missing key throws through its !! operator.
      return GetTimelineRequestQuery.Sprint(
        id = id!!,
        name = name!!,
        state = state!!,
        startDateRFC3339 = startDateRFC3339!!,
        endDateRFC3339 = endDateRFC3339!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimelineRequestQuery.Sprint) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("state")
      // The same enum adapter handles both directions, so a decoded sprint state is written back
      // under the same representation.
      RoadmapSprintState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("startDateRFC3339")
      StringAdapter.toJson(writer, customScalarAdapters, value.startDateRFC3339)
      writer.name("endDateRFC3339")
      StringAdapter.toJson(writer, customScalarAdapters, value.endDateRFC3339)
    }
  }
}
