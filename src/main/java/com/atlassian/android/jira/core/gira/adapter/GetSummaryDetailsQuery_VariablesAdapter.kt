/*
 * Writes the variables of the summary-details query as JSON: a cloud id followed by six JQL
 * strings, each emitted as a named string field in a fixed order. The adapter only writes.
 * fromJson always throws, because these values are sent as input and never decoded from a
 * response.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.GetSummaryDetailsQuery

object GetSummaryDetailsQuery_VariablesAdapter : Adapter<GetSummaryDetailsQuery> {
    /**
     * Any attempt to decode this type fails immediately with IllegalStateException, so callers may
     * only use toJson.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSummaryDetailsQuery = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSummaryDetailsQuery
    ) {
        // Each value passes through the non-null StringAdapter, so all seven properties are
        // written as strings. Each JSON key is written literally and equals the name of the
        // property it reads.
        writer.name("cloudId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cloudId)
        writer.name("doneCountJQL")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.doneCountJQL)
        writer.name("updatedCountJQL")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.updatedCountJQL)
        writer.name("createdCountJQL")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.createdCountJQL)
        writer.name("dueCountJQL")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.dueCountJQL)
        writer.name("issuesByStatusJQL")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.issuesByStatusJQL)
        writer.name("issuesByPriorityJQL")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.issuesByPriorityJQL)
    }
}
