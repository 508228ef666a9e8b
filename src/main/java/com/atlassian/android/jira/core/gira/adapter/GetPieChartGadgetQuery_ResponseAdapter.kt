/*
 * Converts the pie chart gadget query's response between JSON and the GetPieChartGadgetQuery Data,
 * Piechart and Row classes. Data reads its single piechart field by handing it to Piechart, which
 * reads its list of rows through Row, so parsing goes down one object level per adapter. Each
 * adapter accepts fields in whatever order the reader gives them, but writes them back in its own
 * fixed order. Every field is nullable on both the read and the write path.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.GetPieChartGadgetQuery

object GetPieChartGadgetQuery_ResponseAdapter {
    object Data : Adapter<GetPieChartGadgetQuery.Data> {
        /**
         * The index of a name in this list is the number selectName returns, so the branches of
         * the when below must follow the same order.
         */
        val RESPONSE_NAMES = listOf("piechart")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPieChartGadgetQuery.Data {

            var piechart: GetPieChartGadgetQuery.Piechart? = null
            // Loops until selectName returns something other than a listed index. A field that
            // never appears stays null, so a response without piechart gives Data(piechart =
            // null).
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> piechart = Adapters._nullable(Adapters._obj(Piechart, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPieChartGadgetQuery.Data(
                piechart = piechart
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPieChartGadgetQuery.Data) {

            // Only a field name and value are written, so the writer must already be inside an
            // object opened by the caller. A null piechart is written as an explicit JSON null
            // rather than skipped.
            writer.name("piechart")
            Adapters._nullable(Adapters._obj(Piechart, false)).toJson(writer, customScalarAdapters, value.piechart)
        }
    }

    object Piechart : Adapter<GetPieChartGadgetQuery.Piechart> {
        /**
         * Indices 0, 1 and 2 below map to rows, title and totalCount in this order; reordering the
         * list without the branches would put values into the wrong fields.
         */
        val RESPONSE_NAMES = listOf("rows", "title", "totalCount")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPieChartGadgetQuery.Piechart {

            var rows: List<GetPieChartGadgetQuery.Row>? = null
            var title: String? = null
            var totalCount: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both the whole field and the list may be null, and each element is parsed by
                    // the Row adapter.
                    0 -> rows = Adapters._nullable(Adapters._list_2(Adapters._obj(Row, false))).fromJson(reader, customScalarAdapters)
                    1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> totalCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPieChartGadgetQuery.Piechart(
                rows = rows,
                title = title,
                totalCount = totalCount
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPieChartGadgetQuery.Piechart) {

            // Fields are written as rows, title, totalCount regardless of the order in which they
            // were read.
            writer.name("rows")
            Adapters._nullable(Adapters._list_2(Adapters._obj(Row, false))).toJson(writer, customScalarAdapters, value.rows)
            writer.name("title")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("totalCount")
            Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        }
    }

    object Row : Adapter<GetPieChartGadgetQuery.Row> {
        /**
         * Same index rule as above: 0 key, 1 count, 2 jql, 3 percentage.
         */
        val RESPONSE_NAMES = listOf("key", "count", "jql", "percentage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPieChartGadgetQuery.Row {

            var key: String? = null
            // count and percentage are read as Long, while Piechart.totalCount is an Int.
            var count: Long? = null
            var jql: String? = null
            var percentage: Long? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> key = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The non-null Long adapter is wrapped in _nullable, so a JSON null gives a
                    // null count instead of being passed to the Long adapter.
                    1 -> count = Adapters._nullable(Adapters.LongAdapter).fromJson(reader, customScalarAdapters)
                    2 -> jql = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> percentage = Adapters._nullable(Adapters.LongAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPieChartGadgetQuery.Row(
                key = key,
                count = count,
                jql = jql,
                percentage = percentage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPieChartGadgetQuery.Row) {

            // Written order is fixed as key, count, jql, percentage; null fields still produce
            // their name followed by a JSON null.
            writer.name("key")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("count")
            Adapters._nullable(Adapters.LongAdapter).toJson(writer, customScalarAdapters, value.count)
            writer.name("jql")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.jql)
            writer.name("percentage")
            Adapters._nullable(Adapters.LongAdapter).toJson(writer, customScalarAdapters, value.percentage)
        }
    }
}
