/*
 * Maps the setSwimlaneStrategy mutation result between JSON and the generated model. Data reads
 * the single outer field and sends its value to SetSwimlaneStrategy through a wrapper that buffers
 * the object and accepts null. SetSwimlaneStrategy reads __typename, rewinds, and then reads the
 * same object again with the mutation-response fragment adapter, which yields the nested fragment
 * value. Serializing writes the field name, then __typename, then the fragment's fields, all
 * within one object.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileMutationSetSwimlaneStrategyMutation
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponseImpl_ResponseAdapter

public object MobileMutationSetSwimlaneStrategyMutation_ResponseAdapter {
  public object Data : Adapter<MobileMutationSetSwimlaneStrategyMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setSwimlaneStrategy")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileMutationSetSwimlaneStrategyMutation.Data {
      var _setSwimlaneStrategy: MobileMutationSetSwimlaneStrategyMutation.SetSwimlaneStrategy? =
          null
      while (true) {
        // A result of 0 means setSwimlaneStrategy; anything else, including the end of the object,
        // exits the loop, so an absent field leaves the value null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) keeps the nested object in memory so it can be rewound later, and nullable()
          // lets {"setSwimlaneStrategy": null} produce Data(setSwimlaneStrategy = null).
          0 -> _setSwimlaneStrategy = SetSwimlaneStrategy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileMutationSetSwimlaneStrategyMutation.Data(
          setSwimlaneStrategy = _setSwimlaneStrategy
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MobileMutationSetSwimlaneStrategyMutation.Data,
    ) {
      writer.name("setSwimlaneStrategy")
      // A null value is written as JSON null; otherwise obj(true) opens and closes the object
      // around SetSwimlaneStrategy.toJson.
      SetSwimlaneStrategy.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.setSwimlaneStrategy)
    }
  }

  public object SetSwimlaneStrategy : Adapter<MobileMutationSetSwimlaneStrategyMutation.SetSwimlaneStrategy> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileMutationSetSwimlaneStrategyMutation.SetSwimlaneStrategy {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the first field of this object so the fragment adapter can parse it from the
      // beginning; this works only because Data supplied a buffered reader.
      reader.rewind()
      val aGQLMutationResponse =
          AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.fromJson(reader,
          customScalarAdapters)
      // __typename!! raises an exception if the response did not include __typename.
      return MobileMutationSetSwimlaneStrategyMutation.SetSwimlaneStrategy(
        __typename = __typename!!,
        aGQLMutationResponse = aGQLMutationResponse
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MobileMutationSetSwimlaneStrategyMutation.SetSwimlaneStrategy,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes into the object already opened for __typename, so no new
      // object is started here.
      AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.toJson(writer,
          customScalarAdapters, value.aGQLMutationResponse)
    }
  }
}
