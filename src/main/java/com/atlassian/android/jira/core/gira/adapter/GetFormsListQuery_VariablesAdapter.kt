/*
 * Serializes the query's input variables into JSON; it only writes, and reading variables back
 * raises an error. projectID is always written, while each paging variable is written only when it
 * is Optional.Present, so an Absent value leaves its key out entirely.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.GetFormsListQuery

object GetFormsListQuery_VariablesAdapter: Adapter<GetFormsListQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormsListQuery {
            // Variables are only ever sent, never parsed, so any call here throws
            // IllegalStateException.
            error("Input type used in output position")
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormsListQuery) {
        writer.name("projectID")
        LongAdapter.toJson(writer, customScalarAdapters, value.projectID)
        // Present(null) writes an explicit null while Absent writes nothing; for example first =
        // Present(20) with the others Absent produces just projectID and first.
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.last is Optional.Present) {
            writer.name("last")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.last)
        }
        if (value.before is Optional.Present) {
            writer.name("before")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
    }
}
