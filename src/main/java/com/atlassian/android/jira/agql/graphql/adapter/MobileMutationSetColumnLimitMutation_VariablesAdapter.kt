/*
 * Writes the variables of MobileMutationSetColumnLimitMutation as one JSON object. boardId and
 * columnId are always written; limit is written only when the caller supplied it. The adapter only
 * serializes, and fromJson always throws IllegalStateException.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.MobileMutationSetColumnLimitMutation

object MobileMutationSetColumnLimitMutation_VariablesAdapter : Adapter<MobileMutationSetColumnLimitMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationSetColumnLimitMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileMutationSetColumnLimitMutation,
  ) {
    writer.name("boardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
    writer.name("columnId")
    StringAdapter.toJson(writer, customScalarAdapters, value.columnId)
    // limit is written only when it is Optional.Present. Absent omits the key, Present(null)
    // writes "limit": null, and Present(5) writes "limit": 5.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // present() unwraps the Optional, and then NullableIntAdapter writes either the number or
      // null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
