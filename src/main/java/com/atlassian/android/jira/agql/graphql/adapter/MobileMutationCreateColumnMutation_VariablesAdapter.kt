/*
 * Writes the variables of MobileMutationCreateColumnMutation, boardId and then columnName, as
 * string fields of one JSON object. The adapter only serializes, and fromJson always throws
 * IllegalStateException.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.MobileMutationCreateColumnMutation

object MobileMutationCreateColumnMutation_VariablesAdapter : Adapter<MobileMutationCreateColumnMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationCreateColumnMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileMutationCreateColumnMutation,
  ) {
    // Both fields are written on every call with no presence check, because neither is wrapped in
    // Optional.
    writer.name("boardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
    writer.name("columnName")
    StringAdapter.toJson(writer, customScalarAdapters, value.columnName)
  }
}
