/*
 * Converts the setColumnLimit mutation result between JSON and its Kotlin model. Data handles the
 * outer object with one field and delegates the inner object to SetColumnLimit, wrapped so that
 * JSON null is allowed and the object is buffered. SetColumnLimit reads __typename first, then
 * rewinds so the mutation-response fragment adapter can read the same fields again. Both objects
 * in toJson follow the order used when reading.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileMutationSetColumnLimitMutation
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponseImpl_ResponseAdapter

public object MobileMutationSetColumnLimitMutation_ResponseAdapter {
  public object Data : Adapter<MobileMutationSetColumnLimitMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setColumnLimit")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileMutationSetColumnLimitMutation.Data {
      var _setColumnLimit: MobileMutationSetColumnLimitMutation.SetColumnLimit? = null
      while (true) {
        // Only index 0 (setColumnLimit) is handled; any other result from selectName stops
        // reading, and the field stays null if it never appeared.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is what lets the later rewind in SetColumnLimit work,
          // while nullable() passes a JSON null through as null.
          0 -> _setColumnLimit = SetColumnLimit.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileMutationSetColumnLimitMutation.Data(
          setColumnLimit = _setColumnLimit
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MobileMutationSetColumnLimitMutation.Data,
    ) {
      writer.name("setColumnLimit")
      SetColumnLimit.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.setColumnLimit)
    }
  }

  public object SetColumnLimit : Adapter<MobileMutationSetColumnLimitMutation.SetColumnLimit> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileMutationSetColumnLimitMutation.SetColumnLimit {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has already consumed __typename, so the reader returns to the start of this
      // buffered object before the fragment adapter parses it in full.
      reader.rewind()
      val aGQLMutationResponse =
          AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.fromJson(reader,
          customScalarAdapters)
      // Throws if __typename was missing, because the model requires it.
      return MobileMutationSetColumnLimitMutation.SetColumnLimit(
        __typename = __typename!!,
        aGQLMutationResponse = aGQLMutationResponse
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MobileMutationSetColumnLimitMutation.SetColumnLimit,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended to the object that obj(true) opened, right after
      // __typename.
      AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.toJson(writer,
          customScalarAdapters, value.aGQLMutationResponse)
    }
  }
}
