/*
 * Converts the duration fragment to and from a two-key JSON object, with both values optional.
 * Keys are matched by their position in RESPONSE_NAMES, keys not in that list are passed over, and
 * a missing key leaves that value null.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

public object DurationFragImpl_ResponseAdapter {
  public object DurationFrag :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.DurationFrag> {
    public val RESPONSE_NAMES: List<String> = listOf("millis", "friendly")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.DurationFrag {
      var millis: Long? = null
      var friendly: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated millis key overwrites the earlier value, since each match simply reassigns
          // the variable.
          0 -> millis = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> friendly = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.DurationFrag(
        millis = millis,
        friendly = friendly
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.atlassian.android.jira.core.graphql.fragment.DurationFrag) {
      // Writing starts with no beginObject call, so this must run inside an object already opened
      // by the caller.
      writer.name("millis")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.millis)

      writer.name("friendly")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendly)
    }
  }
}
