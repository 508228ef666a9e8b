/*
 * Writes the variables of a BoardCardCoversQuery as JSON and cannot read them back. cloudId and
 * jql are always written as strings, while count and after depend on their Optional wrapper.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.BoardCardCoversQuery

object BoardCardCoversQuery_VariablesAdapter : Adapter<BoardCardCoversQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery {
        // Variables only travel from client to server, so any attempt to parse them throws
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery) {
        writer.name("cloudId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cloudId)
        writer.name("jql")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.jql)
        // Optional variables are only written when present
        if (value.count is Optional.Present) {
            writer.name("count")
            // _present unwraps the Present value and the nullable adapter allows an explicit null,
            // so Present(null) writes "count": null while Absent writes no key at all.
            Adapters._present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.count)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.after)
        }
    }
}
