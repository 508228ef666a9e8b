/*
 * Reads and writes QueueFragment as JSON for Apollo. fromJson matches each name against
 * RESPONSE_NAMES by index, keeps the value in a local and builds the data class once the loop
 * ends. toJson writes the five names back in the same order, with nulls written as JSON null.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QueueFragmentImpl_ResponseAdapter {
  object QueueFragment : Adapter<com.atlassian.android.jira.core.graphql.fragment.QueueFragment> {
    /**
     * Indexes 0 to 4 here must line up with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "jql", "fields", "issueCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.QueueFragment {
      var _id: String? = null
      var _name: String? = null
      var _jql: String? = null
      var _fields: List<String>? = null
      var _issueCount: Long? = null

      // Names can come in any order, and a missing name leaves its property null. Any result
      // without a branch ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _jql = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null, but each element is read by the non-null StringAdapter, so
          // ["a","b"] becomes listOf("a","b").
          3 -> _fields = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _issueCount = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.core.graphql.fragment.QueueFragment(
        id = _id,
        name = _name,
        jql = _jql,
        fields = _fields,
        issueCount = _issueCount
      )
    }

    /**
     * There is no beginObject or endObject call here; the caller supplies the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.QueueFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("jql")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jql)
      writer.name("fields")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.fields)
      writer.name("issueCount")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.issueCount)
    }
  }
}
