/*
 * Writes the two variables of RequestBoardSearchQuery as JSON name/value pairs, query as a string
 * and limit as a number. Variables only go out, so reading them is refused.
 */
package com.atlassian.android.jira.core.graphql.board.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.board.RequestBoardSearchQuery

object RequestBoardSearchQuery_VariablesAdapter : Adapter<RequestBoardSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestBoardSearchQuery {
    // Throws IllegalStateException, since variables are never parsed from a response.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestBoardSearchQuery) {
    // These names must match the $query and $limit variables in the operation text and the
    // CompiledVariable names in the selections.
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("limit")
    LongAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
