/*
 * Serializes the single accountId variable of RequestPersonalBoardSearchQuery as a JSON string
 * field. Reading variables is not supported.
 */
package com.atlassian.android.jira.core.graphql.board.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.board.RequestPersonalBoardSearchQuery

object RequestPersonalBoardSearchQuery_VariablesAdapter : Adapter<RequestPersonalBoardSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestPersonalBoardSearchQuery {
    // Throws IllegalStateException: variables are only written when the request is sent.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestPersonalBoardSearchQuery) {
    // The name must equal $accountId in the operation text and the CompiledVariable in the
    // selections, or the server sees an unbound variable.
    writer.name("accountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
  }
}
