/*
 * Converts CFMultiOptionFrag to and from JSON through the Apollo Adapter interface, passing each
 * of its three fields to the nullable string adapter. fromJson accepts keys in any order the
 * reader yields them, while toJson always writes self, value, id in that order.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CFMultiOptionFragImpl_ResponseAdapter {
  object CFMultiOptionFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.CFMultiOptionFrag> {
    /**
     * The position of each name here is the index selectName returns, so this list must stay
     * aligned with the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("self", "value", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CFMultiOptionFrag {
      var _self: String? = null
      var _value: String? = null
      var _id: String? = null
      loop@ while (true) {
        // A repeated key overwrites the earlier value, a key never seen leaves its field null, and
        // any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.CFMultiOptionFrag(
        self = _self,
        value = _value,
        id = _id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.CFMultiOptionFrag
    ) {
      // No beginObject is called here, so the caller must already have opened the enclosing
      // object; every key is written even when its value is null.
      writer.name("self")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
