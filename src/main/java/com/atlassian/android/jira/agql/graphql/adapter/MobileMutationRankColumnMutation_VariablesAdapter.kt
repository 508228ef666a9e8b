/*
 * Writes the variables of MobileMutationRankColumnMutation as one JSON object: boardId and
 * columnId as strings, then position as an integer. Reading variables is not supported, so
 * fromJson always throws IllegalStateException.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.MobileMutationRankColumnMutation

object MobileMutationRankColumnMutation_VariablesAdapter : Adapter<MobileMutationRankColumnMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationRankColumnMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileMutationRankColumnMutation,
  ) {
    writer.name("boardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
    writer.name("columnId")
    StringAdapter.toJson(writer, customScalarAdapters, value.columnId)
    // position is written through IntAdapter as a JSON number. The value is passed through as
    // given, with no range check in this adapter.
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
  }
}
