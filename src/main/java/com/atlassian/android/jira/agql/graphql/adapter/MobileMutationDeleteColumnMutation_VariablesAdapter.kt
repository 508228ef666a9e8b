/*
 * Writes the variables of MobileMutationDeleteColumnMutation, boardId and then columnId, as string
 * fields of one JSON object. The adapter only serializes, and fromJson always throws
 * IllegalStateException.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.MobileMutationDeleteColumnMutation

object MobileMutationDeleteColumnMutation_VariablesAdapter : Adapter<MobileMutationDeleteColumnMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationDeleteColumnMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileMutationDeleteColumnMutation,
  ) {
    // boardId is written before columnId. Each key is emitted on every call, because neither value
    // is Optional.
    writer.name("boardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
    writer.name("columnId")
    StringAdapter.toJson(writer, customScalarAdapters, value.columnId)
  }
}
