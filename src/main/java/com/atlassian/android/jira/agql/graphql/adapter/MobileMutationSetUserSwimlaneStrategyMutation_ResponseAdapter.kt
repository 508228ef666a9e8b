/*
 * Serializes and parses the setUserSwimlaneStrategy mutation result. Data looks for the one outer
 * field and delegates its object to SetUserSwimlaneStrategy, wrapped so that the object is
 * buffered and may be null. SetUserSwimlaneStrategy reads __typename, rewinds to the start of the
 * same object, and hands it to the mutation-response fragment adapter, which reads it in full.
 * Writing emits the outer field name, then __typename, then the fragment's fields inside a single
 * object.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileMutationSetUserSwimlaneStrategyMutation
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponseImpl_ResponseAdapter

public object MobileMutationSetUserSwimlaneStrategyMutation_ResponseAdapter {
  public object Data : Adapter<MobileMutationSetUserSwimlaneStrategyMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setUserSwimlaneStrategy")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileMutationSetUserSwimlaneStrategyMutation.Data {
      var _setUserSwimlaneStrategy:
          MobileMutationSetUserSwimlaneStrategyMutation.SetUserSwimlaneStrategy? = null
      while (true) {
        // selectName yields 0 only for setUserSwimlaneStrategy; every other result breaks out, so
        // the field stays null when it is missing.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj(true) wrapper buffers the inner object, which the rewind in
          // SetUserSwimlaneStrategy depends on; nullable() returns null for a JSON null, so
          // {"setUserSwimlaneStrategy": null} becomes Data(setUserSwimlaneStrategy = null).
          0 -> _setUserSwimlaneStrategy = SetUserSwimlaneStrategy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileMutationSetUserSwimlaneStrategyMutation.Data(
          setUserSwimlaneStrategy = _setUserSwimlaneStrategy
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MobileMutationSetUserSwimlaneStrategyMutation.Data,
    ) {
      writer.name("setUserSwimlaneStrategy")
      // Writes JSON null for a null value; otherwise obj(true) wraps the inner adapter's output in
      // an object.
      SetUserSwimlaneStrategy.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.setUserSwimlaneStrategy)
    }
  }

  public object SetUserSwimlaneStrategy : Adapter<MobileMutationSetUserSwimlaneStrategyMutation.SetUserSwimlaneStrategy> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileMutationSetUserSwimlaneStrategyMutation.SetUserSwimlaneStrategy {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has already read past __typename, so the reader is reset to the beginning of this
      // buffered object and the fragment adapter can read every field again.
      reader.rewind()
      val aGQLMutationResponse =
          AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.fromJson(reader,
          customScalarAdapters)
      // The !! fails with an exception when __typename was absent from the object.
      return MobileMutationSetUserSwimlaneStrategyMutation.SetUserSwimlaneStrategy(
        __typename = __typename!!,
        aGQLMutationResponse = aGQLMutationResponse
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MobileMutationSetUserSwimlaneStrategyMutation.SetUserSwimlaneStrategy,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields after __typename within the object opened by the obj(true)
      // wrapper in Data.
      AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.toJson(writer,
          customScalarAdapters, value.aGQLMutationResponse)
    }
  }
}
