/*
 * Converts the JSON result of the dashboards query to and from its Kotlin result classes, with one
 * adapter object per object shape in the response tree. Reading starts at Data, which hands the
 * "dashboards" object to Dashboards, then to Node and Gadget for each dashboard, and then to Info
 * and Parameters for each gadget. Parameters reads "__typename" first and picks the matching
 * per-type adapter, such as OnPieChartParameters or OnActivityStreamGadgetParameters. Writing
 * follows the same tree in the same field order. Every fromJson here fails with an exception when
 * a required field is absent, and leaves optional fields null.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.GetDashboardsRequestQuery
import com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.FeedFilterOperator
import com.atlassian.android.jira.core.gira.type.OrderDirection
import com.atlassian.android.jira.core.gira.type.StatisticsSortBy
import com.atlassian.android.jira.core.gira.type.adapter.DashboardItemType_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.FeedFilterOperator_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.OrderDirection_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.StatisticsSortBy_ResponseAdapter

/**
 * Groups every adapter for this query's result. The adapters refer to each other by object name,
 * wrapped with obj(), list() and nullable(), so the nesting of these calls mirrors the nesting of
 * the JSON response.
 */
object GetDashboardsRequestQuery_ResponseAdapter {
  /**
   * Reads and writes the top-level result, whose only field is the optional dashboards connection.
   */
  object Data : Adapter<GetDashboardsRequestQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "dashboards"
    )

    /**
     * Reads names until selectName returns an index outside the list, which the else branch treats
     * as the end of the object. If "dashboards" never appears, the result holds null rather than
     * failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.Data {
      var _dashboards: GetDashboardsRequestQuery.Dashboards? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Dashboards so the nested JSON object is opened and closed around it, and
          // nullable() turns a JSON null into a Kotlin null before Dashboards is reached.
          0 -> _dashboards = Dashboards.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDashboardsRequestQuery.Data(
        dashboards = _dashboards
      )
    }

    /**
     * Writes only name and value pairs, so the surrounding JSON object must already be open. The
     * obj() wrappers used throughout this file do that for the nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.Data
    ) {
      writer.name("dashboards")
      // A null dashboards value is written as an explicit JSON null, not left out.
      Dashboards.obj().nullable().toJson(writer, customScalarAdapters,
          value.dashboards)
    }

  }

  /**
   * Handles the paged list of dashboards: optional paging info, a required total count and an
   * optional list of dashboard nodes.
   */
  object Dashboards : Adapter<GetDashboardsRequestQuery.Dashboards> {
    val RESPONSE_NAMES: List<String> = listOf(
      "pageInfo",
      "totalCount",
      "nodes"
    )

    /**
     * Collects the three fields in any order in which they arrive. Each branch overwrites its
     * variable, so a repeated name keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.Dashboards {
      var _pageInfo: GetDashboardsRequestQuery.PageInfo? = null
      var _totalCount: Int? = null
      var _nodes: List<GetDashboardsRequestQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // IntAdapter has no null handling, so "totalCount" must hold a number whenever it is
          // present.
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain allows both the whole "nodes" array and any single entry in it to be
          // null. For example, [{…}, null] gives a two-element list whose second element is null.
          2 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "totalCount" was never read, the !! throws a NullPointerException. An input of
      // {"nodes": []} therefore fails here, while {"totalCount": 0} succeeds with null pageInfo
      // and null nodes.
      return GetDashboardsRequestQuery.Dashboards(
        pageInfo = _pageInfo,
        totalCount = _totalCount!!,
        nodes = _nodes
      )
    }

    /**
     * All three names are always written, in the same order as RESPONSE_NAMES, with null values
     * emitted as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.Dashboards
    ) {
      writer.name("pageInfo")
      PageInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.pageInfo)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }

  }

  /**
   * Handles one dashboard: its numeric and string identifiers, an optional title and an optional
   * list of gadgets.
   */
  object Node : Adapter<GetDashboardsRequestQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "dashboardId",
      "id",
      "title",
      "gadgets"
    )

    /**
     * Both identifiers are required. The title and the gadget list may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.Node {
      var _dashboardId: Long? = null
      var _id: String? = null
      var _title: String? = null
      var _gadgets: List<GetDashboardsRequestQuery.Gadget?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter reads a non-null number, so a null "dashboardId" fails here instead of at
          // the !! below.
          0 -> _dashboardId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same nullable-list-of-nullable-objects chain as Dashboards.nodes, so a single
          // gadget entry may be null.
          3 -> _gadgets = Gadget.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "dashboardId" or "id" makes the !! throw, so a partially filled node is never
      // built.
      return GetDashboardsRequestQuery.Node(
        dashboardId = _dashboardId!!,
        id = _id!!,
        title = _title,
        gadgets = _gadgets
      )
    }

    /**
     * The output repeats the four fields in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.Node
    ) {
      writer.name("dashboardId")
      LongAdapter.toJson(writer, customScalarAdapters, value.dashboardId)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("gadgets")
      Gadget.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.gadgets)
    }

  }

  /**
   * Handles the paging details of the connection. Every field is nullable, so an empty JSON object
   * {} reads as PageInfo(null, null, null).
   */
  object PageInfo : Adapter<GetDashboardsRequestQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "hasNextPage",
      "startCursor",
      "endCursor"
    )

    /**
     * No !! is used here, so this fromJson cannot fail because a field is missing. It can fail
     * only if a value has the wrong JSON type.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDashboardsRequestQuery.PageInfo(
        hasNextPage = _hasNextPage,
        startCursor = _startCursor,
        endCursor = _endCursor
      )
    }

    /**
     * The cursors are written as JSON null when absent, so a read then write keeps every key
     * present.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.PageInfo
    ) {
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }

  }

  /**
   * Handles one gadget on a dashboard: a required id, an optional title, its layout info and its
   * type-dependent parameters.
   */
  object Gadget : Adapter<GetDashboardsRequestQuery.Gadget> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "info",
      "parameters"
    )

    /**
     * Reads the fields in whatever order they appear. The parameters object is handed to a
     * buffered wrapper so that Parameters can read it more than once.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.Gadget {
      var _id: String? = null
      var _title: String? = null
      var _info: GetDashboardsRequestQuery.Info? = null
      var _parameters: GetDashboardsRequestQuery.Parameters? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _info = Info.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole "parameters" object before Parameters runs. That is needed
          // because Parameters.fromJson and the per-type adapters call reader.rewind() to start
          // the same object again.
          3 -> _parameters = Parameters.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only "id" is required. A gadget JSON with just {"id": "g1"} yields a Gadget with null
      // title, info and parameters.
      return GetDashboardsRequestQuery.Gadget(
        id = _id!!,
        title = _title,
        info = _info,
        parameters = _parameters
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.Gadget
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("info")
      Info.obj().nullable().toJson(writer, customScalarAdapters, value.info)
      writer.name("parameters")
      // Uses the same buffered wrapper when writing, which matches the read path.
      // Parameters.toJson writes all branch fields into this one object.
      Parameters.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.parameters)
    }

  }

  /**
   * Handles a gadget's grid position, its optional module identifier and its optional item type
   * enum.
   */
  object Info : Adapter<GetDashboardsRequestQuery.Info> {
    val RESPONSE_NAMES: List<String> = listOf(
      "column",
      "row",
      "moduleIdentifier",
      "dashboardItemType"
    )

    /**
     * Column and row are required integers. The other two fields may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.Info {
      var _column: Int? = null
      var _row: Int? = null
      var _moduleIdentifier: String? = null
      var _dashboardItemType: DashboardItemType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _column = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _row = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _moduleIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum value goes through DashboardItemType_ResponseAdapter, with nullable()
          // handling JSON null before the enum adapter sees it.
          3 -> _dashboardItemType = DashboardItemType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both coordinates must be present, or the !! throws. For example, {"column": 0, "row": 2}
      // gives Info(column = 0, row = 2, moduleIdentifier = null, dashboardItemType = null).
      return GetDashboardsRequestQuery.Info(
        column = _column!!,
        row = _row!!,
        moduleIdentifier = _moduleIdentifier,
        dashboardItemType = _dashboardItemType
      )
    }

    /**
     * Coordinates are written first, then the two optional fields, with JSON null for absent
     * values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.Info
    ) {
      writer.name("column")
      IntAdapter.toJson(writer, customScalarAdapters, value.column)
      writer.name("row")
      IntAdapter.toJson(writer, customScalarAdapters, value.row)
      writer.name("moduleIdentifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.moduleIdentifier)
      writer.name("dashboardItemType")
      DashboardItemType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.dashboardItemType)
    }

  }

  /**
   * Decodes the gadget parameters union. It reads "__typename", then fills the one branch field
   * whose type name matches, by re-reading the same buffered object with that type's adapter.
   */
  object Parameters : Adapter<GetDashboardsRequestQuery.Parameters> {
    /**
     * The steps run in this order: read __typename, require that it was found, then test each of
     * the eight type names in turn. Each test that matches rewinds the reader and delegates the
     * whole object to that branch's adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.Parameters {
      var _typename: String? = null
      var _onPieChartParameters: GetDashboardsRequestQuery.OnPieChartParameters? = null
      // Continues while selectName returns index 0, the only entry in RESPONSE_NAMES. Once
      // "__typename" has been read, the next call finds no further match and the loop ends,
      // leaving the reader past the object's other fields, so each branch below has to rewind.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without a type name no branch can be chosen. check throws an IllegalStateException with
      // this message rather than returning an empty Parameters.
      check(_typename != null) {
        "__typename was not found"
      }
      // Each inline fragment whose type condition matches re-reads the object from the start
      var _onAssignedToMeGadgetParameters: GetDashboardsRequestQuery.OnAssignedToMeGadgetParameters? = null
      // evaluate tests whether _typename is among the possible types listed here. For
      // "AssignedToMeGadgetParameters" it is true, and for any other name this branch stays null.
      if(possibleTypes("AssignedToMeGadgetParameters").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        // Returns the buffered reader to the start of the object, so the branch adapter sees every
        // field, including those that came before "__typename".
        reader.rewind()
        _onAssignedToMeGadgetParameters = OnAssignedToMeGadgetParameters.fromJson(reader,
            customScalarAdapters)
      }
      var _onInProgressGadgetParameters: GetDashboardsRequestQuery.OnInProgressGadgetParameters? = null
      if(possibleTypes("InProgressGadgetParameters").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onInProgressGadgetParameters = OnInProgressGadgetParameters.fromJson(reader,
            customScalarAdapters)
      }
      var _onWatchedGadgetParameters: GetDashboardsRequestQuery.OnWatchedGadgetParameters? = null
      if(possibleTypes("WatchedGadgetParameters").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onWatchedGadgetParameters = OnWatchedGadgetParameters.fromJson(reader,
            customScalarAdapters)
      }
      var _onVotedGadgetParameters: GetDashboardsRequestQuery.OnVotedGadgetParameters? = null
      if(possibleTypes("VotedGadgetParameters").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onVotedGadgetParameters = OnVotedGadgetParameters.fromJson(reader, customScalarAdapters)
      }
      var _onTwoDimensionalStatisticsParameters: GetDashboardsRequestQuery.OnTwoDimensionalStatisticsParameters? = null
      if(possibleTypes("TwoDimensionalStatisticsParameters").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTwoDimensionalStatisticsParameters = OnTwoDimensionalStatisticsParameters.fromJson(reader,
            customScalarAdapters)
      }
      var _onFilterResultsGadgetParameters: GetDashboardsRequestQuery.OnFilterResultsGadgetParameters? = null
      if(possibleTypes("FilterResultsGadgetParameters").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onFilterResultsGadgetParameters = OnFilterResultsGadgetParameters.fromJson(reader,
            customScalarAdapters)
      }
      var _onActivityStreamGadgetParameters: GetDashboardsRequestQuery.OnActivityStreamGadgetParameters? = null
      if(possibleTypes("ActivityStreamGadgetParameters").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onActivityStreamGadgetParameters = OnActivityStreamGadgetParameters.fromJson(reader,
            customScalarAdapters)
      }
      // This branch works like the others, but its variable was declared with _typename near the
      // top. For an input such as {"__typename": "PieChartParameters", "filterId": 10}, only
      // onPieChartParameters ends up non-null.
      if(possibleTypes("PieChartParameters").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onPieChartParameters = OnPieChartParameters.fromJson(reader, customScalarAdapters)
      }
      // The eight type names are distinct, so one __typename matches at most one branch. An
      // unrecognized type name returns a Parameters object that keeps __typename while all eight
      // branch fields are null.
      return GetDashboardsRequestQuery.Parameters(
          __typename = _typename,
          onAssignedToMeGadgetParameters = _onAssignedToMeGadgetParameters,
          onInProgressGadgetParameters = _onInProgressGadgetParameters,
          onWatchedGadgetParameters = _onWatchedGadgetParameters,
          onVotedGadgetParameters = _onVotedGadgetParameters,
          onTwoDimensionalStatisticsParameters = _onTwoDimensionalStatisticsParameters,
          onFilterResultsGadgetParameters = _onFilterResultsGadgetParameters,
          onActivityStreamGadgetParameters = _onActivityStreamGadgetParameters,
          onPieChartParameters = _onPieChartParameters
      )
    }

    /**
     * Writes __typename, then lets every non-null branch write its fields straight into the same
     * JSON object, with no nested object per branch.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.Parameters
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onAssignedToMeGadgetParameters != null) {
        OnAssignedToMeGadgetParameters.toJson(writer, customScalarAdapters,
            value.onAssignedToMeGadgetParameters)
      }
      if(value.onInProgressGadgetParameters != null) {
        OnInProgressGadgetParameters.toJson(writer, customScalarAdapters,
            value.onInProgressGadgetParameters)
      }
      if(value.onWatchedGadgetParameters != null) {
        OnWatchedGadgetParameters.toJson(writer, customScalarAdapters,
            value.onWatchedGadgetParameters)
      }
      if(value.onVotedGadgetParameters != null) {
        OnVotedGadgetParameters.toJson(writer, customScalarAdapters,
            value.onVotedGadgetParameters)
      }
      if(value.onTwoDimensionalStatisticsParameters != null) {
        OnTwoDimensionalStatisticsParameters.toJson(writer, customScalarAdapters,
            value.onTwoDimensionalStatisticsParameters)
      }
      if(value.onFilterResultsGadgetParameters != null) {
        OnFilterResultsGadgetParameters.toJson(writer, customScalarAdapters,
            value.onFilterResultsGadgetParameters)
      }
      if(value.onActivityStreamGadgetParameters != null) {
        OnActivityStreamGadgetParameters.toJson(writer, customScalarAdapters,
            value.onActivityStreamGadgetParameters)
      }
      if(value.onPieChartParameters != null) {
        OnPieChartParameters.toJson(writer, customScalarAdapters, value.onPieChartParameters)
      }
    }

    /**
     * Declared after the methods but used only by the __typename loop in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Handles the statistic type of a pie chart: a required key and an optional display name.
   */
  object StatType : Adapter<GetDashboardsRequestQuery.StatType> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.StatType {
      var _key: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "key" makes the !! throw. {"key": "k"} yields StatType(key = "k", name = null).
      return GetDashboardsRequestQuery.StatType(
        key = _key!!,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.StatType
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

  }

  /**
   * Has the same shape and rules as StatType but is used for the x axis of the two-dimensional
   * statistics parameters.
   */
  object Xstattype : Adapter<GetDashboardsRequestQuery.Xstattype> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.Xstattype {
      var _key: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in StatType, "key" must be present and "name" may be null.
      return GetDashboardsRequestQuery.Xstattype(
        key = _key!!,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.Xstattype
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

  }

  /**
   * Has the same shape and rules as Xstattype, used for the y axis.
   */
  object Ystattype : Adapter<GetDashboardsRequestQuery.Ystattype> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.Ystattype {
      var _key: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "key" throws here as well.
      return GetDashboardsRequestQuery.Ystattype(
        key = _key!!,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.Ystattype
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

  }

  /**
   * Handles one filter of an activity feed provider: a required subject, a required operator enum
   * and an optional list of values.
   */
  object Filter : Adapter<GetDashboardsRequestQuery.Filter> {
    val RESPONSE_NAMES: List<String> = listOf(
      "subject",
      "operator",
      "values"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.Filter {
      var _subject: String? = null
      var _operator: FeedFilterOperator? = null
      var _values: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subject = StringAdapter.fromJson(reader, customScalarAdapters)
          // This enum adapter has no nullable() wrapper, so "operator" must hold a non-null value
          // whenever it is present.
          1 -> _operator = FeedFilterOperator_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The whole "values" array may be null, but each element is read with StringAdapter and
          // must be a non-null string.
          2 -> _values = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing "subject" or "operator" makes the !! throw. A missing "values" gives a null list,
      // which differs from an empty list read from [].
      return GetDashboardsRequestQuery.Filter(
        subject = _subject!!,
        operator = _operator!!,
        values = _values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.Filter
    ) {
      writer.name("subject")
      StringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("operator")
      FeedFilterOperator_ResponseAdapter.toJson(writer, customScalarAdapters, value.operator)
      writer.name("values")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.values)
    }

  }

  /**
   * Handles one activity stream feed provider: a required key, an optional list of filters and a
   * required disabled flag.
   */
  object FeedProvider : Adapter<GetDashboardsRequestQuery.FeedProvider> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "filters",
      "isDisabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.FeedProvider {
      var _key: String? = null
      var _filters: List<GetDashboardsRequestQuery.Filter>? = null
      var _isDisabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null, but each of its entries must be a filter object, because
          // Filter.obj() carries no nullable() wrapper.
          1 -> _filters = Filter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _isDisabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both "key" and "isDisabled" must be present. For example, {"key": "p", "isDisabled":
      // false} gives filters = null.
      return GetDashboardsRequestQuery.FeedProvider(
        key = _key!!,
        filters = _filters,
        isDisabled = _isDisabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.FeedProvider
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("filters")
      Filter.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.filters)
      writer.name("isDisabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisabled)
    }

  }

  /**
   * Handles the assigned-to-me branch of the parameters union: its own __typename and jql fields,
   * plus the issue table fragment read from the same object.
   */
  object OnAssignedToMeGadgetParameters : Adapter<GetDashboardsRequestQuery.OnAssignedToMeGadgetParameters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "jql"
    )

    /**
     * Reads its own two fields first. It then rewinds and lets the fragment adapter read the
     * fields it needs from the same buffered object, which works only because Gadget used
     * obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.OnAssignedToMeGadgetParameters {
      var _typename: String? = null
      var _jql: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _jql = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start at the end of the object and find
      // none of its fields.
      reader.rewind()
      val _issueTableParametersFragment = IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.fromJson(reader, customScalarAdapters)
      // __typename must have been found, or the !! throws. The Parameters loop has already checked
      // this, but this adapter reads the field again on its own.
      return GetDashboardsRequestQuery.OnAssignedToMeGadgetParameters(
        __typename = _typename!!,
        jql = _jql,
        issueTableParametersFragment = _issueTableParametersFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.OnAssignedToMeGadgetParameters
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("jql")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jql)
      // The fragment writes its fields into the same open object, straight after "jql", without a
      // nested object.
      IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.toJson(writer, customScalarAdapters, value.issueTableParametersFragment)
    }

  }

  /**
   * Handles the in-progress branch, with the same fields, rewind step and fragment handling as
   * OnAssignedToMeGadgetParameters.
   */
  object OnInProgressGadgetParameters : Adapter<GetDashboardsRequestQuery.OnInProgressGadgetParameters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "jql"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.OnInProgressGadgetParameters {
      var _typename: String? = null
      var _jql: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _jql = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the fragment adapter reads the object from its first field.
      reader.rewind()
      val _issueTableParametersFragment = IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.fromJson(reader, customScalarAdapters)
      return GetDashboardsRequestQuery.OnInProgressGadgetParameters(
        __typename = _typename!!,
        jql = _jql,
        issueTableParametersFragment = _issueTableParametersFragment
      )
    }

    /**
     * Writes __typename and jql, then the fragment's fields into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.OnInProgressGadgetParameters
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("jql")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jql)
      IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.toJson(writer, customScalarAdapters, value.issueTableParametersFragment)
    }

  }

  /**
   * Handles the two-dimensional statistics branch. Unlike the issue table branches, it reads no
   * __typename, no fragment and does not rewind. Every field is optional.
   */
  object OnTwoDimensionalStatisticsParameters : Adapter<GetDashboardsRequestQuery.OnTwoDimensionalStatisticsParameters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "filterId",
      "xstattype",
      "ystattype",
      "numberToShow",
      "statisticsSortBy",
      "sortDirection"
    )

    /**
     * Any field left out stays null. An empty object therefore gives a result with all six fields
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.OnTwoDimensionalStatisticsParameters {
      var _filterId: Long? = null
      var _xstattype: GetDashboardsRequestQuery.Xstattype? = null
      var _ystattype: GetDashboardsRequestQuery.Ystattype? = null
      var _numberToShow: Int? = null
      var _statisticsSortBy: StatisticsSortBy? = null
      var _sortDirection: OrderDirection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter.nullable() lets "filterId" be JSON null, unlike the plain LongAdapter used
          // for Node.dashboardId.
          0 -> _filterId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _xstattype = Xstattype.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _ystattype = Ystattype.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _numberToShow = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Both enum fields are wrapped in nullable(), so a JSON null reaches the result as null
          // instead of reaching the enum adapter.
          4 -> _statisticsSortBy = StatisticsSortBy_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _sortDirection = OrderDirection_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDashboardsRequestQuery.OnTwoDimensionalStatisticsParameters(
        filterId = _filterId,
        xstattype = _xstattype,
        ystattype = _ystattype,
        numberToShow = _numberToShow,
        statisticsSortBy = _statisticsSortBy,
        sortDirection = _sortDirection
      )
    }

    /**
     * Writes all six names in RESPONSE_NAMES order, with null values as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.OnTwoDimensionalStatisticsParameters
    ) {
      writer.name("filterId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.filterId)
      writer.name("xstattype")
      Xstattype.obj().nullable().toJson(writer, customScalarAdapters,
          value.xstattype)
      writer.name("ystattype")
      Ystattype.obj().nullable().toJson(writer, customScalarAdapters,
          value.ystattype)
      writer.name("numberToShow")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberToShow)
      writer.name("statisticsSortBy")
      StatisticsSortBy_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.statisticsSortBy)
      writer.name("sortDirection")
      OrderDirection_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.sortDirection)
    }

  }

  /**
   * Handles the voted branch: __typename, jql and two optional display flags, plus the issue table
   * fragment read after a rewind.
   */
  object OnVotedGadgetParameters : Adapter<GetDashboardsRequestQuery.OnVotedGadgetParameters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "jql",
      "showTotalVotes",
      "showResolved"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.OnVotedGadgetParameters {
      var _typename: String? = null
      var _jql: String? = null
      var _showTotalVotes: Boolean? = null
      var _showResolved: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _jql = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _showTotalVotes = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _showResolved = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment has to start from the beginning of the buffered object, because the loop
      // above has read through all of it.
      reader.rewind()
      val _issueTableParametersFragment = IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.fromJson(reader, customScalarAdapters)
      // Only __typename is required. Both flags stay null when they are absent.
      return GetDashboardsRequestQuery.OnVotedGadgetParameters(
        __typename = _typename!!,
        jql = _jql,
        showTotalVotes = _showTotalVotes,
        showResolved = _showResolved,
        issueTableParametersFragment = _issueTableParametersFragment
      )
    }

    /**
     * The four own fields come first, then the fragment's fields in the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.OnVotedGadgetParameters
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("jql")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jql)
      writer.name("showTotalVotes")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showTotalVotes)
      writer.name("showResolved")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showResolved)
      IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.toJson(writer, customScalarAdapters, value.issueTableParametersFragment)
    }

  }

  /**
   * Handles the filter results branch: __typename, an optional filter id and the issue table
   * fragment.
   */
  object OnFilterResultsGadgetParameters : Adapter<GetDashboardsRequestQuery.OnFilterResultsGadgetParameters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "filterId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.OnFilterResultsGadgetParameters {
      var _typename: String? = null
      var _filterId: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _filterId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds before the fragment adapter reads the same object again.
      reader.rewind()
      val _issueTableParametersFragment = IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.fromJson(reader, customScalarAdapters)
      return GetDashboardsRequestQuery.OnFilterResultsGadgetParameters(
        __typename = _typename!!,
        filterId = _filterId,
        issueTableParametersFragment = _issueTableParametersFragment
      )
    }

    /**
     * The nullable filterId is written as JSON null when absent, before the fragment's fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.OnFilterResultsGadgetParameters
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("filterId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.filterId)
      IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.toJson(writer, customScalarAdapters, value.issueTableParametersFragment)
    }

  }

  /**
   * Handles the watched branch. Its structure matches OnVotedGadgetParameters, with
   * "showTotalWatches" in place of "showTotalVotes".
   */
  object OnWatchedGadgetParameters : Adapter<GetDashboardsRequestQuery.OnWatchedGadgetParameters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "jql",
      "showTotalWatches",
      "showResolved"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.OnWatchedGadgetParameters {
      var _typename: String? = null
      var _jql: String? = null
      var _showTotalWatches: Boolean? = null
      var _showResolved: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _jql = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _showTotalWatches = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _showResolved = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the fragment adapter sees the object from its start.
      reader.rewind()
      val _issueTableParametersFragment = IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.fromJson(reader, customScalarAdapters)
      return GetDashboardsRequestQuery.OnWatchedGadgetParameters(
        __typename = _typename!!,
        jql = _jql,
        showTotalWatches = _showTotalWatches,
        showResolved = _showResolved,
        issueTableParametersFragment = _issueTableParametersFragment
      )
    }

    /**
     * Writes its own fields, then lets the fragment append its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.OnWatchedGadgetParameters
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("jql")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jql)
      writer.name("showTotalWatches")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showTotalWatches)
      writer.name("showResolved")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showResolved)
      IssueTableParametersFragmentImpl_ResponseAdapter.IssueTableParametersFragment.toJson(writer, customScalarAdapters, value.issueTableParametersFragment)
    }

  }

  /**
   * Handles the activity stream branch: an optional result limit and a required list of feed
   * providers. It reads no __typename and no fragment.
   */
  object OnActivityStreamGadgetParameters : Adapter<GetDashboardsRequestQuery.OnActivityStreamGadgetParameters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "maxResults",
      "feedProviders"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.OnActivityStreamGadgetParameters {
      var _maxResults: Int? = null
      var _feedProviders: List<GetDashboardsRequestQuery.FeedProvider>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _maxResults = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Neither the list nor its entries may be null, because list() and FeedProvider.obj()
          // have no nullable() wrapper. A JSON null here fails while reading.
          1 -> _feedProviders = FeedProvider.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "feedProviders" never appears, the !! throws. An empty array [] is accepted and gives
      // an empty list.
      return GetDashboardsRequestQuery.OnActivityStreamGadgetParameters(
        maxResults = _maxResults,
        feedProviders = _feedProviders!!
      )
    }

    /**
     * maxResults may be written as JSON null, while feedProviders is always written as an array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.OnActivityStreamGadgetParameters
    ) {
      writer.name("maxResults")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxResults)
      writer.name("feedProviders")
      FeedProvider.obj().list().toJson(writer, customScalarAdapters,
          value.feedProviders)
    }

  }

  /**
   * Handles the pie chart branch: optional filter and project ids and an optional statistic type
   * object. It reads no __typename and does not rewind.
   */
  object OnPieChartParameters : Adapter<GetDashboardsRequestQuery.OnPieChartParameters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "filterId",
      "projectId",
      "statType"
    )

    /**
     * Every field is optional, so a missing key leaves the matching property null instead of
     * failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDashboardsRequestQuery.OnPieChartParameters {
      var _filterId: Long? = null
      var _projectId: Long? = null
      var _statType: GetDashboardsRequestQuery.StatType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _filterId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _projectId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The statistic type is a nested object, so obj() opens and closes it and nullable()
          // accepts JSON null.
          2 -> _statType = StatType.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDashboardsRequestQuery.OnPieChartParameters(
        filterId = _filterId,
        projectId = _projectId,
        statType = _statType
      )
    }

    /**
     * Writes both ids and the statistic type in RESPONSE_NAMES order, with absent values as JSON
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDashboardsRequestQuery.OnPieChartParameters
    ) {
      writer.name("filterId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.filterId)
      writer.name("projectId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.projectId)
      writer.name("statType")
      StatType.obj().nullable().toJson(writer, customScalarAdapters,
          value.statType)
    }

  }
}
