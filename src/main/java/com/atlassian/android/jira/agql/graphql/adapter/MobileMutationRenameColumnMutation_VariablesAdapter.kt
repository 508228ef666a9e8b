/*
 * Writes the variables of MobileMutationRenameColumnMutation as three string fields, boardId,
 * columnId and columnName, in that order. The adapter only serializes; fromJson always throws
 * IllegalStateException.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.MobileMutationRenameColumnMutation

object MobileMutationRenameColumnMutation_VariablesAdapter : Adapter<MobileMutationRenameColumnMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationRenameColumnMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileMutationRenameColumnMutation,
  ) {
    // All three keys are written on every call, because none of the values is Optional and there
    // is nothing to leave out.
    writer.name("boardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
    writer.name("columnId")
    StringAdapter.toJson(writer, customScalarAdapters, value.columnId)
    writer.name("columnName")
    StringAdapter.toJson(writer, customScalarAdapters, value.columnName)
  }
}
