/*
 * Converts the JSON response of GetCFDDataQuery to and from typed objects, with one adapter per
 * nesting level: data, board scope, reports, cumulative flow diagram, chart, edges, node, and the
 * node's column counts and changes with their points. Each fromJson reads the fields it knows by
 * name into local variables, then builds its object, calling child adapters wrapped in obj(),
 * nullable() or list() to match each field's JSON shape. Each toJson writes the same fields in a
 * fixed order through the same child adapters. No adapter opens or closes its own object, so the
 * caller, or an obj() wrapper, must already have the reader or writer inside that object.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.GetCFDDataQuery

/**
 * Groups stateless adapter objects; an outer adapter reaches an inner one only through obj(),
 * which adds the begin and end object calls around the inner adapter's field-by-field code.
 */
object GetCFDDataQuery_ResponseAdapter {
  object Data : Adapter<GetCFDDataQuery.Data> {
    /**
     * Indexes in this list are the branch numbers in fromJson, so reordering the names without
     * changing the when branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("boardScope")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.Data {
      var boardScope: GetCFDDataQuery.BoardScope? = null
      // Fields are matched by name, so they may arrive in any order; a name that repeats
      // overwrites the earlier value, and the loop ends once selectName reports no further listed
      // name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> boardScope = BoardScope.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing or null boardScope stays null here, because both the field and its adapter are
      // nullable.
      return GetCFDDataQuery.Data(
        boardScope = boardScope
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.Data
    ) {
      // The name is always written, so a null boardScope becomes an explicit JSON null rather than
      // an omitted field.
      writer.name("boardScope")
      BoardScope.obj().nullable().toJson(writer, customScalarAdapters, value.boardScope)
    }
  }

  object BoardScope : Adapter<GetCFDDataQuery.BoardScope> {
    val RESPONSE_NAMES: List<String> = listOf("reports")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.BoardScope {
      var reports: GetCFDDataQuery.Reports? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reports = Reports.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetCFDDataQuery.BoardScope(
        reports = reports
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.BoardScope
    ) {
      writer.name("reports")
      Reports.obj().nullable().toJson(writer, customScalarAdapters, value.reports)
    }
  }

  object Reports : Adapter<GetCFDDataQuery.Reports> {
    val RESPONSE_NAMES: List<String> = listOf("cumulativeFlowDiagram")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.Reports {
      var cumulativeFlowDiagram: GetCFDDataQuery.CumulativeFlowDiagram? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cumulativeFlowDiagram =
              CumulativeFlowDiagram.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetCFDDataQuery.Reports(
        cumulativeFlowDiagram = cumulativeFlowDiagram
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.Reports
    ) {
      writer.name("cumulativeFlowDiagram")
      CumulativeFlowDiagram.obj().nullable().toJson(writer, customScalarAdapters,
          value.cumulativeFlowDiagram)
    }
  }

  /**
   * Unlike the levels above, chart is required: its adapter has no nullable() wrapper.
   */
  object CumulativeFlowDiagram : Adapter<GetCFDDataQuery.CumulativeFlowDiagram> {
    val RESPONSE_NAMES: List<String> = listOf("chart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.CumulativeFlowDiagram {
      var chart: GetCFDDataQuery.Chart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Without nullable(), a JSON null for chart is handed straight to the object adapter
          // instead of becoming a Kotlin null.
          0 -> chart = Chart.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no chart field, chart is still null and the !! throws a
      // NullPointerException, so this level rejects incomplete data.
      return GetCFDDataQuery.CumulativeFlowDiagram(
        chart = chart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.CumulativeFlowDiagram
    ) {
      writer.name("chart")
      Chart.obj().toJson(writer, customScalarAdapters, value.chart)
    }
  }

  object Chart : Adapter<GetCFDDataQuery.Chart> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.Chart {
      // The list itself is required, but each element may be null, matching the element adapter's
      // nullable() wrapper.
      var edges: List<GetCFDDataQuery.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the nullable object adapter to each element, so
          // an array such as [edge, null] yields a two-element list whose second entry is null.
          0 -> edges = Edge.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent edges field fails here with a NullPointerException; an empty array gives an
      // empty list and passes.
      return GetCFDDataQuery.Chart(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.Chart
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.edges)
    }
  }

  object Edge : Adapter<GetCFDDataQuery.Edge> {
    /**
     * Both edge fields are required and non-null, so an edge object must carry a cursor string and
     * a node object.
     */
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.Edge {
      var cursor: String? = null
      var node: GetCFDDataQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so the cursor must be a JSON string.
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either field missing makes the matching !! throw, which aborts parsing of the whole
      // response.
      return GetCFDDataQuery.Edge(
        cursor = cursor!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.Edge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<GetCFDDataQuery.Node> {
    /**
     * Branch 0 is timestamp, 1 is columnCounts and 2 is changes, matching the order of this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("timestamp", "columnCounts", "changes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.Node {
      var timestamp: String? = null
      // The two lists follow the same rule as edges: each list must be present, while its elements
      // may be null.
      var columnCounts: List<GetCFDDataQuery.ColumnCount?>? = null
      var changes: List<GetCFDDataQuery.Change?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> timestamp = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> columnCounts = ColumnCount.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          2 -> changes = Change.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a node without timestamp, columnCounts or changes throws
      // here.
      return GetCFDDataQuery.Node(
        timestamp = timestamp!!,
        columnCounts = columnCounts!!,
        changes = changes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.Node
    ) {
      // The node's fields are written in the same order as RESPONSE_NAMES, though fromJson does
      // not depend on that order.
      writer.name("timestamp")
      StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)

      writer.name("columnCounts")
      ColumnCount.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.columnCounts)

      writer.name("changes")
      Change.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.changes)
    }
  }

  object ColumnCount : Adapter<GetCFDDataQuery.ColumnCount> {
    /**
     * Both values are required integers read by IntAdapter; a column count entry such as
     * {"columnIndex": 2, "count": 7} yields columnIndex 2 and count 7.
     */
    val RESPONSE_NAMES: List<String> = listOf("columnIndex", "count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.ColumnCount {
      var columnIndex: Int? = null
      var count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> columnIndex = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing columnIndex or count throws at its !!, since neither property can be null.
      return GetCFDDataQuery.ColumnCount(
        columnIndex = columnIndex!!,
        count = count!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.ColumnCount
    ) {
      writer.name("columnIndex")
      IntAdapter.toJson(writer, customScalarAdapters, value.columnIndex)

      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  object Change : Adapter<GetCFDDataQuery.Change> {
    /**
     * Of the six change fields only timestamp is required; the others use nullable adapters and
     * may be absent or null.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "timestamp", "columnTo", "columnFrom", "statusTo",
        "point")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.Change {
      var key: String? = null
      var timestamp: String? = null
      var columnTo: Int? = null
      var columnFrom: Int? = null
      var statusTo: String? = null
      var point: GetCFDDataQuery.Point? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so key may stay null whether the field is
          // missing or explicitly null.
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> timestamp = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> columnTo = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> columnFrom = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> statusTo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing point leaves point null; a present point must satisfy the Point
          // adapter's required fields.
          5 -> point = Point.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only timestamp uses !!, so a change such as {"timestamp": "t"} with nothing else still
      // parses, with the other five properties null.
      return GetCFDDataQuery.Change(
        key = key,
        timestamp = timestamp!!,
        columnTo = columnTo,
        columnFrom = columnFrom,
        statusTo = statusTo,
        point = point
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.Change
    ) {
      // Every field is written even when null, so serializing a change produces all six names,
      // with null values written as JSON null.
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("timestamp")
      StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)

      writer.name("columnTo")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.columnTo)

      writer.name("columnFrom")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.columnFrom)

      writer.name("statusTo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusTo)

      writer.name("point")
      Point.obj().nullable().toJson(writer, customScalarAdapters, value.point)
    }
  }

  object Point : Adapter<GetCFDDataQuery.Point> {
    /**
     * All three point fields are required; x is read as a string while y is read as an integer, so
     * the two coordinates use different adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "x", "y")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery.Point {
      var id: String? = null
      var x: String? = null
      var y: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // x goes through StringAdapter, so a number in that position is not read as an integer
          // here.
          1 -> x = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> y = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of id, x or y missing throws at its !!, since a Point cannot hold nulls.
      return GetCFDDataQuery.Point(
        id = id!!,
        x = x!!,
        y = y!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCFDDataQuery.Point
    ) {
      // Writes id, x and y in list order, using the same string and integer adapters as fromJson,
      // so x is written as a string and y as an integer.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("x")
      StringAdapter.toJson(writer, customScalarAdapters, value.x)

      writer.name("y")
      IntAdapter.toJson(writer, customScalarAdapters, value.y)
    }
  }
}
