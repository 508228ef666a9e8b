/*
 * Converts the JSON response of the two-dimensional stats query to and from its Kotlin model, with
 * one nested adapter per object level. Data reads a nullable twoDimensionalStats object, which
 * holds a title, a count and a list of rows, and each row holds a list of cells. Row and Cell each
 * read __typename, then rewind the reader and parse the same JSON object again through
 * OnTwoDimensionalRow or OnTwoDimensionalCell. That second pass works because the row and cell
 * lists are parsed with obj(true), which buffers each element so it can be read twice. Writing
 * follows the same path in reverse, putting the inner adapter's fields into the same JSON object
 * as __typename.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.GetTwoDimensionalStatsRequestQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "CanBeVal", "EnumEntryName")
object GetTwoDimensionalStatsRequestQuery_ResponseAdapter {
  object Cell : com.apollographql.apollo3.api.Adapter<GetTwoDimensionalStatsRequestQuery.Cell> {
    /**
     * selectName returns the position of a matched name in this list, so 0 stands for __typename;
     * the order must match the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        GetTwoDimensionalStatsRequestQuery.Cell {
      var __typename: String? = null
        // Fields are read until selectName gives an index outside this list, which breaks the
        // loop. For a cell {"__typename":"T","jql":"a","value":"3"}, only __typename is stored in
        // this pass, because jql and value are not in RESPONSE_NAMES.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }

      var tmp_onTwoDimensionalCell: GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalCell? = null
      // The rewind moves the reader back to the start of this cell object, so OnTwoDimensionalCell
      // can read jql and value from the same fields. It relies on the buffered element reader that
      // obj(true) supplies in OnTwoDimensionalRow.
      reader.rewind()
          // The inner object is parsed for every cell whatever __typename says, so each Cell built
          // here has onTwoDimensionalCell set.
          tmp_onTwoDimensionalCell =
          com.atlassian.android.jira.core.`gira`.adapter.GetTwoDimensionalStatsRequestQuery_ResponseAdapter.OnTwoDimensionalCell.fromJson(reader,
          customScalarAdapters)

      return GetTwoDimensionalStatsRequestQuery.Cell(
          __typename = __typename!!,
          onTwoDimensionalCell = tmp_onTwoDimensionalCell
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: GetTwoDimensionalStatsRequestQuery.Cell) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      // No name is written before this call, so jql and value are written into the same JSON
      // object as __typename rather than into a nested one.
      GetTwoDimensionalStatsRequestQuery_ResponseAdapter.OnTwoDimensionalCell.toJson(writer,
          customScalarAdapters, value.onTwoDimensionalCell)
    }
  }

  object Data : com.apollographql.apollo3.api.Adapter<GetTwoDimensionalStatsRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("twoDimensionalStats")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        GetTwoDimensionalStatsRequestQuery.Data {
      var twoDimensionalStats:
          GetTwoDimensionalStatsRequestQuery.TwoDimensionalStats? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() turns a JSON null for twoDimensionalStats into a null property instead of
            // an error.
            0 ->
                twoDimensionalStats =
                com.atlassian.android.jira.core.`gira`.adapter.GetTwoDimensionalStatsRequestQuery_ResponseAdapter.TwoDimensionalStats.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

      return GetTwoDimensionalStatsRequestQuery.Data(
          twoDimensionalStats = twoDimensionalStats
          )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: GetTwoDimensionalStatsRequestQuery.Data) {
      // The name must be written before its value; the nullable wrapper writes JSON null when
      // twoDimensionalStats is null.
      writer.name("twoDimensionalStats")
      com.atlassian.android.jira.core.`gira`.adapter.GetTwoDimensionalStatsRequestQuery_ResponseAdapter.TwoDimensionalStats.obj().nullable()
              .toJson(writer, customScalarAdapters, value.twoDimensionalStats)
    }
  }

  object OnTwoDimensionalCell :
      com.apollographql.apollo3.api.Adapter<GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalCell>
      {
    /**
     * Index 0 is jql and index 1 is value. Both use nullable string adapters, so either one may be
     * missing or null without an error.
     */
    val RESPONSE_NAMES: List<String> = listOf("jql", "value")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalCell {
      var jql: String? = null
        var value: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> jql = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
            1 -> value =
                com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }

      return GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalCell(
          jql = jql,
          value = value
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalCell) {
      writer.name("jql")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.jql)

      writer.name("value")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.value)
    }
  }

  object OnTwoDimensionalRow :
      com.apollographql.apollo3.api.Adapter<GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalRow>
      {
    val RESPONSE_NAMES: List<String> = listOf("cells")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalRow {
      var cells: List<GetTwoDimensionalStatsRequestQuery.Cell>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers each cell so that Cell.fromJson can rewind it, and nullable()
            // turns a null cells array into a null list.
            0 ->
                cells =
                com.atlassian.android.jira.core.`gira`.adapter.GetTwoDimensionalStatsRequestQuery_ResponseAdapter.Cell.obj(
                        true).list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

      return GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalRow(
          cells = cells
          )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalRow) {
      writer.name("cells")
      // Uses the same buffered list adapter as reading, so writing and parsing produce the same
      // shape; a null list is written as JSON null.
      com.atlassian.android.jira.core.`gira`.adapter.GetTwoDimensionalStatsRequestQuery_ResponseAdapter.Cell.obj(
              true).list().nullable().toJson(writer, customScalarAdapters, value.cells)
    }
  }

  object Row : com.apollographql.apollo3.api.Adapter<GetTwoDimensionalStatsRequestQuery.Row> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        GetTwoDimensionalStatsRequestQuery.Row {
      var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }

      var tmp_onTwoDimensionalRow:
          GetTwoDimensionalStatsRequestQuery.OnTwoDimensionalRow? = null
      // This is the same two-pass read as in Cell: after __typename is taken, the row object is
      // rewound so OnTwoDimensionalRow can read cells from it.
      reader.rewind()
          tmp_onTwoDimensionalRow =
          com.atlassian.android.jira.core.`gira`.adapter.GetTwoDimensionalStatsRequestQuery_ResponseAdapter.OnTwoDimensionalRow.fromJson(reader,
          customScalarAdapters)

      return GetTwoDimensionalStatsRequestQuery.Row(
          __typename = __typename!!,
          onTwoDimensionalRow = tmp_onTwoDimensionalRow
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: GetTwoDimensionalStatsRequestQuery.Row) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      // cells is written as a sibling of __typename inside the row object, matching the way
      // fromJson reads it back.
      GetTwoDimensionalStatsRequestQuery_ResponseAdapter.OnTwoDimensionalRow.toJson(writer,
          customScalarAdapters, value.onTwoDimensionalRow)
    }
  }

  object TwoDimensionalStats :
      com.apollographql.apollo3.api.Adapter<GetTwoDimensionalStatsRequestQuery.TwoDimensionalStats>
      {
    /**
     * Indices 0, 1 and 2 map to title, totalCount and rows in the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "totalCount", "rows")

    override
        fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        GetTwoDimensionalStatsRequestQuery.TwoDimensionalStats {
      var title: String? = null
        var totalCount: Int? = null
        var rows: List<GetTwoDimensionalStatsRequestQuery.Row>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 ->
                title =
                com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
            // totalCount goes through NullableIntAdapter, so a null or missing count leaves it
            // null.
            1 ->
                totalCount =
                com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader,
                customScalarAdapters)
            // Each row is buffered by obj(true) because Row.fromJson rewinds it, and a null rows
            // array gives a null list.
            2 ->
                rows =
                com.atlassian.android.jira.core.`gira`.adapter.GetTwoDimensionalStatsRequestQuery_ResponseAdapter.Row.obj(
                        true).list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

      // None of these three fields is required: any field missing from the JSON stays null.
      return GetTwoDimensionalStatsRequestQuery.TwoDimensionalStats(
          title = title,
          totalCount = totalCount,
          rows = rows
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: GetTwoDimensionalStatsRequestQuery.TwoDimensionalStats) {
      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.title)

      writer.name("totalCount")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.totalCount)

      // The name is written first, then the list; null rows become JSON null.
      writer.name("rows")
      com.atlassian.android.jira.core.`gira`.adapter.GetTwoDimensionalStatsRequestQuery_ResponseAdapter.Row.obj(
              true).list().nullable().toJson(writer, customScalarAdapters, value.rows)
    }
  }
}
