/*
 * Reads and writes the date fragment as a flat JSON object of three strings and a millisecond
 * count, with every field optional. fromJson fills local variables key by key and builds the
 * DateFrag only after the object's keys run out, so the order of keys in the input does not
 * matter. toJson always writes all four keys in the order of RESPONSE_NAMES.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

public object DateFragImpl_ResponseAdapter {
  public object DateFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.DateFrag> {
    public val RESPONSE_NAMES: List<String> = listOf("iso8601", "jira", "friendly", "epochMillis")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.DateFrag {
      var iso8601: String? = null
      var jira: String? = null
      var friendly: String? = null
      var epochMillis: Long? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iso8601 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> jira = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> friendly = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable turns a JSON null into a Kotlin null before LongAdapter sees it, so only a
          // non-null value has to be read as a Long.
          3 -> epochMillis = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.DateFrag(
        iso8601 = iso8601,
        jira = jira,
        friendly = friendly,
        epochMillis = epochMillis
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.atlassian.android.jira.core.graphql.fragment.DateFrag) {
      // Absent values are written as JSON null rather than skipped, so every output object has the
      // same four keys; the enclosing braces come from the caller.
      writer.name("iso8601")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iso8601)

      writer.name("jira")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jira)

      writer.name("friendly")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendly)

      writer.name("epochMillis")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.epochMillis)
    }
  }
}
