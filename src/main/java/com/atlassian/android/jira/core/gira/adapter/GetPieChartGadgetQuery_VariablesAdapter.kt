/*
 * Writes the query's variables to JSON for a request and never reads them. Each of moduleId,
 * moduleType and params is written only when it is Optional.Present. An Absent variable is left
 * out of the output entirely, while Present(null) is written as an explicit null.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.GetPieChartGadgetQuery
import com.atlassian.android.jira.core.gira.type.adapter.DashboardItemType_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.InputPieChartParams_InputAdapter

object GetPieChartGadgetQuery_VariablesAdapter : Adapter<GetPieChartGadgetQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPieChartGadgetQuery {
        // Always throws, so this adapter is usable only in the writing direction.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPieChartGadgetQuery) {
        // For example, moduleId Present, moduleType Absent and params Present(null) write only the
        // names moduleId and params, with params as null.
        if (value.moduleId is Optional.Present) {
            writer.name("moduleId")
            Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.moduleId)
        }
        if (value.moduleType is Optional.Present) {
            writer.name("moduleType")
            Adapters._present(Adapters._nullable(DashboardItemType_ResponseAdapter)).toJson(writer, customScalarAdapters, value.moduleType)
        }
        if (value.params is Optional.Present) {
            writer.name("params")
            // A present, non-null params value is written as a nested object through
            // InputPieChartParams_InputAdapter.
            Adapters._present(Adapters._nullable(Adapters._obj(InputPieChartParams_InputAdapter, false))).toJson(writer, customScalarAdapters, value.params)
        }
    }
}
